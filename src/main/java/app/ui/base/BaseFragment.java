package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's fragments: inflates the fragment's binding as its view, then runs its steps in
 * order (views, listeners, observers) and releases it with the view. The fragments name their steps
 * differently; each overrides the names it uses.
 */
public abstract class BaseFragment<B extends ViewBinding> extends Fragment {
    private B binding;

    public B getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        initViews();
        onViewCreated();
        setupContent();
        setupRecyclerView();
        setupListeners();
        setListeners();
        bindListeners();
        setClickListeners();
        setupClickListeners();
        observeViewModel();
        observeViewModels();
        observeData();
        observeVideos();
        observeSelectedAudios();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (BaseActivity.subscribes(this) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        releasePlayer();
        releaseResources();
        releaseAd();
        onCleanUp();
        onStopFragment();
        super.onDestroyView();
    }

    /** The fragment's binding: a fragment overrides one of these three. */
    public B createBinding(LayoutInflater inflater, ViewGroup container) {
        return inflateBinding(inflater, container);
    }

    public B inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return (B) onCreateView(inflater, container);
    }

    public ViewBinding onCreateView(LayoutInflater inflater, ViewGroup container) {
        throw new IllegalStateException(getClass().getName() + " makes no binding");
    }

    /** Sets up the views. */
    public void setupViews() {
    }

    public void initViews() {
    }

    public void onViewCreated() {
    }

    public void setupContent() {
    }

    public void setupRecyclerView() {
    }

    /** Attaches the listeners. */
    public void setupListeners() {
    }

    public void setListeners() {
    }

    public void bindListeners() {
    }

    public void setClickListeners() {
    }

    public void setupClickListeners() {
    }

    /** Observes the view models. */
    public void observeViewModel() {
    }

    public void observeViewModels() {
    }

    public void observeData() {
    }

    public void observeVideos() {
    }

    public void observeSelectedAudios() {
    }

    /** Frees players, handlers and ads when the view goes. */
    public void releasePlayer() {
    }

    public void releaseResources() {
    }

    public void releaseAd() {
    }

    public void onCleanUp() {
    }

    public void onStopFragment() {
    }

    /** States the fragments report about themselves. */
    public boolean isBackAllowed() {
        return false;
    }

    public boolean canGoBack() {
        return false;
    }

    public boolean isSwipeEnabled() {
        return false;
    }

    public boolean isCancelable() {
        return false;
    }
}
