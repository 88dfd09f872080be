/*
 * Reacts to user drags on the playback seek bar by updating the elapsed time label and moving the
 * media player to the dragged position. Seek bar progress is in milliseconds, the same unit the
 * progress ticker writes into it.
 */
package app.result;

import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ui.binding.SaveMergeAudioBinding;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class SeekChangeListener implements SeekBar.OnSeekBarChangeListener {

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Programmatic updates from the ticker also fire this callback; skipping them avoids
        // seeking the player to where it already is.
        if (!fromUser) {
            return;
        }

        SaveMergeAudioBinding binding = this.owner.binding;
        Intrinsics.checkNotNull(binding);
        TextView tvStartTime = binding.tvStartTime;

        Intrinsics.checkNotNullExpressionValue(tvStartTime, "binding.tvStartTime");

        // Same formatting as the ticker: 59,999 ms gives second 59, minute 0 and hour 0, shown as
        // "00:59".
        int totalSeconds = progress / 1000;
        int second = totalSeconds % 60;
        int totalMinutes = progress / 60000;
        int minute = totalMinutes % 60;
        int totalHours = progress / 3600000;
        int hour = totalHours % 24;

        String text;
        if (hour != 0) {
            text = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{hour,
                    minute, second}, 3));
        }
        else {
            text = String.format("%02d:%02d", Arrays.copyOf(new Object[]{minute, second}, 2));
        }
        tvStartTime.setText(text);

        MediaPlayer mediaPlayer = this.owner.mediaPlayer;
        if (mediaPlayer != null) {
            // Skipped when the player has been released and nulled in onDestroyView.
            mediaPlayer.seekTo(progress);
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


    public SeekChangeListener(ResultFragment fragment) {
        this.owner = fragment;
    }

    public final ResultFragment owner;
}
