package app.audio.player;

import androidx.fragment.app.Fragment;

import b0.k.a.Function0;
import b0.k.b.Lambda;

import y.q.ViewModelStore;

/** Supplies the activity's ViewModelStore for the shared view model. */
public final class ViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Returns the hosting activity's store, so fragments of the same activity share view
        // models.
        return b.b.b.a.a.D(fragment, "requireActivity()", "requireActivity().viewModelStore");
    }
}
