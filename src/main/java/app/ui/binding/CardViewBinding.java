package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps a CardView inside a FrameLayout root. getRoot returns the root, not the card.
 */
public final class CardViewBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final CardView btnOk;

    public CardViewBinding(FrameLayout rootView, CardView btnOk) {
        this.rootView = rootView;
        this.btnOk = btnOk;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
