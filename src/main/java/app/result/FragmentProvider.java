/*
 * Producer that returns the fragment it was built with, used as the owner whose view-model store
 * backs a lazily created view model.
 */
package app.result;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {


    @Override
    public Fragment invoke() {
        return fragment;
    }


    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Fragment fragment;
}
