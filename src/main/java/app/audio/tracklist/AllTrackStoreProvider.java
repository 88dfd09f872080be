/*
 * Supplies the ViewModelStore for AllTrackFragment's viewModelLazy. invoke returns the activity's
 * store, so HomeViewModel is scoped to the activity rather than to this fragment.
 */
package app.audio.tracklist;

import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import androidx.fragment.app.Fragment;


public final class AllTrackStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public AllTrackStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelStore invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
