/*
 * Wraps a fragment as a no-argument function that returns the default view model factory of its
 * activity. HomeFragment passes it to createViewModelLazy together with ViewModelStoreProvider.
 * The activity is looked up again on each invoke, so the fragment must be attached at that time.
 */
package app.audio.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Supplies the hosting activity's default view model factory.
public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment $this_activityViewModels;

    public ViewModelFactoryProvider(Fragment $receiver) {
        // super(0) records an arity of zero, matching Function0's invoke with no arguments.
        super(0);
        this.$this_activityViewModels = $receiver;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        // requireActivity throws if the fragment has no activity yet.
        FragmentActivity requireActivity = this.$this_activityViewModels.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        ViewModelProvider.Factory factory = requireActivity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
