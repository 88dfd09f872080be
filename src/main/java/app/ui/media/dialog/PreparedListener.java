/*
 * Finishes setting up playback once the VideoView's media is prepared. It starts the video, then
 * registers a size-change listener on the prepared player. Each time the video size changes, that
 * listener re-anchors the dialog's MediaController, refreshes the play button and sets the seek
 * bar maximum to the item's duration.
 */
package app.ui.media.dialog;

import kotlin.jvm.internal.Intrinsics;
import android.media.MediaPlayer;
import android.widget.MediaController;
import android.widget.SeekBar;

import app.ui.binding.VideoPlayerBinding;
import app.media.model.VideoItem;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoDialog dialog;
    public final VideoItem video;

    public PreparedListener(VideoDialog videoDialog, VideoItem videoItem) {
        this.dialog = videoDialog;
        this.video = videoItem;
    }

    @Override
    public final void onPrepared(final MediaPlayer it) {
        ((VideoPlayerBinding) this.dialog.getBinding()).videoView.start();
        // The whole control setup runs again on every size change, not once. The seek bar maximum
        // is the duration in milliseconds, the same scale ProgressTicker uses when it writes
        // progress.
        it.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                MediaController mediaController = PreparedListener.this.dialog.mediaController;
                if (mediaController != null) {
                    mediaController.setAnchorView(((VideoPlayerBinding) PreparedListener.this.dialog.getBinding()).videoView);
                    PreparedListener.this.dialog.updatePlayButton();
                    SeekBar seekBar = ((VideoPlayerBinding) PreparedListener.this.dialog.getBinding()).seekProgress;
                    Intrinsics.checkNotNullExpressionValue(seekBar, "binding.seekBar");
                    seekBar.setMax(PreparedListener.this.video.duration);
                    return;
                }
                // Reached when the dialog's mediaController field is still null at the time the
                // size changes; the call throws instead of continuing with a missing controller.
                Intrinsics.throwUninitializedPropertyAccessException("mediaController");
                throw null;
            }
        });
    }
}
