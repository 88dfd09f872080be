/*
 * Supplies a ViewModelStore lazily and picks the source by kind. Kind 0 treats the target as a
 * fragment and returns its host activity's store, while kind 1 treats it as a no-argument function
 * and returns the store of the owner that function yields.
 */
package app.audio.convert;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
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
                // Any kind other than 0 or 1 throws NullPointerException, since throw null does
                // so.
                throw null;
            } else {
                viewModelStore = ((ViewModelStoreOwner) ((Function0) this.target).invoke()).getViewModelStore();
                label = "ownerProducer().viewModelStore";
                Intrinsics.checkNotNullExpressionValue(viewModelStore, label);
                return viewModelStore;
            }
        } else {
            Object fragment = this.target;
            // requireActivity throws IllegalStateException when the fragment is not attached, and
            // a target of the wrong type fails here with ClassCastException.
            ComponentActivity activity = ((Fragment) fragment).requireActivity();
            label = "requireActivity()";
            Intrinsics.checkNotNullExpressionValue(activity, label);
            viewModelStore = activity.getViewModelStore();
            label = "requireActivity().viewModelStore";
            Intrinsics.checkNotNullExpressionValue(viewModelStore, label);
            return viewModelStore;
        }
    }
}
