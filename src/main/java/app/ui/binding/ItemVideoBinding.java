/*
 * Holds the already-found views of one video row, so an adapter can fill in the thumbnail,
 * background, name, duration and extra info without looking them up again; getRoot gives the row's
 * frame to the list.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.item_video, a row of the video picker.
 */
public final class ItemVideoBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final AppCompatImageView ivBackground;
    public final AppCompatImageView ivVideo;
    public final AppCompatTextView tvMoreInfo;
    public final AppCompatTextView tvVideoDuration;
    public final AppCompatTextView tvVideoName;

    /**
     * The play icon and the item's inner layout are taken in but not kept, so no code can reach
     * them through this binding once the constructor returns.
     */
    public ItemVideoBinding(FrameLayout rootView, AppCompatImageView ivBackground, AppCompatImageView ivPlay,
            AppCompatImageView ivVideo, ConstraintLayout layoutItemView, AppCompatTextView tvMoreInfo,
            AppCompatTextView tvVideoDuration, AppCompatTextView tvVideoName) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.ivVideo = ivVideo;
        this.tvMoreInfo = tvMoreInfo;
        this.tvVideoDuration = tvVideoDuration;
        this.tvVideoName = tvVideoName;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
