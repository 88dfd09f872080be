/*
 * Handles drags on the player's seek bar. User moves update the elapsed-time label and seek the
 * MediaPlayer, while programmatic changes, such as ProgressUpdater's setProgress calls, are
 * ignored.
 */
package app.audio.player;

import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
  public final PlayerFragment fragment;

  public SeekBarListener(PlayerFragment playerFragment) {
    this.fragment = playerFragment;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    // The fromUser check stops each ProgressUpdater tick from seeking the player back to the
    // position it just read.
    if (fromUser) {
      TextView textView = fragment.binding.tvStartTime;
      Intrinsics.checkNotNullExpressionValue(textView, "binding.tvStartTime");
      // Uses the same mm:ss or hh:mm:ss format as ProgressUpdater, so a progress of 65000 shows as
      // 01:05.
      int seconds = progress / 1000 % 60;
      int minutes = progress / 60000 % 60;
      int hours = progress / 3600000 % 24;
      String result;
      result = hours != 0 ?
      String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[] { Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds) }, 3))
      : String.format("%02d:%02d", Arrays.copyOf(new Object[] { Integer.valueOf(minutes), Integer.valueOf(seconds) }, 2));
      Intrinsics.checkNotNullExpressionValue(result, "java.lang.String.format(format, *args)");
      textView.setText(result);
      MediaPlayer mediaPlayer = fragment.mediaPlayer;
      // Progress goes straight to seekTo as milliseconds, so this depends on the seek bar's scale
      // matching the player's. Without a player, only the label moves.
      if (mediaPlayer != null) {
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
}
