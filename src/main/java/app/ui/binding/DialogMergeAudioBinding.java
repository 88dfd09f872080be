/*
 * Holds the merge panel's views as final fields set once in the constructor, with getRoot
 * returning the frame that wraps them. rvSelectedMergeAudio is a RecyclerView, so its rows come
 * from whatever adapter the caller attaches. tvCount and the expand views are left for the caller
 * to update.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The picker's merge panel: the chosen tracks, their count, expand and submit. */
public final class DialogMergeAudioBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final View btnExpand;
    public final AppCompatImageView btnSubmit;
    public final AppCompatImageView ivExpand;
    public final AppCompatImageView ivNormal;
    public final RecyclerView rvSelectedMergeAudio;
    public final AppCompatTextView tvCount;

    /**
     * Three consecutive image views share a type (btnSubmit, ivExpand, ivNormal), so a mix-up in
     * argument order compiles and only shows at run time.
     */
    public DialogMergeAudioBinding(FrameLayout rootView, View btnExpand, AppCompatImageView btnSubmit,
            AppCompatImageView ivExpand, AppCompatImageView ivNormal, RecyclerView rvSelectedMergeAudio,
            AppCompatTextView tvCount) {
        this.rootView = rootView;
        this.btnExpand = btnExpand;
        this.btnSubmit = btnSubmit;
        this.ivExpand = ivExpand;
        this.ivNormal = ivNormal;
        this.rvSelectedMergeAudio = rvSelectedMergeAudio;
        this.tvCount = tvCount;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
