/*
 * Once playback is prepared, re-anchors the fragment's media controller to the video view every
 * time the video's size changes.
 */
package app.export.video;

import android.media.MediaPlayer;

import app.ui.binding.ExportVideoBinding;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final VideoReadyObserver observer;

    public VideoPreparedListener(VideoReadyObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        if (mp != null) {
            // Adding the listener here makes it belong to this player, so each later size change
            // re-anchors the same controller.
            mp.setOnVideoSizeChangedListener((mp1, width, height) -> ExportVideoFragment.getMediaController(observer.fragment)
                    .setAnchorView(((ExportVideoBinding) observer.fragment.getBinding()).videoView));
        }
    }
}
