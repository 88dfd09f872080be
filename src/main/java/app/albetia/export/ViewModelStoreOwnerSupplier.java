/*
 * Supplies the ViewModelProvider.Factory for SaveCutFragment's activity-scoped view model. On each
 * invoke it asks the wrapped fragment's activity for its default factory, so the fragment must be
 * attached when the model is first created.
 */
package app.albetia.export;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerSupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public ViewModelStoreOwnerSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // requireActivity() throws IllegalStateException when the fragment is detached, so no
        // factory is returned in that case.
        return activity.getDefaultViewModelProviderFactory();
    }
}
