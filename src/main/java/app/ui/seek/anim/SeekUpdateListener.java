package app.ui.seek.anim;

import android.animation.ValueAnimator;

import com.media.audiocuter.view.waveplaying.WavePlayingSeekBar;

/**
 * Moves the thumb of the playing seek bar along with the tap-to-seek animation.
 */
public final class SeekUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final WavePlayingSeekBar seekBar;

    public SeekUpdateListener(WavePlayingSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        seekBar.scrollOffset = (float) animation.getAnimatedValue();
        seekBar.invalidate();
    }
}
