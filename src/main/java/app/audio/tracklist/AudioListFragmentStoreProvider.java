/*
 * Gives AudioListFragment's lazy view model the host activity's ViewModelStore, which makes
 * HomeViewModel shared across that activity and its fragments. Calling it before the fragment is
 * attached throws IllegalStateException through requireActivity().
 */
package app.audio.tracklist;

import androidx.lifecycle.ViewModelStore;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AudioListFragmentStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public AudioListFragmentStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelStore invoke() {

        return fragment.requireActivity().getViewModelStore();
    }


}
