package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Exposes the root, a divider view and the FrameLayout flContainer.
 */
public final class TextPanelBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final View bottomDivider;

    public final FrameLayout flContainer;

    /**
     * AppCompatTextView parameters sit on both sides of bottomDivider, so the call must match this
     * signature position for position.
     */
    public TextPanelBinding(FrameLayout rootView, AppCompatTextView tvDone,
            AppCompatTextView tvFive, AppCompatTextView tvFour,
            AppCompatTextView tvOne, View bottomDivider,
            FrameLayout flContainer, AppCompatTextView tvTwo) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.flContainer = flContainer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
