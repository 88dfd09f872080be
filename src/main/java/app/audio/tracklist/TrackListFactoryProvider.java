/*
 * Supplies the ViewModel factory for TrackListFragment's viewModelLazy. invoke returns the
 * activity's default factory, and requireActivity throws IllegalStateException if the fragment is
 * unattached when the lazy is first read.
 */
package app.audio.tracklist;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import androidx.fragment.app.Fragment;


public final class TrackListFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public TrackListFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
