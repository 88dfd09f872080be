package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Small holder: a FrameLayout root, one text view and a badge, all fixed at construction.
 */
public final class SimpleItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final AppCompatTextView tvEffectName;
    public final AppCompatImageView tvVip;

    public SimpleItemBinding(FrameLayout root, AppCompatTextView tvEffectName, AppCompatImageView tvVip) {
        this.root = root;
        this.tvEffectName = tvEffectName;
        this.tvVip = tvVip;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
