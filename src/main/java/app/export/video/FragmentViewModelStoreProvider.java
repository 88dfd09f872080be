package app.export.video;

import androidx.fragment.app.Fragment;

import b0.k.a.Function0;
import b0.k.b.Intrinsics;
import b0.k.b.Lambda;

import y.n.c.FragmentActivity;
import y.q.ViewModelStore;

/**
 * Supplies the host activity's ViewModelStore, so view models built with it are shared across that
 * activity's fragments. requireActivity throws if the fragment is not attached.
 */
public final class FragmentViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {

    public final Fragment fragment;

    public FragmentViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.d(activity, "requireActivity()");
        ViewModelStore viewModelStore = activity.getViewModelStore();
        Intrinsics.d(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
