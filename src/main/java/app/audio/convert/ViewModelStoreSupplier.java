package app.audio.convert;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import b0.k.a.Function0;
import b0.k.b.Intrinsics;
import b0.k.b.Lambda;

import y.q.ViewModelStore;
import y.q.ViewModelStoreOwner;

/**
 * Supplies the ViewModelStore that a lazy view model is stored in. Kind 0 uses the hosting
 * activity's store. Kind 1 uses the store of the owner returned by the producer.
 */
public final class ViewModelStoreSupplier extends Lambda implements Function0<ViewModelStore> {
    // a Fragment for kind 0, an owner producer for kind 1
    public final Object target;
    public final int kind;

    public ViewModelStoreSupplier(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final ViewModelStore invoke() {
        int selected = this.kind;
        String label;
        ViewModelStore viewModelStore;
        if (selected != 0) {
            if (selected != 1) {
                // Only kinds 0 and 1 exist. Any other value throws a NullPointerException.
                throw null;
            } else {
                viewModelStore = ((ViewModelStoreOwner) ((Function0) this.target).invoke()).getViewModelStore();
                label = "ownerProducer().viewModelStore";
                Intrinsics.d(viewModelStore, label);
                return viewModelStore;
            }
        } else {
            Object fragment = this.target;
            ComponentActivity activity = ((Fragment) fragment).H0();
            label = "requireActivity()";
            Intrinsics.d(activity, label);
            viewModelStore = activity.getViewModelStore();
            label = "requireActivity().viewModelStore";
            Intrinsics.d(viewModelStore, label);
            return viewModelStore;
        }
    }
}
