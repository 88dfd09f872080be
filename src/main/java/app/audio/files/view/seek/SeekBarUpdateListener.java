package app.audio.files.view.seek;

import android.animation.ValueAnimator;

import com.media.audiocuter.view.albetia.AudioCutterSeekBar;

/**
 * Moves the playback marker of the cutter seek bar along with the tap-to-seek animation.
 */
public final class SeekBarUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AudioCutterSeekBar seekBar;

    public SeekBarUpdateListener(AudioCutterSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        seekBar.scrollOffset = (float) animation.getAnimatedValue();
        seekBar.invalidate();
    }
}
