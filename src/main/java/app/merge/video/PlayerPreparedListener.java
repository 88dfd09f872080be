/*
 * Prepared-listener that waits until the player reports the video size, then anchors the
 * fragment's media controller to its video view.
 */
package app.merge.video;

import android.media.MediaPlayer;

import app.ui.binding.ExportVideoBinding;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final VideoSourceObserver observer;

    public PlayerPreparedListener(VideoSourceObserver host) {
        this.observer = host;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // A null player is skipped, leaving no size listener installed.
        if (mediaPlayer != null) {
            // The size listener can fire more than once, and each call anchors the controller
            // again.
            mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
                    // Re-anchor the media controller to the video view once its size is known
                    SavedVideoFragment.mediaControllerOf(PlayerPreparedListener.this.observer.fragment)
                            .setAnchorView(((ExportVideoBinding) PlayerPreparedListener.this.observer.fragment.getBinding()).videoView);
                }
            });
        }
    }
}
