package app.result;

import androidx.fragment.app.Fragment;

/**
 * Producer that returns the given fragment, used as the owner of the fragment-scoped store.
 */
public final class FragmentProvider extends b0.k.b.h implements b0.k.a.a<Fragment> {


    @Override
    public Object b() {
        return fragment;
    }


    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Fragment fragment;
}
