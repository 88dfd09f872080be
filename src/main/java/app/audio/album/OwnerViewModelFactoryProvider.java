package app.audio.album;

import androidx.fragment.app.Fragment;

import b0.k.a.Function0;
import b0.k.b.Lambda;

import y.q.d0_2;

/**
 * Supplies the factory for the activity-scoped view model; needs an attached host activity.
 */
public final class OwnerViewModelFactoryProvider  extends Lambda  implements Function0<d0_2> {
    public final Fragment fragment;

    public OwnerViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return b.b.b.a.a.C(fragment, "requireActivity()");
    }
}
