package app.ui.video.select;

import androidx.fragment.app.Fragment;

import b0.k.a.Function0;
import b0.k.b.Lambda;

import y.q.d0_2;

/**
 * Keeps only the fragment; the factory is obtained on each b() call, not at construction.
 */
public final class ViewModelFactoryLambda extends b0.k.b.Lambda implements Function0<d0_2> {
    public final Fragment fragment;
    @Override
    public Object b() {
        return b.b.b.a.a.C(fragment, "requireActivity()");
    }
    public ViewModelFactoryLambda(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
