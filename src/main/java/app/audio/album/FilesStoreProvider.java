/*
 * Produces a ViewModelStore in one of two ways chosen by mode, and the expected type of owner
 * depends on that mode. Mode 0 treats owner as a Fragment and returns its activity's store. Mode 1
 * treats owner as a Function0 and returns the store of the ViewModelStoreOwner that the function
 * produces.
 */
package app.audio.album;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilesStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    /**
     * Only 0 and 1 are handled; any other value makes invoke throw.
     */
    public final int mode;
    /**
     * A Fragment in mode 0 and a Function0 yielding a ViewModelStoreOwner in mode 1; a mismatch
     * throws ClassCastException in invoke.
     */
    public final Object owner;

    public FilesStoreProvider(int mode, Object owner) {
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStore invoke() {
        int i = this.mode;
        if (i == 0) {
            // requireActivity throws if the fragment is not attached when the store is first
            // requested.
            ComponentActivity requireActivity = ((Fragment) this.owner).requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            ViewModelStore viewModelStore = requireActivity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        } else if (i != 1) {
            // throw null raises a NullPointerException for any mode other than 0 or 1.
            throw null;
        } else {
            // The producer runs on each invoke, so the store comes from whatever owner it returns
            // at that moment.
            ViewModelStore viewModelStore2 = ((ViewModelStoreOwner) ((Function0) this.owner).invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore2, "ownerProducer().viewModelStore");
            return viewModelStore2;
        }
    }

}
