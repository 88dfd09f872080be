/*
 * Supplies createViewModelLazy with the host activity's default ViewModel factory; the lazy calls
 * this when the view model is first read.
 */
package app.audio.album;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public FragmentFactoryProvider(Fragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException if the fragment is detached at that moment.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
