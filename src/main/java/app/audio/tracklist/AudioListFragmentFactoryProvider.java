/*
 * Gives AudioListFragment's lazy view model lookup the host activity's default
 * ViewModelProvider.Factory. HomeViewModel is therefore created the same way it would be for the
 * activity. requireActivity() throws if the fragment is not attached when this runs.
 */
package app.audio.tracklist;

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AudioListFragmentFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public AudioListFragmentFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }


}
