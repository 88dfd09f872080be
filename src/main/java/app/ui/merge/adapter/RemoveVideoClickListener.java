/*
 * Removes one video from a SelectedVideoAdapter's merge list when its remove button is clicked,
 * then rebinds the whole list and clears MergeSelectFragment.pendingVideo once the list is empty.
 */
package app.ui.merge.adapter;

import android.view.View;

import app.merge.video.MergeSelectFragment;

public final class RemoveVideoClickListener implements View.OnClickListener {
    public final SelectedVideoAdapter adapter;
    public final int position;

    public RemoveVideoClickListener(SelectedVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The position was captured at bind time, so a click on a position past the list's current
        // end is ignored.
        if (position >= adapter.mergeVideos.size()) {
            return;
        }
        adapter.mergeVideos.remove(position);
        adapter.notifyDataSetChanged();
        // Nothing left to merge, so the pending selection is cleared
        if (adapter.mergeVideos.size() == 0) {
            MergeSelectFragment.pendingVideo = null;
        }
    }
}
