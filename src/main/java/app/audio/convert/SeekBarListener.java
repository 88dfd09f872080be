/*
 * Lets the user scrub playback: dragging the seek bar updates the elapsed-time label at once and
 * moves the player to the chosen millisecond.
 */
package app.audio.convert;

import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ui.binding.FragmentVideoToAudioBinding;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoToAudioFragment fragment;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public SeekBarListener(VideoToAudioFragment videoToAudioFragment) {
        this.fragment = videoToAudioFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // setProgress calls from PlaybackProgressUpdater arrive with fromUser false and are
        // ignored, so the updater's changes never cause seeks.
        if (fromUser) {
            FragmentVideoToAudioBinding binding = this.fragment.binding;
            TextView textView = binding.tvStartTime;
            // Same formatting as PlaybackProgressUpdater: 125,000 ms shows 02:05, and a value of
            // an hour or more gains an hours field.
            int seconds = progress / 1000 % 60;
            int minutes = progress / 60000 % 60;
            int hours = progress / 3600000 % 24;
            String format;
            if (hours != 0) {
                format = String.format("%02d:%02d:%02d", hours, minutes, seconds);
            } else {
                format = String.format("%02d:%02d", minutes, seconds);
            }
            textView.setText(format);
            MediaPlayer mediaPlayer = this.fragment.player;
            if (mediaPlayer != null) {
                // The bar's progress is used as milliseconds for both the label and the seek.
                mediaPlayer.seekTo(progress);
            }
        }
    }
}
