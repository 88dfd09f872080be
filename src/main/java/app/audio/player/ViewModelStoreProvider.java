/*
 * Lazy supplier of the hosting activity's ViewModelStore, so fragments that use it share one view
 * model instance per activity.
 */
package app.audio.player;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Supplies the activity's ViewModelStore for the shared view model. */
public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelStore invoke() {
        // Looked up on each invoke. requireActivity throws when the fragment is detached.
        return fragment.requireActivity().getViewModelStore();
    }
}
