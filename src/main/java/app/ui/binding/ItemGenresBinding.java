/*
 * Holds one preset row's views as final fields filled by the constructor, with getRoot returning
 * the frame that wraps the row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** One effect preset in the cut screen's list: its background, VIP badge and name. */
public final class ItemGenresBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final AppCompatImageView ivBackground;
    public final AppCompatImageView ivVip;
    public final AppCompatTextView tvGenres;

    /**
     * ivBackground and ivVip share a type and sit side by side, so their order in the call must
     * match.
     */
    public ItemGenresBinding(FrameLayout rootView, AppCompatImageView ivBackground, AppCompatImageView ivVip,
            AppCompatTextView tvGenres) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.ivVip = ivVip;
        this.tvGenres = tvGenres;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
