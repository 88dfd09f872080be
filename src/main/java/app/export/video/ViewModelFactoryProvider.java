package app.export.video;

import androidx.activity.ComponentActivity;

import b0.k.a.Function0;
import b0.k.b.Lambda;

import y.q.d0_2;

/**
 * Supplies the activity's default ViewModel factory; it is read only when the lazy view model
 * resolves.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0<d0_2> {
    public final ComponentActivity activity;

    @Override
    public Object b() {
        return activity.getDefaultViewModelProviderFactory();
    }

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
