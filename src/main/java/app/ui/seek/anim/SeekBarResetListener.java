package app.ui.seek.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.media.audiocuter.view.waveplaying.WavePlayingSeekBar;

/**
 * Runs after the playing seek bar's tap-to-seek animation: commits the tapped position, clears the
 * scroll and touch state and enables the bar again.
 */
public final class SeekBarResetListener extends AnimatorListenerAdapter {
    public final WavePlayingSeekBar seekBar;
    public final int progress;

    public SeekBarResetListener(WavePlayingSeekBar seekBar, int progress) {
        this.seekBar = seekBar;
        this.progress = progress;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        seekBar.scrollOffset = 0.0f;
        seekBar.progress = progress;
        seekBar.moveState = -1;
        seekBar.setEnabled(true);
        seekBar.invalidate();
    }
}
