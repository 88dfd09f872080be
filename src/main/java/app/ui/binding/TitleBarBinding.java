package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * View holder for a title bar; the root is also rootLayout, and getRoot returns only
 * rootView.
 */
public final class TitleBarBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final AppCompatTextView btnGotIt;
    public final LinearLayoutCompat rootLayout;

    public TitleBarBinding(LinearLayoutCompat rootView, AppCompatTextView btnGotIt, LinearLayoutCompat rootLayout) {
        this.rootView = rootView;
        this.btnGotIt = btnGotIt;
        this.rootLayout = rootLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
