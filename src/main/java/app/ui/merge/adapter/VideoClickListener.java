/*
 * Forwards a tap on a video row to the VideosAdapter's onAudioSelected callback, passing the
 * VideoItem captured when onBindViewHolder created this listener, so the click reports the item
 * bound at that time.
 */
package app.ui.merge.adapter;

import android.view.View;

import app.media.model.VideoItem;

import java.util.Objects;

public final class VideoClickListener implements View.OnClickListener {
    public final VideosAdapter videoAdapter;
    public final int position;
    public final VideoItem videoItem;
    public VideoClickListener(VideosAdapter videosAdapter, int position, VideoItem videoItem) {
        this.videoAdapter = videosAdapter;
        this.position = position;
        this.videoItem = videoItem;
    }
    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(videoAdapter);
        videoAdapter.onAudioSelected.invoke(videoItem);
    }
}
