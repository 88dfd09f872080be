/*
 * Returns the host activity's ViewModelStore when invoked. A view model requested through it lives
 * as long as the activity and is shared with other fragments using that store; it only works after
 * the fragment is attached.
 */
package app.audio.album;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArtistsStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public ArtistsStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public ViewModelStore invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
