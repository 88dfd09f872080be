/*
 * Periodic tick that copies the player's position into SeekViewModel, the seek bar and the
 * elapsed-time label, then schedules the next tick through the fragment's handler.
 */
package app.audio.convert;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ui.binding.FragmentVideoToAudioBinding;

public final class PlaybackProgressUpdater implements Runnable {
    public final VideoToAudioFragment fragment;

    public PlaybackProgressUpdater(VideoToAudioFragment videoToAudioFragment) {
        this.fragment = videoToAudioFragment;
    }

    @Override
    public final void run() {
        MediaPlayer mediaPlayer = this.fragment.player;
        if (mediaPlayer != null) {
            int current = mediaPlayer.getCurrentPosition();
            ((SeekViewModel) this.fragment.viewModel.getValue()).position = current;
            FragmentVideoToAudioBinding binding = this.fragment.binding;
            SeekBar seekBar = binding.seekBar;
            seekBar.setProgress(current);
            FragmentVideoToAudioBinding binding2 = this.fragment.binding;
            TextView textView = binding2.tvStartTime;
            // For example, 3,725,000 ms gives 1 h 2 min 5 s and shows 01:02:05, while 65,000 ms
            // has zero hours and shows 01:05; hours wrap at 24.
            int seconds = current / 1000 % 60;
            int minutes = current / 60000 % 60;
            int hours = current / 3600000 % 24;
            String timeFormat;
            if (hours != 0) {
                timeFormat = String.format("%02d:%02d:%02d", hours, minutes, seconds);
            } else {
                timeFormat = String.format("%02d:%02d", minutes, seconds);
            }
            textView.setText(timeFormat);
        }
        // Reposts fragment.progressRunnable, not this object, after 100 ms; setting that field or
        // the handler to null stops the loop after the current tick.
        Runnable runnable = this.fragment.progressRunnable;
        if (runnable != null) {
            Handler handler = this.fragment.handler;
            if (handler != null) {
                handler.postDelayed(runnable, 100);
            }
        }
    }
}
