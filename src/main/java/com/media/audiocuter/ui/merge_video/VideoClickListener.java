/*
 * Dispatches a click by the integer action code fixed at construction, casting the held activity
 * to SwapVideosActivity each time a click arrives.
 */
package com.media.audiocuter.ui.merge_video;

import android.view.View;

import app.merge.video.MergeSaveDialog;

/**
 * Click handler of {@link SwapVideosActivity}: action 0 goes back, action 1 opens the save dialog.
 */
public final class VideoClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Typed as Object and cast on each click, so anything other than a SwapVideosActivity fails
     * with ClassCastException when clicked.
     */
    public final Object activity;

    public VideoClickListener(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (action != 0) {
            if (action != 1) {
                // Any code other than 0 or 1 ends here; throw null raises a NullPointerException.
                throw null;
            }
            // Each click shows a new MergeSaveDialog under the tag "VideoCutterSaveDialog".
            new MergeSaveDialog().show(
                    ((SwapVideosActivity) activity).getSupportFragmentManager(), "VideoCutterSaveDialog"
            );
            return;
        }
        ((SwapVideosActivity) activity).onBackPressed();
    }
}
