package app.ui.base;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the app's screens: inflates the screen's binding, sets it as the content, then runs the
 * screen's steps in order (intent and data, views, listeners, observers) and releases it on destroy.
 * The screens name their steps differently; each overrides the names it uses.
 */
public abstract class BaseActivity<B extends ViewBinding> extends AppCompatActivity {
    private B binding;

    public B getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        binding = createBinding();
        setContentView(binding.getRoot());
        readIntentArgs(savedInstanceState);
        loadItemsFromIntent(savedInstanceState);
        initData(savedInstanceState);
        initialize(savedInstanceState);
        setupFragments(savedInstanceState);
        setupViews(savedInstanceState);
        initViews(savedInstanceState);
        initView(savedInstanceState);
        setupPlayer(savedInstanceState);
        setupListeners();
        setListeners();
        bindListeners();
        initListener();
        initListeners();
        setClickListeners();
        bindClickListeners();
        bindObservers();
        observeViewModel();
        if (subscribes(this) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** Screens with @Subscribe methods get the app's events from creation to destruction (also while another
     * screen is in front of them, as the mix editor under the cut screen or the picker); fragments while started. */
    static boolean subscribes(Object screen) {
        for (Method method : screen.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        release();
        super.onDestroy();
    }

    /** The screen's binding: a screen overrides one of these three. */
    public B createBinding() {
        return inflateBinding();
    }

    public B inflateBinding() {
        return setupBinding();
    }

    public B setupBinding() {
        throw new IllegalStateException(getClass().getName() + " makes no binding");
    }

    /** Reads the intent and the saved state. */
    public void readIntentArgs(Bundle savedInstanceState) {
    }

    public void loadItemsFromIntent(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initialize(Bundle savedInstanceState) {
    }

    /** Sets up the views and fragments. */
    public void setupFragments(Bundle savedInstanceState) {
    }

    public void setupViews(Bundle savedInstanceState) {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void setupPlayer(Bundle savedInstanceState) {
    }

    /** Attaches the listeners. */
    public void setupListeners() {
    }

    public void setListeners() {
    }

    public void bindListeners() {
    }

    public void initListener() {
    }

    public void initListeners() {
    }

    public void setClickListeners() {
    }

    public void bindClickListeners() {
    }

    /** Observes the view models. */
    public void bindObservers() {
    }

    public void observeViewModel() {
    }

    /** Frees players, handlers and launchers when the screen is destroyed. */
    public void release() {
    }

    /** Hides the status bar when true. */
    public boolean isFullScreen() {
        return false;
    }

    /** States the screens report about themselves. */
    public boolean isReady() {
        return false;
    }

    public boolean isAdsAllowed() {
        return false;
    }

    public boolean isTrimmerEnabled() {
        return false;
    }
}
