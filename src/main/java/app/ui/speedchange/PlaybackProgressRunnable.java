/*
 * Polls the save fragment's player to move the seek bar and the elapsed-time label, then reposts
 * itself to the fragment's progressHandler every 100 ms. The loop keeps going while both
 * progressRunnable and progressHandler are non-null. A null player only skips the update, not the
 * repost.
 */
package app.ui.speedchange;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ui.binding.PlayerBinding;

public final class PlaybackProgressRunnable implements Runnable {
    public final SaveSpeedChangeFragment this$0;

    @Override
    public final void run() {
        MediaPlayer mediaPlayer = this.this$0.mediaPlayer;
        if (mediaPlayer != null) {
            int currentPosition = mediaPlayer.getCurrentPosition();
            PlayerBinding playerBinding = this.this$0.binding;
            Intrinsics.checkNotNull(playerBinding);
            SeekBar seekBar = playerBinding.seekBar;
            Intrinsics.checkNotNullExpressionValue(seekBar, "binding.seekBar");
            // Progress is in milliseconds, the same unit PositionSeekListener hands back to
            // seekTo.
            seekBar.setProgress(currentPosition);
            PlayerBinding playerBinding2 = this.this$0.binding;
            Intrinsics.checkNotNull(playerBinding2);
            TextView tvStartTime = playerBinding2.tvStartTime;
            Intrinsics.checkNotNullExpressionValue(tvStartTime, "binding.tvStartTime");
            int i = (currentPosition / 1000) % 60;
            int i2 = (currentPosition / 60000) % 60;
            int i3 = (currentPosition / 3600000) % 24;
            // Hours show only when non-zero and wrap at 24: 3,725,000 ms gives "01:02:05", and
            // 125,000 ms gives "02:05".
            tvStartTime.setText(i3 != 0 ? String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i3), Integer.valueOf(i2), Integer.valueOf(i)}, 3)) : String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i2), Integer.valueOf(i)}, 2)));
        }
        SaveSpeedChangeFragment fragment = this.this$0;
        Runnable progressRunnable = fragment.progressRunnable;
        if (progressRunnable != null) {
            Handler progressHandler = fragment.progressHandler;
            if (progressHandler != null) {
                // Posts whatever the field holds, so replacing or clearing progressRunnable
                // changes or stops the loop.
                progressHandler.postDelayed(progressRunnable, 100L);
            }
        }
    }

    public PlaybackProgressRunnable(SaveSpeedChangeFragment saveSpeedChangeFragment) {
        this.this$0 = saveSpeedChangeFragment;
    }
}
