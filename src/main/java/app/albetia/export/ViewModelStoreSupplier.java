/*
 * Supplies the ViewModelStore that holds a lazily created view model, picking the source by the
 * kind passed along with the target. SaveCutFragment uses kind 0 with itself to share its
 * activity's store, and kind 1 with a FragmentSupplier to keep a model in its own store. The store
 * is looked up again on every invoke, not cached.
 */
package app.albetia.export;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0 supplies the store of the fragment's activity; kind 1 the store of the
 * owner produced by the wrapped supplier.
 */
public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final int kind;

    public final Object target;

    public ViewModelStoreSupplier(int i, Object target) {
        super(0);
        this.kind = i;
        this.target = target;
    }

    @Override
    public final ViewModelStore invoke() {
        int i = this.kind;
        // Kind 0 needs the target to be an attached Fragment, because requireActivity() throws
        // otherwise.
        if (i == 0) {
            ComponentActivity activity = ((Fragment) this.target).requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            ViewModelStore viewModelStore = activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        } else if (i == 1) {
            // Kind 1 calls the target as a Function0 on every invoke and casts the result to
            // ViewModelStoreOwner.
            ViewModelStore viewModelStore2 = ((ViewModelStoreOwner) ((Function0) this.target).invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore2, "ownerProducer().viewModelStore");
            return viewModelStore2;
        } else {
            // Any other kind throws a NullPointerException.
            throw null;
        }
    }
}
