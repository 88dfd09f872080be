/*
 * Supplies the host activity's ViewModelStore when invoked, so a view model lazy built with it
 * keeps one instance per activity for all its fragments; requireActivity throws if the fragment is
 * detached.
 */
package app.ui.video.select;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreLambda extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment fragment;
    @NonNull
    @Override
    public ViewModelStore invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
    public ViewModelStoreLambda(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
