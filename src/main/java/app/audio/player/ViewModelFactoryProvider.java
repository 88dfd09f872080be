package app.audio.player;

import androidx.fragment.app.Fragment;

import b0.k.a.Function0;
import b0.k.b.Lambda;

import y.q.d0_2;

/** Supplies the activity's view model factory for the shared view model. */
public final class ViewModelFactoryProvider extends Lambda implements Function0<d0_2> {
    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Returns the hosting activity's factory, matching the store from ViewModelStoreProvider.
        return b.b.b.a.a.C(fragment, "requireActivity()");
    }
}
