/*
 * Zero-argument producer that yields the host activity's default view-model factory, so a view
 * model requested through it is built the way the activity would build its own.
 */
package app.result;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ActivityOwnerProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    @Override
    public ViewModelProvider.Factory invoke() {
        ComponentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return requireActivity.getDefaultViewModelProviderFactory();
    }


    public final Fragment fragment;

    public ActivityOwnerProvider(Fragment fragment) {
        // Arity zero tells the Kotlin lambda base that invoke takes no arguments.
        super(0);
        this.fragment = fragment;
    }


}
