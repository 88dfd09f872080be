/*
 * Returns the fragment it was given on every call. FilesFragment hands it to FilesStoreProvider
 * mode 1 as the producer of the owner whose ViewModelStore holds FilesViewModel.
 */
package app.audio.album;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FilesFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    public FilesFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Fragment invoke() {
        return this.fragment;
    }
}
