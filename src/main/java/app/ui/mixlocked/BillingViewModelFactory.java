/*
 * Supplies BillingViewModel instances to ViewModelProvider, passing along the Application given at
 * construction.
 */
package app.ui.mixlocked;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class BillingViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;

    public BillingViewModelFactory(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");

        this.application = application;
    }

    /**
     * Whatever modelClass is requested, a new BillingViewModel is built and returned through an
     * unchecked cast to T; modelClass is only checked for null.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        BillingViewModel viewModel = new BillingViewModel(application);

        return (T) viewModel;
    }
}
