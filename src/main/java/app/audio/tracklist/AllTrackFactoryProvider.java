package app.audio.tracklist;

import androidx.fragment.app.Fragment;

import app.outline.OutlineSupport;

/**
 * Supplies the factory that viewModelLazy in AllTrackFragment pairs with AllTrackStoreProvider's
 * store.
 */
public final class AllTrackFactoryProvider extends b0.k.b.h implements b0.k.a.a<y.q.d0_2> {
    public final Fragment fragment;

    public AllTrackFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public y.q.d0_2 b() {
        return OutlineSupport.activityViewModelFactory(this.fragment, "requireActivity()");
    }
}
