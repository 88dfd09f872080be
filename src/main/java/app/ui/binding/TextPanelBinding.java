package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the failed-connection dialog: its four texts and the OK button.
 */
public final class TextPanelBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final AppCompatTextView appCompatTextView;
    public final AppCompatTextView appCompatTextView2;
    public final AppCompatTextView appCompatTextView3;
    public final AppCompatTextView appCompatTextView4;
    public final View btnOk;
    public final FrameLayout rootLayout;
    public final AppCompatTextView tvOk;

    public TextPanelBinding(FrameLayout rootView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, View btnOk, FrameLayout rootLayout, AppCompatTextView tvOk) {
        this.rootView = rootView;
        this.appCompatTextView = appCompatTextView;
        this.appCompatTextView2 = appCompatTextView2;
        this.appCompatTextView3 = appCompatTextView3;
        this.appCompatTextView4 = appCompatTextView4;
        this.btnOk = btnOk;
        this.rootLayout = rootLayout;
        this.tvOk = tvOk;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
