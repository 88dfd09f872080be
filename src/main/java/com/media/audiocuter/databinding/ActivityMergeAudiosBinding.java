/*
 * Inflates the merge screen and finds its back button, merge button and track list in one step,
 * keeping them as fields for the activity.
 */
package com.media.audiocuter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mp3cutter.mixaudio.musiceditor.R;

/** The merge screen: the tracks to reorder, back and merge; the result screen replaces its root's content. */
public final class ActivityMergeAudiosBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final AppCompatImageView btnBack;
    public final AppCompatTextView btnMerge;
    public final RecyclerView rvMerge;

    public ActivityMergeAudiosBinding(FrameLayout rootView, AppCompatImageView btnBack, AppCompatTextView btnMerge,
            RecyclerView rvMerge) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnMerge = btnMerge;
        this.rvMerge = rvMerge;
    }

    public static ActivityMergeAudiosBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_merge_audios, null, false);
        // The root must be a FrameLayout for this cast to succeed. The other three views come from
        // their ids and are null if an id is absent.
        return new ActivityMergeAudiosBinding((FrameLayout) root, root.findViewById(R.id.btn_back), root.findViewById(R.id.btn_merge),
                root.findViewById(R.id.rv_merge));
    }

    @Override
    public View getRoot() {
        // Returns the same FrameLayout that inflate produced, so the caller gets the screen's
        // top-level view.
        return rootView;
    }
}
