package app.result;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import y.q.d0_2;

/**
 * Supplies the host activity's default view-model factory, so the export view model is created the
 * way the activity itself would create it.
 */
public final class ActivityOwnerProvider extends b0.k.b.h implements b0.k.a.a<d0_2> {

    @Override
    public Object b() {
        ComponentActivity requireActivity = this.fragment.H0();
        b0.k.b.g.d(requireActivity, "requireActivity()");
        return requireActivity.getDefaultViewModelProviderFactory();
    }


    public final Fragment fragment;

    public ActivityOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }


}
