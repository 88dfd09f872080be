/*
 * Draws a vertical level meter of sixteen segments, four per color, each split into a left and a
 * right bar around a central gap, with the percentage printed above. Segments above the current
 * progress are painted over in grey, so the lit part grows from the bottom. Dragging maps the
 * upper half of the meter to 100..200 % and the lower half to 50..100 %, using the lowest segment
 * bottom and the midpoint y that onDraw records. Changes reach a ProgressCallback, marked as
 * user-made for drags and not for setProgress.
 */
package com.media.audiocuter.view.volume;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import app.ui.seek.callback.ProgressCallback;
import app.media.util.TimeFormatter;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class VolumeSeekBarVer extends View {

    public final int segmentHeight_state;
    public final float centerGap_state;
    public final int segmentGap_state;
    public final int segmentSpacing_state;
    public int progress;
    public Paint barPaint;
    public int topPadding;
    /**
     * Percent per segment: 12.5 in the upper eight (100 % over 8 segments) and 6.25 in the lower
     * eight (50 % over 8).
     */
    public final float halfStepHeight;
    public final float stepHeight;
    /**
     * Bottom of the last segment drawn, the lowest one; onTouchEvent treats it as the 50 % point.
     */
    public float segmentBottom_state;
    /**
     * y of the gap between the 8th and 9th segments, the 100 % point; onDraw replaces the
     * constructor's value.
     */
    public float midpointY_state;
    public ProgressCallback volumeListener;
    public final ArrayList<String> colors;
    public final int trackTop;
    public Paint textPaint;

    public VolumeSeekBarVer(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.topPadding = TimeFormatter.dpToPx(context, 20);
        this.segmentGap_state = TimeFormatter.dpToPx(context, 5);
        // trackTop is the 200 % point for touch input.
        this.trackTop = this.topPadding + this.segmentGap_state;
        this.centerGap_state = TimeFormatter.dpToPx(context, 2);
        this.textPaint = new Paint();
        this.barPaint = new Paint();
        this.progress = 100;
        this.stepHeight = 12.5f;
        this.halfStepHeight = 6.25f;
        this.segmentSpacing_state = TimeFormatter.dpToPx(context, 4);
        this.segmentHeight_state = TimeFormatter.dpToPx(context, 4);
        this.colors = CollectionsKt.arrayListOf("#3EF7BE", "#3E96F7", "#DBFE68", "#FF8181");
        this.midpointY_state = (this.segmentHeight_state + this.segmentSpacing_state + this.trackTop);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // textPaint is also used for the segment colors, so it is reset before the label is drawn.
        this.textPaint.setColor(-1);
        Paint paint = this.textPaint;
        Context context = this.getContext();
        Resources resources = context.getResources();
        paint.setTextSize((float)((int)(12.0F * (float)resources.getDisplayMetrics().density)));
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(this.progress + "%", (float)this.getMeasuredWidth() / 2.0F, (float)this.topPadding + 0.0F, this.textPaint);
        float height = (float)this.trackTop;
        float midX = (float)this.getMeasuredWidth() / 2.0F;
        int size = this.colors.size();

        // Four segments per color, from the last color at the top to the first at the bottom.
        int ib;
        for(int i = 0; i < size; i++) {
            for(ib = 0; ib <= 3; ++ib) {
                String color = this.colors.get(this.colors.size() - 1 - i);
                this.textPaint.setColor(Color.parseColor(color));
                // height advances before each segment, so the first segment's top sits one segment
                // height plus spacing below trackTop.
                height += (float)(this.segmentHeight_state + this.segmentSpacing_state);
                this.segmentBottom_state = height + (float)this.segmentHeight_state;
                // After the 8th segment (the fourth of the second color), the midpoint is placed
                // halfway into the spacing below it.
                if (i == 1 && ib == 3) {
                    this.midpointY_state = this.segmentBottom_state + (float)(this.segmentSpacing_state / 2);
                }

                canvas.drawRect(new RectF(0.0F, height, midX - this.centerGap_state, this.segmentBottom_state), this.textPaint);
                canvas.drawRect(new RectF(midX + this.centerGap_state, height, (float)this.getMeasuredWidth(), this.segmentBottom_state), this.textPaint);
            }
        }

        height = (float)this.trackTop;
        midX = (float)this.getMeasuredWidth() / 2.0F;
        this.barPaint.setColor(-7829368);
        ib = 1;

        // Grey out the segments above the current level.
        while(ib <= 16) {
            height += (float)(this.segmentHeight_state + this.segmentSpacing_state);
            if (ib < 9) {
                // Upper eight: segment ib stays grey while 200 - ib * 12.5 >= progress. Progress
                // 150 greys segments 1 to 4 and returns at 5 (137.5).
                if (!((float)200 - ((float)ib * this.stepHeight) >= (float)this.progress)) {
                    // Thresholds fall as ib grows, so once one segment is lit, all below it are
                    // lit and drawing can end.
                    return;
                }

                canvas.drawRect(0.0F, height, midX - this.centerGap_state, height + (float)this.segmentHeight_state, this.barPaint);
                canvas.drawRect(midX + this.centerGap_state, height, (float)this.getMeasuredWidth(), height + (float)this.segmentHeight_state, this.barPaint);
            } else {
                // Lower eight: grey while 100 - (ib - 8) * 6.25 > progress. Progress 75 greys
                // segments 9 to 11 and returns at 12, since 75 is not > 75; at progress 50 only
                // the 16th segment stays lit.
                if (!((float)100 - (float)(ib - 8) * this.halfStepHeight > (float)this.progress)) {
                    return;
                }

                canvas.drawRect(0.0F, height, midX - this.centerGap_state, height + (float)this.segmentHeight_state, this.barPaint);
                canvas.drawRect(midX + this.centerGap_state, height, (float)this.getMeasuredWidth(), height + (float)this.segmentHeight_state, this.barPaint);
            }

            ++ib;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        event.getX();
        float moveY = event.getY();
        // Only ACTION_MOVE changes progress; every event still reaches the parent request below.
        if (event.getAction() == 2) {
            float lastProgress;
            float mid;
            label40: {
                mid = this.midpointY_state;
                lastProgress = this.segmentBottom_state;
                if (moveY >= mid && moveY <= lastProgress) {
                    // Lower half: with mid 160 and bottom 230, y 195 gives (35 / 70) * 50 + 50 =
                    // 75; the int cast truncates.
                    this.progress = (int)((lastProgress - moveY) / (lastProgress - mid) * (float)50) + 50;
                } else {
                    // Outside both halves, a y below the bottom gives 50 and a y above trackTop
                    // gives 200. The break skips only the formula, so the listener is still
                    // notified.
                    if (!(moveY <= mid) || !(moveY >= (float)this.trackTop)) {
                        if (moveY > lastProgress) {
                            this.progress = 50;
                        } else if (moveY < (float)this.trackTop) {
                            this.progress = 200;
                        }
                        break label40;
                    }

                    // Upper half: with trackTop 100 and mid 160, y 130 gives (30 / 60) * 100 + 100
                    // = 150.
                    this.progress = (int)((mid - moveY) / (mid - (float)this.trackTop) * (float)100) + 100;
                }
            }

            ProgressCallback listener = this.volumeListener;
            if (listener != null) {
                boolean fromUser = true;
                listener.onProgress(this.progress, fromUser);
            }

            this.invalidate();
        }

        ViewParent parent = this.getParent();
        if (parent != null) {
            // Asks the parent on every event not to intercept, so a scrolling container does not
            // take over the vertical drag.
            parent.requestDisallowInterceptTouchEvent(true);
        }

        return true;
    }

    /**
     * Notifies with fromUser false; the redraw recomputes which segments are grey from the new
     * value.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        ProgressCallback listener = this.volumeListener;
        if (listener != null) {
            listener.onProgress(progress, false);
        }

        this.invalidate();
    }

    public void setVolumeListener(ProgressCallback listener) {
        this.volumeListener = listener;
    }
}
