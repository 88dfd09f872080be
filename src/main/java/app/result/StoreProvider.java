/*
 * Zero-argument producer of a view-model store, with two modes chosen by index; the source's type
 * must match the mode, since it is cast without checks.
 */
package app.result;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class StoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    // 0: store of the host activity, 1: store of the owner given by the source producer
    @Override
    public final ViewModelStore invoke() {
        int i2 = this.index;

        if (i2 == 0) {
            // Mode 0 needs a Fragment as source and returns its activity's store, so view models
            // in it are shared across that activity's fragments.
            ComponentActivity requireActivity = ((Fragment) this.source).requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            ViewModelStore viewModelStore = requireActivity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        } else if (i2 == 1) {
            // Mode 1 calls the source producer each time; with FragmentProvider this yields the
            // fragment's own store.
            ViewModelStore viewModelStore2 = ((ViewModelStoreOwner) ((Function0) this.source).invoke())
                    .getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore2, "ownerProducer().viewModelStore");
            return viewModelStore2;
        } else {
            // Any other index throws a NullPointerException.
            throw null;
        }
    }
    public final int index;
    public final Object source;

    public StoreProvider(int i2, Object obj) {
        super(0);
        this.index = i2;
        this.source = obj;
    }
}
