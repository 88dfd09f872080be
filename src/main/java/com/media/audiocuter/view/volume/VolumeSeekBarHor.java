/*
 * Draws a horizontal volume slider: a bar split into gradient sections between neighbouring
 * colors, a draggable thumb bitmap, and a percentage label that follows the thumb. The scale runs
 * from 50 % at the left end of the track, through 100 % at its centre, to 200 % at the right end.
 * onDraw records values that onTouchEvent then relies on: the thumb rectangle used for
 * hit-testing, the right thumb limit, and the section ends that pick the label color.
 * onSizeChanged turns the stored progress into a thumb position. A ProgressCallback hears each
 * change, flagged as user-made for drags and not for setProgress.
 */
package com.media.audiocuter.view.volume;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.ui.seek.callback.ProgressCallback;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class VolumeSeekBarHor extends View {

    /**
     * Left edge of a thumb centred on the track start, sidePadding / 2; drags cannot move the
     * thumb further left.
     */
    public float minThumbLeft;
    public final float barTop;
    public final float barBottom;
    /**
     * Right edge of a thumb centred on the track end, recomputed in each onDraw from the measured
     * width; drags clamp to it.
     */
    public float maxThumbRight;
    public Paint barPaint;
    public final float thumbBottom;
    public RectF thumbRect;
    public int progress;
    public final ArrayList<String> colors;
    /**
     * onDraw writes half the first section width, onSizeChanged writes half the track length, and
     * onTouchEvent writes the track centre x. Only the value written just before it in
     * onTouchEvent is read, by the right-half scale.
     */
    public float midpoint;
    public float thumbRight;
    public final int sidePadding;
    public float labelX;
    /**
     * Baseline of the percentage label, labelPadding above the top of the bar.
     */
    public final float labelY;
    public final float labelPadding;
    public ProgressCallback volumeListener;
    public float controlHeight;
    /**
     * Right ends of the three drawn sections, set in onDraw and compared with the touch x to
     * choose the label color.
     */
    public float firstSegmentEnd;
    public float thirdSegmentEnd;
    public final Bitmap thumbBitmap;
    public float secondSegmentEnd;
    public float progressScale;
    /**
     * Set by the hit test on each ACTION_DOWN; move events reposition the thumb only while it is
     * true.
     */
    public boolean dragging;
    public float trackLength;
    public final Paint textPaint;
    public float thumbLeft;
    public float thumbTop;

    public VolumeSeekBarHor(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Resources resources = context.getResources();
        // Pixel sizes are dp values multiplied by the display density and truncated to int.
        this.controlHeight = (int) (38.0f * (float) resources.getDisplayMetrics().density);
        Resources resources2 = context.getResources();
        this.labelPadding = (int) (14.0f * (float) resources2.getDisplayMetrics().density);
        this.barTop = this.controlHeight;
        Resources resources3 = context.getResources();
        // The bar is 6dp tall and starts at controlHeight, which leaves the space above it for the
        // label.
        this.barBottom = ((int) (((float) resources3.getDisplayMetrics().density) * 6.0f)) + this.barTop;
        Resources resources4 = context.getResources();
        this.sidePadding = (int) (40.0f * (float) resources4.getDisplayMetrics().density);
        this.barPaint = new Paint();
        this.colors = CollectionsKt.arrayListOf("#3EF7BE", "#3E96F7", "#DBFE68", "#FF8181");
        this.thumbBitmap = BitmapFactory.decodeResource(context.getResources(), 2131231004);
        float trackLeft = 0.0f;
        float thumbCenterX = trackLeft + ((float) (this.sidePadding / 2));
        Bitmap bitmap = this.thumbBitmap;

        // The thumb starts centred on the track start, which is also its leftmost allowed
        // position.
        float tLeft = thumbCenterX - (float) (bitmap.getWidth() / 2);
        this.thumbLeft = tLeft;
        this.minThumbLeft = tLeft;
        Bitmap bitmap1 = this.thumbBitmap;
        float tTop = this.barTop + this.barBottom;
        // Centres the thumb vertically on the bar: half of barTop + barBottom, minus half the
        // bitmap height.
        this.thumbTop = (tTop / (float) 2) - (float) (bitmap1.getHeight() / 2);
        float tRight = this.thumbLeft;
        Bitmap bitmap2 = this.thumbBitmap;
        this.thumbRight = tRight + (float) bitmap2.getWidth();
        Bitmap bitmap3 = this.thumbBitmap;
        this.thumbBottom = this.thumbTop + (float) bitmap3.getHeight();
        this.labelY = this.controlHeight - this.labelPadding;
        this.labelX = (float) ((this.thumbRight + this.thumbLeft) / (float) 2);
        // A starting progress of 100 puts the thumb at the view centre once onSizeChanged runs.
        this.progress = 100;
        this.textPaint = new Paint();
        this.textPaint.setColor(Color.parseColor(this.colors.get(0)));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // trackEnd is the x of the track's right end; adding half the bitmap width gives the right
        // thumb limit.
        int trackEnd = this.getMeasuredWidth() - (this.sidePadding / 2);
        Bitmap bitmap = this.thumbBitmap;

        this.maxThumbRight = (float) (trackEnd + (bitmap.getWidth() / 2));
        // All operands are int, so the section width is truncated. With 4 colors there are 3
        // sections; for example, width 1000 and padding 120 give 880 / 3 = 293.
        float staticCols = (this.getMeasuredWidth() - this.sidePadding) / (this.colors.size() - 1);
        int i = this.colors.size();
        // Each section of the bar is a gradient between two neighbouring colors; the outer ends are rounded.
        for(int i1 = 1; i1 < i; ++i1) {
            int ci = Color.parseColor(this.colors.get(i1 - 1));
            int cf = Color.parseColor(this.colors.get(i1));
            LinearGradient gradient = new LinearGradient(((float) (i1 - 1)) * staticCols, 0.0f, ((float) i1) * staticCols, 0.0f, ci, cf, Shader.TileMode.REPEAT);
            this.barPaint.setShader(gradient);
            // The first section is drawn rounded, then again as a plain rectangle starting 8px in.
            // This squares its right corners and leaves only the left end rounded.
            if(i1 == 1) {
                this.firstSegmentEnd = staticCols * ((float) i1);
                RectF firstRect = new RectF((((float) (i1 - 1)) * staticCols) + ((float) (this.sidePadding / 2)), this.barTop, ((float) i1) * staticCols, this.barBottom);
                canvas.drawRoundRect(firstRect, 10.0f, 10.0f, this.barPaint);
                canvas.drawRect(new RectF((((float) (i1 - 1)) * staticCols) + 8.0f + ((float) (this.sidePadding / 2)), this.barTop, ((float) i1) * staticCols, this.barBottom), this.barPaint);
            }
            else if(i1 == 2) {
                this.midpoint = ((float) (i1 - 1)) * staticCols / 2.0f;
                this.secondSegmentEnd = ((float) i1) * staticCols;
                canvas.drawRect(new RectF(((float) (i1 - 1)) * staticCols, this.barTop, ((float) i1) * staticCols, this.barBottom), this.barPaint);
            }
            else if(i1 == 3) {
                // The last section and its gradient extend sidePadding / 2 past 3 * staticCols.
                // The plain rectangle stops 8px short of that end, so only the right end stays
                // rounded.
                RectF lastRect = new RectF(((float) (i1 - 1)) * staticCols, this.barTop, (((float) i1) * staticCols) + ((float) (this.sidePadding / 2)), this.barBottom);
                this.barPaint.setShader(new LinearGradient(((float) (i1 - 1)) * staticCols, 0.0f, (((float) i1) * staticCols) + ((float) (this.sidePadding / 2)), 0.0f, ci, cf, Shader.TileMode.REPEAT));
                this.thirdSegmentEnd = (((float) i1) * staticCols) + ((float) (this.sidePadding / 2));
                canvas.drawRoundRect(lastRect, 10.0f, 10.0f, this.barPaint);
                canvas.drawRect(new RectF(((float) (i1 - 1)) * staticCols, this.barTop, (((float) i1) * staticCols) - 8.0f + ((float) (this.sidePadding / 2)), this.barBottom), this.barPaint);
            }
        }
        // Rebuilt on each draw; ACTION_DOWN hit-tests against this rectangle.
        this.thumbRect = new RectF(this.thumbLeft, this.thumbTop, this.thumbRight, this.thumbBottom);
        canvas.drawBitmap(this.thumbBitmap, null, this.thumbRect, null);
        Paint paint = this.textPaint;
        Context ctxT = this.getContext();
        Resources resources = ctxT.getResources();
        paint.setTextSize((int) (12.0f * (float) resources.getDisplayMetrics().density));
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(this.progress + "%", this.labelX, this.labelY, this.textPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Derives thumb coordinates from the stored progress for the new size; progress 100
        // centres the thumb on the view.
        int p = this.progress;
        if(p == 100) {
            float mW2 = (float) (this.getMeasuredWidth() / 2);
            Bitmap bitmap = this.thumbBitmap;
            this.thumbLeft = mW2 - (float) (bitmap.getWidth() / 2);

            this.thumbRight = this.thumbLeft + (float) bitmap.getWidth();
            this.labelX = (float) ((this.thumbRight + this.thumbLeft) / 2.0f);
        }
        else {
            // mw2 is half the track length; below 100, each percent above 50 moves the thumb
            // centre by mw2 / 50 px. With width 1000 and padding 120, mw2 is 440, so progress 75
            // gives 25 * 8.8 + 60 = 280.
            float mw2 = ((float) (this.getMeasuredWidth() / 2)) - ((float) (this.sidePadding / 2));
            this.midpoint = mw2;
            if(this.progress < 100) {
                float newLeft = ((float) (this.progress - 50)) * (mw2 / 50.0f) + ((float) (this.sidePadding / 2));
                Bitmap bitmap2 = this.thumbBitmap;
                this.thumbLeft = newLeft - (float) (bitmap2.getWidth() / 2);

                this.thumbRight = this.thumbLeft + ((float) bitmap2.getWidth());
            }
            else {
                this.trackLength = (float) (this.getMeasuredWidth() - this.sidePadding);
                // For example, width 1000, padding 120 and progress 150 give a thumb centre of
                // 4.4 * 150 + 60 = 720.
                float newLeft = (this.trackLength / 200.0f) * ((float) this.progress) + ((float) (this.sidePadding / 2));
                Bitmap bitmap3 = this.thumbBitmap;
                this.thumbLeft = newLeft - (float) (bitmap3.getWidth() / 2);

                this.thumbRight = this.thumbLeft + ((float) bitmap3.getWidth());
            }
            int p1 = this.progress;
            this.labelX = (this.thumbRight + this.thumbLeft) / 2.0f;
            // Label color by progress band: up to 77 takes the first color, up to 120 the second,
            // 200 or more the fourth, otherwise the third. The progress 100 branch above leaves
            // the color untouched.
            if(p1 <= 77) {
                this.textPaint.setColor(Color.parseColor(this.colors.get(0)));
            }
            else if(p1 <= 120) {
                this.textPaint.setColor(Color.parseColor(this.colors.get(1)));
            }
            else if(p1 > 199) {
                this.textPaint.setColor(Color.parseColor(this.colors.get(3)));
            }
            else {
                this.textPaint.setColor(Color.parseColor(this.colors.get(2)));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int action = event.getAction();
        // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; any other action only returns true.
        if(action != 0) {
            if(action == 2 && this.dragging) {
                Bitmap bitmap = this.thumbBitmap;

                // Centres the thumb on the touch x, then clamps it between minThumbLeft and
                // maxThumbRight while keeping its width.
                this.thumbLeft = x - (float) (bitmap.getWidth() / 2);
                Bitmap bitmap1 = this.thumbBitmap;

                this.thumbRight = this.thumbLeft + (float) bitmap1.getWidth();
                if(this.thumbLeft <= this.minThumbLeft) {
                    this.thumbLeft = this.minThumbLeft;
                    Bitmap bitmap2 = this.thumbBitmap;

                    this.thumbRight = this.thumbLeft + ((float) bitmap2.getWidth());
                }
                if(this.thumbRight >= this.maxThumbRight) {
                    this.thumbRight = this.maxThumbRight;
                    Bitmap bitmap3 = this.thumbBitmap;

                    this.thumbLeft = this.thumbRight - ((float) bitmap3.getWidth());
                }
                float trackStart = ((float) (this.sidePadding / 2));
                float p = (this.thumbRight + this.thumbLeft) / 2.0f;
                int halfTrack = (this.getMeasuredWidth() - this.sidePadding) / 2;
                float center = halfTrack + ((float) (this.sidePadding / 2));
                this.midpoint = center;
                // Left half of the track maps to 50..100 %, right half to 100..200 %.
                if(p >= trackStart && p <= center) {
                    // With width 1000 and padding 120, trackStart is 60 and the centre is 500, so
                    // a thumb centre of 280 gives round(220 * 50 / 440) + 50 = 75.
                    float scale = 50.0f / (center - trackStart);
                    this.progressScale = scale;
                    this.progress = Math.round((p - trackStart) * scale) + 50;
                }
                else {
                    float trackEndX = ((float) this.getMeasuredWidth()) - ((float) (this.sidePadding / 2));
                    if(p >= center && p <= trackEndX) {
                        // Divides by the right half's length, track end minus centre, but measures
                        // from trackStart, so the result runs from 100 at the centre to 200 at the
                        // end; for example, 720 gives round(660 * 100 / 440) = 150.
                        float scale = 100.0f / (((float) this.getMeasuredWidth()) - ((float) (this.sidePadding / 2)) - this.midpoint);
                        this.progressScale = scale;
                        this.progress = Math.round((p - trackStart) * scale);
                    }
                }
                // Forces exactly 200 when the rounded thumb centre equals the track end x.
                if(Math.round(p) == this.getMeasuredWidth() - (this.sidePadding / 2)) {
                    this.progress = 200;
                }
                ProgressCallback listener = this.volumeListener;
                if(listener != null) {
                    listener.onProgress(this.progress, true);
                }
                this.labelX = (this.thumbRight + this.thumbLeft) / 2.0f;
                // The label color follows the raw touch x, not the clamped thumb. An x exactly on
                // a section end matches no range and falls through to the last color.
                if(x < this.firstSegmentEnd) {
                    this.textPaint.setColor(Color.parseColor(this.colors.get(0)));
                }
                else if(x > this.firstSegmentEnd && x < this.secondSegmentEnd) {
                    this.textPaint.setColor(Color.parseColor(this.colors.get(1)));
                }
                else if(x > this.secondSegmentEnd && x < this.thirdSegmentEnd) {
                    this.textPaint.setColor(Color.parseColor(this.colors.get(2)));
                }
                else {
                    this.textPaint.setColor(Color.parseColor(this.colors.get(3)));
                }
                this.invalidate();
            }
        }
        else {
            Context ctxT = this.getContext();
            Resources resources = ctxT.getResources();
            // Hit-test margin of 20dp around the last drawn thumb rectangle.
            int thresh = (int) (20.0f * (float) resources.getDisplayMetrics().density);
            RectF rect = this.thumbRect;
            // Dragging starts only when the touch lands near the thumb.
            this.dragging = x > rect.left - ((float) thresh) && x < rect.right + ((float) thresh) && y > rect.top - ((float) thresh) && y < rect.bottom + ((float) thresh);
        }
        // Returning true for every event, ACTION_DOWN included, keeps the following move events
        // coming to this view.
        return true;
    }

    /**
     * Updates the label text and notifies with fromUser false. Thumb coordinates stay as they are,
     * since only onSizeChanged derives them from progress.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        ProgressCallback listener = this.volumeListener;
        if(listener != null) {
            listener.onProgress(progress, false);
        }
        this.invalidate();
    }

    public void setVolumeListener(ProgressCallback listener) {
        this.volumeListener = listener;
    }
}
