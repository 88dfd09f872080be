/*
 * Tells a fragment's lazy ViewModel creation which ViewModelStore to use. Kinds 0 and 1 both
 * return the hosting activity's store, so ViewModels created with them live as long as the
 * activity and are shared across its fragments. Kind 2, built by the second constructor, asks
 * ownerProducer for a ViewModelStoreOwner and returns that owner's store. Any other kind throws a
 * NullPointerException from `throw null`.
 */
package app.merge.video;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final int kind;
    public final Object fragment;
    @Override
    public final ViewModelStore invoke() {
        // Kinds 0 and 1 need an attached fragment, because requireActivity throws otherwise.
        switch (kind) {
            case 0:
                ComponentActivity requireActivity = ((Fragment) fragment).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                ViewModelStore viewModelStore = requireActivity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                ComponentActivity requireActivity2 = ((Fragment) fragment).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                ViewModelStore viewModelStore2 = requireActivity2.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore2, "requireActivity().viewModelStore");
                return viewModelStore2;
            case 2:
                // ownerProducer must return a ViewModelStoreOwner, or the cast fails.
                ViewModelStore viewModelStore3 = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore3, "ownerProducer().viewModelStore");
                return viewModelStore3;
            default:
                throw null;
        }
    }
    /**
     * Sets ownerProducer to null, so this instance must use kind 0 or 1. With kind 2, invoke would
     * fail on the null producer.
     */
    public ViewModelStoreProvider(int kind, Object fragment) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.ownerProducer = null;
    }

    /**
     * Non-null only for instances made by the single-argument constructor.
     */
    public final Function0 ownerProducer;

    /**
     * Forces kind 2 and leaves fragment null, so the store comes only from the producer's owner.
     */
    public ViewModelStoreProvider(Function0 function0) {
        super(0);
        this.kind = 2;
        this.fragment = null;
        this.ownerProducer = function0;
    }

}
