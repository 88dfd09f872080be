/*
 * Stand-in for cjh.WaveProgressBarlibrary.WaveProgressBar (not served by any registry): a round progress view whose
 * water level rises to each new progress (0..100) through a short animation, with the percentage in the middle.
 */
package cjh.WaveProgressBarlibrary;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.wave.WaveAnimatorUpdateListener;

public class WaveProgressBar extends View {
    /** The level drawn now (percent); the animation moves it to the progress set. */
    public int animationValue;
    public boolean isAnimating;
    private int progress;
    private ValueAnimator animator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circle = new Path();

    public WaveProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(animationValue, this.progress);
        animator.setDuration(300);
        animator.addUpdateListener(new WaveAnimatorUpdateListener(this));
        isAnimating = true;
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        isAnimating = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()), radius = size / 2, cx = getWidth() / 2f, cy = getHeight() / 2f;
        circle.reset();
        circle.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#1A3E96F7"));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(Color.parseColor("#3E96F7"));
        canvas.drawRect(cx - radius, cy + radius - size * animationValue / 100f, cx + radius, cy + radius, paint);
        canvas.restore();
        paint.setColor(animationValue > 55 ? Color.WHITE : Color.parseColor("#3E96F7"));
        paint.setTextSize(radius / 2.5f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(animationValue + "%", cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        if (animationValue == progress) {
            isAnimating = false;
        }
    }
}
