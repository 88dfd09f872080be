/*
 * Holds a LinearLayoutCompat root and five ConstraintLayout holders as final fields; getRoot
 * returns the root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToolPanelBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;

    public final ConstraintLayout logoHolder01;

    public final ConstraintLayout logoHolder02;

    public final ConstraintLayout logoHolder03;

    public final ConstraintLayout logoHolder04;

    public final ConstraintLayout logoHolder05;

    /**
     * All five holders share one type, so only argument position tells them apart. The second
     * argument becomes logoHolder01 and the sixth becomes logoHolder05, and nothing is checked for
     * null.
     */
    public ToolPanelBinding(LinearLayoutCompat rootView,
            ConstraintLayout logoHolder01, ConstraintLayout logoHolder02,
            ConstraintLayout logoHolder03, ConstraintLayout logoHolder04,
            ConstraintLayout logoHolder05, AppCompatImageView logoIcon01,
            AppCompatImageView logoIcon02, AppCompatImageView logoIcon03,
            AppCompatImageView logoIcon04,
            AppCompatImageView logoIcon05) {
        this.rootView = rootView;
        this.logoHolder01 = logoHolder01;
        this.logoHolder02 = logoHolder02;
        this.logoHolder03 = logoHolder03;
        this.logoHolder04 = logoHolder04;
        this.logoHolder05 = logoHolder05;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
