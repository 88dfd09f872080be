/*
 * Lazy supplier of the hosting activity's default ViewModelProvider.Factory. It is passed with
 * ViewModelStoreProvider to createViewModelLazy, so the view model is created at activity scope.
 */
package app.audio.player;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Supplies the activity's view model factory for the shared view model. */
public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        // requireActivity throws when the fragment is not attached, so the lazy must only be
        // resolved after attachment.
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
