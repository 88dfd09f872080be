/*
 * Supplies the hosting activity's default ViewModel factory when a fragment's lazy ViewModel is
 * first created, so ViewModels built through it come from the activity-level factory. Kinds 0 and
 * 1 take the same path. Any other kind reaches `throw null`, which raises a NullPointerException.
 */
package app.merge.video;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    public final int kind;
    public final Object fragment;
    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must only run while the fragment has a host activity.
        switch (kind) {
            case 0:
                ComponentActivity requireActivity = ((Fragment) fragment).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                ViewModelProvider.Factory defaultViewModelProviderFactory = requireActivity.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            case 1:
                ComponentActivity requireActivity2 = ((Fragment) fragment).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                ViewModelProvider.Factory defaultViewModelProviderFactory2 = requireActivity2.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory2;
            default:
                throw null;
        }
    }
    /**
     * super(0) gives the Kotlin Lambda an arity of zero to match Function0. The fragment argument
     * must be a Fragment, or the cast in invoke fails.
     */
    public DefaultFactoryProvider(int kind, Object fragment) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

}
