/*
 * Stand-in for com.xw.repo.BubbleSeekBar (the bubbleseekbar library is not served here): a plain horizontal seek bar
 * from bsb_min to bsb_max (0..100 by default) whose value shows above the thumb, with the members the app calls.
 */
package com.xw.repo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mp3cutter.mixaudio.musiceditor.R;

/**
 * Unlike the library, the value is drawn as plain text above the thumb, with no bubble that pops
 * up; only bsb_min, bsb_max and bsb_progress are read, and there are no section marks or colour
 * attributes.
 */
public class BubbleSeekBar extends View {
    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    private final float min;
    private final float max;
    private float progress;
    private OnProgressChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BubbleSeekBar);
        min = array.getFloat(R.styleable.BubbleSeekBar_bsb_min, 0);
        max = array.getFloat(R.styleable.BubbleSeekBar_bsb_max, 100);
        progress = array.getFloat(R.styleable.BubbleSeekBar_bsb_progress, min);
        array.recycle();
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public void setProgress(float value) {
        change(value, false);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    private void change(float value, boolean fromUser) {
        progress = Math.max(min, Math.min(max, value));
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), progress, fromUser);
            listener.getProgressOnFinally(this, getProgress(), progress, fromUser);
        }
        invalidate();
    }

    private float thumbRadius() {
        return 8 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize((int) (40 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = thumbRadius(), right = getWidth() - thumbRadius(), y = getHeight() * 2 / 3f;
        float x = left + (right - left) * (progress - min) / (max - min);
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(left, y, right, y, paint);
        paint.setColor(Color.parseColor("#3E96F7"));
        canvas.drawLine(left, y, x, y, paint);
        canvas.drawCircle(x, y, thumbRadius(), paint);
        canvas.drawText(String.valueOf(getProgress()), x, y - 2 * thumbRadius(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float left = thumbRadius(), right = getWidth() - thumbRadius();
        // Any touch on the bar moves the thumb to that spot; by default the library seeks only
        // when the thumb itself is dragged, unless touch-to-seek is set.
        change(min + (max - min) * (event.getX() - left) / Math.max(1, right - left), true);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            listener.getProgressOnActionUp(this, getProgress(), progress);
        }
        return true;
    }
}
