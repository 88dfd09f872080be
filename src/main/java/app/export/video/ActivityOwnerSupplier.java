/*
 * Supplies the view model factory of the fragment's host activity. Each invoke looks up the
 * activity and returns its default ViewModelProvider.Factory, so view models built through this
 * supplier use the activity's factory.
 */
package app.export.video;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityOwnerSupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public ActivityOwnerSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        Fragment owner = fragment;
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke may only run while it is attached.
        ComponentActivity activity = owner.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return activity.getDefaultViewModelProviderFactory();
    }
}
