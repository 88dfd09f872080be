/*
 * Keeps the reorder row's drag handle, thumbnail, name and duration as final fields set once in
 * the constructor, with getRoot returning the wrapping frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.item_swap_merge_video, a row of the reorder list.
 */
public final class ItemSwapMergeVideoBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final AppCompatImageView ivDrag;
    public final AppCompatImageView ivThumb;
    public final AppCompatTextView tvTrackDuration;
    public final AppCompatTextView tvTrackName;

    /**
     * Four image views are passed in a row (ivBackground, ivDrag, ivThumb, ivThumbAlt), so a
     * shifted argument puts the thumbnail or drag handle on the wrong view without a compile
     * error.
     */
    public ItemSwapMergeVideoBinding(FrameLayout rootView, AppCompatImageView ivBackground, AppCompatImageView ivDrag,
            AppCompatImageView ivThumb, AppCompatImageView ivThumbAlt, ConstraintLayout layoutItemView,
            AppCompatTextView tvTrackDuration, AppCompatTextView tvTrackName) {
        this.rootView = rootView;
        this.ivDrag = ivDrag;
        this.ivThumb = ivThumb;
        this.tvTrackDuration = tvTrackDuration;
        this.tvTrackName = tvTrackName;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
