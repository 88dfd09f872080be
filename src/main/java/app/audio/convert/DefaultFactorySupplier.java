package app.audio.convert;

import androidx.fragment.app.Fragment;

import app.common.support.outline.Outlined;

import b0.k.a.Function0;
import b0.k.b.Lambda;

import y.q.d0_2;

/**
 * Supplies the factory from Outlined.activityFactory for the activity-scoped view model.
 */
public final class DefaultFactorySupplier extends Lambda implements Function0<d0_2> {
    public final Fragment fragment;

    public DefaultFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public d0_2 invoke() {
        return Outlined.activityFactory(this.fragment, "requireActivity()");
    }
}
