package app.ui.media.adapters;

import android.view.View;

import app.media.model.VideoItem;

/**
 * Tapping a video row passes the item kept at bind time to the adapter's onVideoSelected callback.
 */
public final class VideoItemClickListener implements View.OnClickListener {
    public final VideoItem video;
    public final VideoListAdapter adapter;

    public VideoItemClickListener(VideoListAdapter videoListAdapter, VideoItem videoItem) {
        this.adapter = videoListAdapter;
        this.video = videoItem;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param it The view that was clicked.
     */
    @Override
    public final void onClick(View it) {
        this.adapter.onVideoSelected.invoke(this.video);
    }
}
