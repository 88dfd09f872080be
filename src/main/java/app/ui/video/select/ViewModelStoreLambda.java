package app.ui.video.select;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import b0.k.a.Function0;
import b0.k.b.Lambda;

import y.q.ViewModelStore;

/**
 * Holds only the fragment; the store is looked up on each call to b(), not at construction.
 */
public final class ViewModelStoreLambda extends Lambda implements Function0<ViewModelStore> {
    public final Fragment fragment;
    @NonNull
    @Override
    public Object b() {
        return b.b.b.a.a.D(fragment, "requireActivity()", "requireActivity().viewModelStore");
    }
    public ViewModelStoreLambda(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
