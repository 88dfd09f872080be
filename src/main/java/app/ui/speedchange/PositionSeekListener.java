/*
 * Lets the user scrub through the saved audio. Each user drag writes the position into the
 * elapsed-time label and seeks the fragment's player there. Progress is read as milliseconds.
 * Changes with fromUser false, such as those from PlaybackProgressRunnable, are ignored, so
 * polling never triggers a seek.
 */
package app.ui.speedchange;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ui.binding.PlayerBinding;

public final class PositionSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SaveSpeedChangeFragment this$0;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        if (fromUser) {
            PlayerBinding playerBinding = this.this$0.binding;
            Intrinsics.checkNotNull(playerBinding);
            TextView tvStartTime = playerBinding.tvStartTime;
            Intrinsics.checkNotNullExpressionValue(tvStartTime, "binding.tvStartTime");
            int i = (progress / 1000) % 60;
            int i2 = (progress / 60000) % 60;
            int i3 = (progress / 3600000) % 24;
            // Uses the same format as the polling label: 65,000 ms reads "01:05", and 3,665,000 ms
            // reads "01:01:05".
            tvStartTime.setText(i3 != 0 ? String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i3), Integer.valueOf(i2), Integer.valueOf(i)}, 3)) : String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i2), Integer.valueOf(i)}, 2)));
            MediaPlayer mediaPlayer = this.this$0.mediaPlayer;
            if (mediaPlayer != null) {
                // Seeks on every drag step, not only on release; with no player, only the label
                // changes.
                mediaPlayer.seekTo(progress);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    public PositionSeekListener(SaveSpeedChangeFragment saveSpeedChangeFragment) {
        this.this$0 = saveSpeedChangeFragment;
    }
}
