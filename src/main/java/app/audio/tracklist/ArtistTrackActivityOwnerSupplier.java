/*
 * Supplies the host activity's default ViewModelProvider.Factory to a fragment's lazy view model,
 * so the view model is built with the activity's factory.
 */
package app.audio.tracklist;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArtistTrackActivityOwnerSupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory>  {
    public final Fragment fragment;
    @Override
    public ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException if this runs while the fragment is not
        // attached to an activity.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public ArtistTrackActivityOwnerSupplier(Fragment fragment){
        super(0);
        this.fragment=fragment;
    }
}
