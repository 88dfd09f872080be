/*
 * Periodic tick that mirrors the player's position into the UI: it stores the position in the
 * playback view model, moves the seek bar and writes the elapsed time label. It then re-posts the
 * fragment's current ticker on the fragment's handler 100 ms later, so the loop keeps running
 * until the fragment clears either field.
 */
package app.result;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ui.binding.SaveMergeAudioBinding;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackProgressUpdater implements Runnable {



    @Override
    public final void run() {
        MediaPlayer mediaPlayer = this.owner.mediaPlayer;

        if (mediaPlayer != null) {
            int currentPosition = mediaPlayer.getCurrentPosition();

            owner.getPlaybackViewModel().stage = currentPosition;

            SaveMergeAudioBinding binding = owner.binding;
            Intrinsics.checkNotNull(binding);
            SeekBar seekBar = binding.seekBar;
            Intrinsics.checkNotNullExpressionValue(seekBar, "binding.seekBar");
            seekBar.setProgress(currentPosition);

            binding = owner.binding;
            Intrinsics.checkNotNull(binding);
            TextView tvStartTime = binding.tvStartTime;
            Intrinsics.checkNotNullExpressionValue(tvStartTime, "binding.tvStartTime");

            // Position is in milliseconds; e.g. 3,725,000 ms gives 3725 s so second 5, 62 min so
            // minute 2, and hour 1, shown as "01:02:05".
            int totalSeconds = currentPosition / 1000;
            int second = totalSeconds % 60;
            int totalMinutes = currentPosition / 60000;
            int minute = totalMinutes % 60;
            int totalHours = currentPosition / 3600000;
            int hour = totalHours % 24;
            String text;
            // Under an hour the label drops the hour field, e.g. 75,000 ms shows "01:15"; hours
            // wrap at 24.
            if (hour != 0) {
                text =  String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{hour,
                        minute,
                        second}, 3));
            }
            else {
                text = String.format("%02d:%02d", Arrays.copyOf(new Object[]{minute, second}, 2));
            }
            tvStartTime.setText(text);
        }

        ResultFragment fragment = this.owner;

        Runnable progressTicker = fragment.progressTicker;
        if (progressTicker != null) {
            Handler progressHandler = fragment.progressHandler;
            if (progressHandler != null) {
                // onDestroyView nulls progressTicker and clears the handler, which ends the chain
                // here.
                progressHandler.postDelayed(progressTicker, 100L);
            }
        }
    }


    public PlaybackProgressUpdater(ResultFragment fragment) {
        this.owner = fragment;
    }

    public final ResultFragment owner;
}
