package app.audio.tracklist;

import androidx.fragment.app.Fragment;

import app.outline.OutlineSupport;

/**
 * Supplies the store that viewModelLazy in AllTrackFragment resolves HomeViewModel from.
 */
public final class AllTrackStoreProvider extends b0.k.b.h implements b0.k.a.a<y.q.h0> {
    public final Fragment fragment;

    public AllTrackStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public y.q.h0 b() {
        return OutlineSupport.activityViewModelStore(this.fragment, "requireActivity()", "requireActivity().viewModelStore");
    }
}
