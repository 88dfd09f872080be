package app.export.video;

import androidx.fragment.app.Fragment;

import b0.k.a.Function0;
import b0.k.b.Intrinsics;
import b0.k.b.Lambda;

import y.n.c.FragmentActivity;
import y.q.d0_2;

/**
 * Supplies the activity's default factory, paired with the activity store from
 * FragmentViewModelStoreProvider. It also needs an attached fragment.
 */
public final class FragmentFactoryProvider extends Lambda implements Function0<d0_2> {

    public final Fragment fragment;

    public FragmentFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.d(activity, "requireActivity()");
        return activity.getDefaultViewModelProviderFactory();
    }
}
