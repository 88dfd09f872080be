/*
 * Copies each integer frame of a ValueAnimator into the shared WaveProgressBar's animationValue,
 * then asks for a redraw while the bar's isAnimating flag is set.
 */
package app.wave;

import android.animation.ValueAnimator;

import cjh.WaveProgressBarlibrary.WaveProgressBar;

public class WaveAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final WaveProgressBar progressBar;

    public WaveAnimatorUpdateListener(WaveProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator that yields Integer values, such as one built with ofInt;
        // Float values would throw ClassCastException.
        progressBar.animationValue = ((int) animation.getAnimatedValue());
        // The value is stored even when isAnimating is false, so only the redraw is skipped;
        // postInvalidate also works off the UI thread.
        if (progressBar.isAnimating) {
            progressBar.postInvalidate();
        }
    }

}
