package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Binding whose whole layout is one LinearLayoutCompat, which b() returns.
 */
public final class RootLinearBinding implements y.b0.a {
    public final LinearLayoutCompat rootView;

    public RootLinearBinding(LinearLayoutCompat rootView) {
        this.rootView = rootView;
    }

    @Override
    public View b() {
        return rootView;
    }
}
