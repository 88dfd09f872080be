package app.audio.album;

import androidx.fragment.app.Fragment;

import app.common.util.fragment.FragmentHelpers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import y.q.d0_2;

/**
 * Factory passed with ArtistsStoreProvider when ArtistsFragment builds HomeViewModel.
 */
public final class ArtistsFactoryProvider extends Lambda implements Function0<d0_2> {
    public final Fragment fragment;

    public ArtistsFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public d0_2 invoke() {
        return FragmentHelpers.requireActivityFactory(this.fragment, "requireActivity()");
    }
}
