package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Exposes the root, the OK button and the root again as rootLayout.
 */
public final class TextPanelBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final View btnOk;

    public final FrameLayout rootLayout;

    /**
     * AppCompatTextView parameters sit on both sides of btnOk, so the call must match this
     * signature position for position.
     */
    public TextPanelBinding(FrameLayout rootView, AppCompatTextView tvDone,
            AppCompatTextView tvFive, AppCompatTextView tvFour,
            AppCompatTextView tvOne, View btnOk,
            FrameLayout rootLayout, AppCompatTextView tvTwo) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.rootLayout = rootLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
