package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the app's dialogs: inflates the dialog's binding as its view, then reads its arguments and
 * sets up its data, views, listeners and observers, and releases them with the view.
 */
public abstract class BaseBindingDialogFragment<B extends ViewBinding> extends DialogFragment {
    private B binding;

    public B getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initArguments(getArguments());
        initData();
        initViews();
        initListeners();
        initObservers();
    }

    @Override
    public void onDestroyView() {
        releaseResources();
        super.onDestroyView();
    }

    /** The dialog's binding: a dialog overrides one of these two. */
    public B inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return createBinding(inflater, container);
    }

    public B createBinding(LayoutInflater inflater, ViewGroup container) {
        throw new IllegalStateException(getClass().getName() + " makes no binding");
    }

    public void initArguments(Bundle arguments) {
    }

    public void initData() {
    }

    public void initViews() {
    }

    public void initListeners() {
    }

    public void initObservers() {
    }

    public void releaseResources() {
    }
}
