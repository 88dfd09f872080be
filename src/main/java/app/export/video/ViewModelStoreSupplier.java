/*
 * Supplies the ViewModelStore for a view model lazy, picking the source by index. Index 0 treats
 * source as a Fragment and returns its activity's store. Index 1 treats source as a function
 * yielding a ViewModelStoreOwner and returns that owner's store.
 */
package app.export.video;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final int index;
    public final Object source;

    public ViewModelStoreSupplier(int index, Object source) {
        super(0);
        this.index = index;
        this.source = source;
    }

    @Override
    public final ViewModelStore invoke() {
        switch (this.index) {
        case 0:
            // requireActivity throws IllegalStateException if the fragment is detached when the
            // store is requested.
            ComponentActivity activity = ((Fragment) this.source).requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            ViewModelStore activityStore = activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(activityStore, "requireActivity().viewModelStore");
            return activityStore;
        case 1:
            // The owner is produced on every invoke, so with FragmentSupplier the store is read
            // from the fragment at the moment it is needed.
            ViewModelStore ownerStore = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(ownerStore, "ownerProducer().viewModelStore");
            return ownerStore;
        default:
            // Any index other than 0 or 1 ends in a NullPointerException.
            throw null;
        }
    }
}
