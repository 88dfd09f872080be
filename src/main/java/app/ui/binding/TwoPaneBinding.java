/*
 * Pairs two ConstraintLayouts, detailHolder and listHolder, and reports detailHolder as the root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TwoPaneBinding implements ViewBinding {
    public final ConstraintLayout detailHolder;

    public final ConstraintLayout listHolder;

    public TwoPaneBinding(ConstraintLayout detailHolder,
            ConstraintLayout listHolder) {
        this.detailHolder = detailHolder;
        this.listHolder = listHolder;
    }

    /**
     * Returns detailHolder, so the first constructor argument is the view that gets displayed.
     */
    @Override
    public View getRoot() {
        return detailHolder;
    }
}
