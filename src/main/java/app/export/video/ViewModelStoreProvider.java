package app.export.video;

import androidx.activity.ComponentActivity;

import b0.k.a.Function0;
import b0.k.b.Intrinsics;
import b0.k.b.Lambda;

import y.q.ViewModelStore;

/**
 * Supplies the activity's ViewModelStore when the lazy view model is first resolved, so the model
 * is held in this activity's store.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    @Override
    public Object b() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        Intrinsics.d(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(ComponentActivity componentActivity) {

        super(0);
        this.activity = componentActivity;
    }
}
