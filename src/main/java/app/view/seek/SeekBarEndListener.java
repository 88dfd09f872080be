/*
 * When an animation on an AudioCutterSeekBar ends, this resets the bar's scroll offset to zero,
 * applies the progress captured at construction, sets the touch state to -1, enables the bar again
 * and redraws it.
 */
package app.view.seek;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.media.audiocuter.view.albetia.AudioCutterSeekBar;

public final class SeekBarEndListener extends AnimatorListenerAdapter {
    public final AudioCutterSeekBar seekBar;
    public final int progress;

    public SeekBarEndListener(AudioCutterSeekBar audioCutterSeekBar, int progress) {
        this.seekBar = audioCutterSeekBar;
        this.progress = progress;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        super.onAnimationEnd(animator);
        AudioCutterSeekBar bar = this.seekBar;
        bar.scrollOffset = 0.0f;
        bar.progress = this.progress;
        bar.touchState = -1;
        bar.setEnabled(true);
        // The redraw comes last, so it sees the final offset, progress and touch state.
        this.seekBar.invalidate();
    }
}
