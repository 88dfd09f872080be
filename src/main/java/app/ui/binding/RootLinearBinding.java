/*
 * Wraps a single LinearLayoutCompat as a ViewBinding whose getRoot returns the view given to the
 * constructor.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class RootLinearBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;

    public RootLinearBinding(LinearLayoutCompat rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
