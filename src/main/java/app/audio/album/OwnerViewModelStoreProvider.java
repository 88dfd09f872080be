package app.audio.album;

import androidx.fragment.app.Fragment;

import b0.k.a.Function0;
import b0.k.b.Lambda;

import y.q.ViewModelStore;

/**
 * Supplies the host activity's ViewModelStore, so view models are shared across that activity's
 * fragments.
 */
public final class OwnerViewModelStoreProvider extends Lambda  implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public OwnerViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return b.b.b.a.a.D(fragment, "requireActivity()", "requireActivity().viewModelStore");
    }
}
