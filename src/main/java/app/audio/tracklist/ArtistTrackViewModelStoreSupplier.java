/*
 * Supplies the host activity's ViewModelStore to a fragment's lazy view model, so the view model
 * is stored in, and shared through, the activity.
 */
package app.audio.tracklist;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArtistTrackViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment fragment;
    @Override
    public ViewModelStore invoke() {
        // Runs only when the view model is first read; requireActivity throws if the fragment is
        // detached at that moment.
        return this.fragment.requireActivity().getViewModelStore();
    }

    public ArtistTrackViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment=fragment;
    }
}
