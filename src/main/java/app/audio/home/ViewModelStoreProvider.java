/*
 * Wraps a fragment as a no-argument function that returns its activity's ViewModelStore. This
 * places the HomeViewModel created through createViewModelLazy in the activity's store rather than
 * the fragment's. Each invoke fetches the activity again and needs the fragment attached.
 */
package app.audio.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Supplies the hosting activity's ViewModelStore.
public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment $this_activityViewModels;

    public ViewModelStoreProvider(Fragment $receiver) {
        super(0);
        this.$this_activityViewModels = $receiver;
    }

    @Override
    public ViewModelStore invoke() {
        // requireActivity throws when the fragment is not attached.
        FragmentActivity requireActivity = this.$this_activityViewModels.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        ViewModelStore activityViewModelStore = requireActivity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(activityViewModelStore, "requireActivity().viewModelStore");
        return activityViewModelStore;
    }
}
