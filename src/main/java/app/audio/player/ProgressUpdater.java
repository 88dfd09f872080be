/*
 * A self-rescheduling tick that copies the MediaPlayer's current position into the view model, the
 * seek bar and the elapsed-time label. It then posts the fragment's progressTicker again after 100
 * ms, as long as both that ticker and the fragment's handler are still set.
 */
package app.audio.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ui.binding.SaveMergeAudioBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ProgressUpdater implements Runnable {
    public final PlayerFragment fragment;

    public ProgressUpdater(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MediaPlayer mediaPlayer = this.fragment.mediaPlayer;
        if (mediaPlayer != null) {
            int currentPosition = mediaPlayer.getCurrentPosition();
            // The position, in player milliseconds, is stored in the view model's index so it is
            // kept outside the player as well.
            this.fragment.getViewModel().index = currentPosition;
            SeekBar seekBar = this.fragment.binding.seekBar;
            Intrinsics.checkNotNullExpressionValue(seekBar, "binding.seekBar");
            seekBar.setProgress(currentPosition);

            SaveMergeAudioBinding saveMergeAudioBinding = this.fragment.binding;
            TextView textView = saveMergeAudioBinding.tvStartTime;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvStartTime");
            // For example, 3725000 ms gives 1 hour, 2 minutes and 5 seconds, shown as 01:02:05.
            // With zero hours the format falls back to mm:ss, such as 02:05. Hours wrap at 24.
            int seconds = currentPosition / 1000 % 60;
            int minutes = currentPosition / 60000 % 60;
            int hours = currentPosition / 3600000 % 24;
            String format = hours != 0
                    ? String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}, 3))
                    : String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            textView.setText(format);
        }
        // Rescheduling goes through the fragment's progressTicker field rather than this object,
        // so clearing that field or the handler stops the loop after the current tick. The
        // reschedule happens even when there is no player.
        Runnable progressTicker = this.fragment.progressTicker;
        if (progressTicker != null) {
            Handler uiHandler = this.fragment.uiHandler;
            if (uiHandler != null) {
                uiHandler.postDelayed(progressTicker, 100L);
            }
        }
    }
}
