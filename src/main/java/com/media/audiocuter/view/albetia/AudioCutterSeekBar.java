/*
 * Draws an audio waveform with a selectable cut range and a playback marker, and turns touches
 * into changes of those positions. Positions are kept in progress units of a tenth of a second,
 * and every horizontal pixel comes from mapping progress onto usableWidth around cutFocusProgress,
 * which sits at the view's centre. setSoundFile turns frame gains into normalised bar heights in
 * soundValues, and onDraw paints them with borders, handles and time labels. onTouchEvent decides
 * on touch-down which item is grabbed, and drags move either a per-item scrollOffset or the
 * centred progress through MoveListener. On touch-up the final pixel is converted back to progress
 * and reported, multiplied by 100, to the SeekBarCallback.
 */
package com.media.audiocuter.view.albetia;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.mp3cutter.mixaudio.musiceditor.R;

import app.audio.files.EffectAttrs;
import app.waveform.SoundFile;
import app.audio.files.core.gesture.detector.ScaleDetector;
import app.view.seek.SeekBarCallback;
import app.view.seek.SeekBarEndListener;
import app.audio.files.view.seek.SeekBarUpdateListener;
import app.util.FileNameUtils;
import timber.log.Timber;
import kotlin.math.MathKt;

/**
 * Vertically the view stacks topMargin for the marker and labels, waveHeight for the waveform, and
 * bottomMargin below, with the handle bitmaps resting on the bottom margin.
 */
public final class AudioCutterSeekBar extends View {
    /**
     * Normalised bar heights, each in 0..1, filled by setSoundFile and read by index in onDraw.
     */
    public double[] soundValues;
    public SeekBarCallback listener;
    public final int handleWidth;
    public final int handleHeight;

    public int labelPadding;
    public int handlePadding;
    public int startProgress;
    public int endProgress;
    /**
     * Playback marker position in progress units, clamped to 0..maxProgress by setProgress.
     */
    public int progress;
    public SoundFile soundFile;
    public int maxProgress;
    /**
     * Pixel length that the whole 0..maxProgress range spans: the measured width minus four handle
     * widths, times zoom; it is recomputed in onMeasure and onConfigurationChanged because it
     * depends on the measured width.
     */
    public float usableWidth;
    public long touchDownTime;
    /**
     * Pixels the currently dragged handle or marker has moved from its committed position;
     * progressToPixel adds it only for that item, and it is reset to 0 on touch-down and touch-up.
     */
    public float scrollOffset;
    public float currentFocusX = 0;
    /**
     * Bounds for scrollOffset set on touch-down, so a dragged start handle stays between 0 and
     * MINIUM_DURATION before the end, the end handle between MINIUM_DURATION after the start and
     * maxProgress, and the marker inside 0..maxProgress.
     */
    public float minOffset, maxOffset;
    /**
     * cutFocusProgress is the progress shown at the horizontal centre of the view;
     * oldCutFocusProgress is its value at the last touch-down, so pixelToProgress measures a
     * scroll against the layout that was on screen when the finger went down.
     */
    public int oldCutFocusProgress, cutFocusProgress;
    public float zoom = 1.0f;

    public int textColor;
    public int waveColor = Color.BLUE;
    public int dimColor = Color.GRAY;

    public float textSize;
    public final Paint textPaint;
    public final Rect textBounds = new Rect();
    public Bitmap focusBitmap;
    public Bitmap startHandleBitmap;
    public Bitmap endHandleBitmap;
    public Paint borderPaint, startLinePaint, endLinePaint, wavePaint;
    public int waveHeight;
    public int topMargin;
    public int bottomMargin;
    public Paint bitmapPaint;
    /**
     * Holds one of the MOVE_STATE constants; -1 (MOVE_STATE_RELEASE_NOTHING) means no touch is
     * being tracked.
     */
    public int touchState = -1;

    /**
     * Reads colours, text size and the three progress values from the styled attributes by index
     * into EffectAttrs.MyAudioCutting, forcing maxProgress to at least 20 and defaulting
     * endProgress to it; without attributes it starts with a 20-unit range. waveHeight is set to
     * 140 dp and then to 120 dp before the constructor returns, and usableWidth is worked out
     * again in onMeasure once the width is known.
     */
    public AudioCutterSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        new RectF();
        // focus marker, start handle and end handle drawables
        focusBitmap = BitmapFactory.decodeResource(getContext().getResources(), 2131230994);
        startHandleBitmap = BitmapFactory.decodeResource(getContext().getResources(), 2131230995);
        endHandleBitmap = BitmapFactory.decodeResource(getContext().getResources(), 2131230992);

        FileNameUtils.dpToPx(1, getContext());
        labelPadding = FileNameUtils.dpToPx(2, getContext());
        handlePadding = FileNameUtils.dpToPx(4, getContext());

        waveHeight = FileNameUtils.dpToPx(140, getContext());
        topMargin = FileNameUtils.dpToPx(54, getContext());
        bottomMargin = FileNameUtils.dpToPx(12, getContext());

        // These start-handle sizes are used for the end handle's hit zone and placement as well.
        handleWidth = startHandleBitmap.getWidth();
        handleHeight = startHandleBitmap.getHeight();

        usableWidth = (getMeasuredWidth() - 4 * handleWidth) * zoom;//chỉ số pixel hiển thị trong view
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint = new Paint();
        borderPaint = new Paint();
        startLinePaint = new Paint();
        endLinePaint = new Paint();
        wavePaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, EffectAttrs.MyAudioCutting);
            waveColor = attributes.getColor(0, Color.BLUE);
            dimColor = attributes.getColor(2, Color.GRAY);
            textColor = attributes.getColor(6, Color.WHITE);
            textSize = attributes.getDimension(7, FileNameUtils.toPixelSize(12.0f, context));
            maxProgress = attributes.getInt(1, 11);
            maxProgress = Math.max(maxProgress, 20);
            progress = attributes.getInt(5, 0);
            startProgress = attributes.getInt(4, 0);
            endProgress = attributes.getInt(3, maxProgress);
            attributes.recycle();
        } else {
            textSize = FileNameUtils.toPixelSize(16.0f, context);
            textColor = Color.WHITE;
            maxProgress = 20;
            endProgress = 20;
        }
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(false);
        borderPaint.setAntiAlias(false);
        borderPaint.setStrokeWidth(FileNameUtils.dpToPxFloat(1, context));
        borderPaint.setColor(context.getColor(R.color.md_grey_500));

        startLinePaint.setAntiAlias(false);
        startLinePaint.setStrokeWidth(FileNameUtils.dpToPxFloat(2, context));
        startLinePaint.setColor(Color.WHITE);

        endLinePaint.setAntiAlias(false);
        endLinePaint.setStrokeWidth(FileNameUtils.dpToPxFloat(2, context));
        endLinePaint.setColor(context.getColor(R.color.md_blue_500));

        wavePaint = new Paint();
        wavePaint.setAntiAlias(false);
        wavePaint.setColor(waveColor);

        waveHeight = FileNameUtils.dpToPx(120, getContext());
        // Move and release events are handed to scaleDetector, which calls back into MoveListener
        // to scroll or drag.
        ScaleDetector.ScaleDetectorListener scaleListener = new MoveListener();
        scaleDetector = new ScaleDetector(context, scaleListener);
    }

    /**
     * Converts a view x to progress against the centring captured at touch-down rather than the
     * current one. Example: width 1000, usableWidth 800, maxProgress 600 and old focus 300 give an
     * old start pixel of -100, so x 500 maps to (500 - 100) / 800 * 600 = 300.
     */
    public static final int pixelToProgress(AudioCutterSeekBar bar, float x) {
        return MathKt.roundToInt((x + bar.getOldStartPixel()) / bar.usableWidth * bar.maxProgress);
    }

    /**
     * Same centring as getStartPixel, but from oldCutFocusProgress and not rounded.
     */
    private float getOldStartPixel() {
        return oldCutFocusProgress * usableWidth / maxProgress - getMeasuredWidth() / 2;
    }

    /**
     * Pixel of the full usableWidth strip that lands on the view's left edge, chosen so
     * cutFocusProgress falls at the centre. With usableWidth 800, maxProgress 600, focus 300 and
     * width 1000 this is 400 - 500 = -100, so progress 0 is drawn 100 px in from the left; the
     * half-width is an integer division.
     */
    private int getStartPixel() {
        // px mà quyết định giữa, scroll ở màn
        return MathKt.roundToInt(cutFocusProgress * usableWidth / maxProgress - getMeasuredWidth() / 2);
    }

    /**
     * Keeps endProgress inside maxProgress, also replacing the -1 value, and pushes startProgress
     * to five units below the end when it reaches or passes it; e.g. max 600, end 700, start 650
     * becomes end 600, start 595.
     */
    public final void clampProgress() {
        if (endProgress == -1 || endProgress > maxProgress)
            endProgress = maxProgress;
        if (startProgress >= endProgress)
            startProgress = endProgress - 5;
    }

    /**
     * Formats progress as minutes, seconds and tenths and centres the text on pos with baseline y,
     * subtracting the measured width's half and the left bearing from getTextBounds. Example: 754
     * gives tenth 4, 75 s wrapped to 15 s and 1 min, so 01:15.4; 6123 gives 10:12.3 because
     * minutes of ten or more are not zero-padded.
     */
    public final void drawTimeLabel(Canvas canvas, int progress, float pos, float y) {
        String label;
        int tenth = progress % 10;
        int seconds = (progress / 10) % 60;
        int minutes = (progress / 10) / 60;
        if (minutes < 10) {
            label = String.format("%02d:%02d.%d", minutes, seconds, tenth);
        } else {
            label = String.format("%d:%02d.%d", minutes, seconds, tenth);
        }
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.getTextBounds(label, 0, label.length(), textBounds);
        canvas.drawText(label, pos - textBounds.width() / 2.0f - textBounds.left, y, textPaint);
    }

    /**
     * Inverse of progressToPixel for an item without scrollOffset, using the current centring;
     * onDraw uses it to label a dragged item by where it is drawn, and touch-up uses it to commit
     * the dropped position.
     */
    public final int xToProgress(float x) {
        return MathKt.roundToInt((x + getStartPixel()) / usableWidth * maxProgress);
    }

    /**
     * Maps progress to a view x as the value's share of usableWidth minus getStartPixel; e.g. 150
     * with usableWidth 800, max 600 and start pixel -100 gives 200 + 100 = 300. handle says which
     * item asks: 1 the start handle, 0 the end handle, 2 the marker, and scrollOffset is added
     * only when that item is being dragged (the marker also under MOVE_STATE_LEFT); -1 never gets
     * it and so yields the committed position.
     */
    public final int progressToPixel(int handle, int value) {
        float offset = 0.0f;
        int startPixel = getStartPixel();
        if ((handle == 1 && touchState == MOVE_STATE_START) ||//Start handle
                (handle == 0 && touchState == MOVE_STATE_END) ||
                (handle == 2 && touchState == MOVE_STATE_LEFT) ||
                (handle == 2 && touchState == MOVE_STATE_CURRENT))
            offset = scrollOffset;
        return MathKt.roundToInt(offset + (usableWidth * value / maxProgress) - startPixel);
    }

    /**
     * duration is in milliseconds and is divided by 100 into progress units; the range is reset to
     * the whole file and the view centred on its midpoint. Example: 60000 gives maxProgress and
     * endProgress 600 and focus 300; anything under 1000 throws.
     */
    public void setDuration(int duration) {
        Timber.d("SetDuration: " + duration, new Object[0]);
        if (!(duration >= 1000)) {
            throw new IllegalArgumentException("duration must larger than 1s.".toString());
        }
        maxProgress = duration / 100;
        endProgress = duration / 100;

        cutFocusProgress = duration / 200;
        oldCutFocusProgress = duration / 200;
        currentFocusX = progressToPixel(-1, cutFocusProgress);

        clampProgress();
        invalidate();
    }

    /**
     * usableWidth and the focus pixel depend on the measured width, so they are refreshed here as
     * well as in onMeasure.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        usableWidth = (getMeasuredWidth() - 4 * handleWidth) * zoom;//chỉ số pixel hiển thị trong view
        currentFocusX = progressToPixel(-1, cutFocusProgress);
    }

    /**
     * onDetachedFromWindow recycles all three bitmaps, so a view attached again needs fresh copies
     * before onDraw uses them; null or recycled ones are decoded again.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (focusBitmap == null || focusBitmap.isRecycled())
            focusBitmap = BitmapFactory.decodeResource(getContext().getResources(), 2131230994);
        if (startHandleBitmap == null || startHandleBitmap.isRecycled())
            startHandleBitmap = BitmapFactory.decodeResource(getContext().getResources(), 2131230995);
        if (endHandleBitmap == null || endHandleBitmap.isRecycled())
            endHandleBitmap = BitmapFactory.decodeResource(getContext().getResources(), 2131230992);
    }

    /**
     * Frees the bitmap memory when the view leaves the window; onAttachedToWindow reloads it.
     */
    @Override
    public void onDetachedFromWindow() {
        if (focusBitmap != null)
            focusBitmap.recycle();
        if (startHandleBitmap != null)
            startHandleBitmap.recycle();
        if (endHandleBitmap != null)
            endHandleBitmap.recycle();
        super.onDetachedFromWindow();
    }

    /**
     * Paints the waveform first, then the frame, the marker and range lines, the handle bitmaps
     * and three time labels, so lines and bitmaps sit on top of the bars.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int startX = progressToPixel(1, startProgress);
        int endX = progressToPixel(0, endProgress);
        // pos0 and posMax are the pixel edges of the whole file, drawn as vertical borders.
        float pos0 = (float) progressToPixel(-1, 0);
        float posMax = (float) progressToPixel(-1, maxProgress);
        if (this.soundFile != null) {
            // startX2..endX2 is the on-screen part of the waveform: when progress 0 sits right of
            // the left edge (startOffset negative) drawing starts at -startOffset, and it ends at
            // the file's last pixel or the view's right edge, whichever comes first.
            int startOffset = getStartPixel();
            int maxEndX = MathKt.roundToInt(usableWidth) - startOffset;
            int yMiddle = waveHeight / 2 + topMargin;
            int startX2 = startOffset < 0 ? -startOffset : 0;
            int endX2 = maxEndX;
            if (endX2 > getMeasuredWidth()) {
                endX2 = getMeasuredWidth();
            }
            int xMax = endX2 - startX2;
            // numFrames and itStart are how many soundValues the visible strip covers and the
            // first of them; only the two dimmed passes use them.
            int numFrames = MathKt.roundToInt(this.soundValues.length * xMax / usableWidth);
            int itStart = startOffset < 0 ? 0 : MathKt.roundToInt(this.soundValues.length * startOffset / usableWidth);
            this.wavePaint.setColor(this.waveColor);
            // The selected range is clipped to the visible strip. Each column takes the
            // soundValues entry at the same share of usableWidth, clamped to the array, and draws
            // value * waveHeight / 2 above and below yMiddle. Example: 1000 values, usableWidth
            // 800 and startOffset -100 make column 500 read index 1000 * 400 / 800 = 500.
            int start = startX < startX2 ? startX2 : startX;
            int end = endX > endX2 ? endX2 : endX;
            // selected range
            for (int x = start; x < end; x++) {
                int index = MathKt.roundToInt(soundValues.length * (x + startOffset) / usableWidth);
                if (index < 0) {
                    index = 0;
                }
                if (index >= soundValues.length) {
                    index = soundValues.length - 1;
                }
                float value = (float) (soundValues[index] * waveHeight / 2);
                canvas.drawLine((float) x, (float) yMiddle - value, (float) x, (float) yMiddle + value, this.wavePaint);
            }
            int i = startX2;
            this.wavePaint.setColor(this.dimColor);
            // Columns from the visible start up to the start handle are drawn in dimColor, taking
            // their index from the visible strip's own mapping.
            for (int x2 = i; x2 < startX; x2++) {
                if (x2 <= endX2) {
                    int x2Offset = (((x2 - startX2) * numFrames) / xMax) + itStart;
                    int x2Offset2 = x2Offset >= 0 ? x2Offset : 0;
                    if (x2Offset2 >= itStart + numFrames) {
                        x2Offset2 = (itStart + numFrames) - 1;
                    }
                    float value2 = (float) (soundValues[x2Offset2] * waveHeight / 2);
                    canvas.drawLine((float) x2, (float) yMiddle - value2, (float) x2, (float) yMiddle + value2, this.wavePaint);
                }
            }
            // Columns from the end handle to the visible end are dimmed the same way, with the
            // index clamped to the array bounds.
            int x3 = endX;
            while (x3 < endX2) {
                if (x3 >= startX2) {
                    int x3Offset = (((x3 - startX2) * numFrames) / xMax) + itStart;
                    if (x3Offset < 0) {
                        x3Offset = 0;
                    }
                    if (x3Offset >= this.soundValues.length) {
                        x3Offset = this.soundValues.length - 1;
                    }
                    float value3 = (float) (soundValues[x3Offset] * waveHeight / 2);
                    canvas.drawLine((float) x3, (float) yMiddle - value3, (float) x3, (float) yMiddle + value3, this.wavePaint);
                }
                x3++;
            }
        }

        // y1 and i2 are the top and bottom of the framed area between the margins; the frame lines
        // span the full width regardless of horizontal padding.
        int y1 = getPaddingTop() + topMargin;
        int i2 = (getMeasuredHeight() - getPaddingBottom()) - bottomMargin;
        int left = getPaddingStart();
        int right = getMeasuredWidth() - getPaddingEnd();

        canvas.drawLine((float) 0, (float) y1, (float) getMeasuredWidth(), (float) y1, borderPaint);
        canvas.drawLine((float) 0, (float) i2, (float) getMeasuredWidth(), (float) i2, borderPaint);
        canvas.drawLine(pos0, (float) y1, pos0, (float) i2, borderPaint);
        canvas.drawLine(posMax, (float) y1, posMax, (float) i2, borderPaint);

        // While the marker is dragged it is drawn from pendingProgress plus scrollOffset, so a
        // setProgress call during the drag does not move it.
        float currentX = (float) progressToPixel(2, touchState == MOVE_STATE_CURRENT ? pendingProgress : progress);
        canvas.drawLine(currentX, (float) y1, currentX, (float) (y1 + waveHeight), startLinePaint);
        float x1 = (float) startX;
        canvas.drawLine(x1, (float) y1, x1, (float) (y1 + waveHeight), endLinePaint);
        float x2 = (float) endX;
        canvas.drawLine(x2, (float) y1, x2, (float) (y1 + waveHeight), endLinePaint);
        float currentFocusX = (float) progressToPixel(2, touchState == MOVE_STATE_CURRENT ? pendingProgress : progress);
        int focusHeight = topMargin;
        // The start handle hangs left of its line and the end handle right of its line, both
        // resting on the bottom margin; the focus bitmap is centred on the marker with its top
        // handleHeight above topMargin.
        canvas.drawBitmap(startHandleBitmap, (float) x1 - (float) handleWidth, (float) getMeasuredHeight() - handleHeight - bottomMargin, bitmapPaint);
        canvas.drawBitmap(endHandleBitmap, x2, (float) getMeasuredHeight() - handleHeight - bottomMargin, bitmapPaint);
        canvas.drawBitmap(focusBitmap, currentFocusX - (focusBitmap.getWidth() / 2.0f), (float) focusHeight - handleHeight, bitmapPaint);
        int topText = topMargin + getPaddingTop();
        Bitmap bitmap = startHandleBitmap;
        // Labels are read back from pixel positions rather than the stored progress, so they
        // follow an item while it is dragged; the marker label is raised a handle bitmap's height
        // above the two range labels.
        drawTimeLabel(canvas, xToProgress(currentFocusX), currentFocusX, (float) (topText - bitmap.getHeight()) - labelPadding);
        drawTimeLabel(canvas, xToProgress((float) startX), (float) startX, (float) topText - labelPadding);
        drawTimeLabel(canvas, xToProgress((float) endX), (float) endX, (float) topText - labelPadding);
    }

    public final void setValueLabelTextColor(int i) {
        this.textColor = i;
        invalidate();
    }

    /**
     * Zero and negative sizes throw IllegalArgumentException; a valid size redraws.
     */
    public final void setValueLabelTextSize(float f) {
        boolean z = f > 0;
        if (z) {
            this.textSize = f;
            invalidate();
            return;
        }
        String str = "Value label text size must be a positive number.".toString();
        throw new IllegalArgumentException(str);
    }

    public final int getValueLabelTextColor() {
        return this.textColor;
    }

    public final float getValueLabelTextSize() {
        return this.textSize;
    }

    public final int getStartProgress() {
        return this.startProgress;
    }

    public final int getEndProgress() {
        return this.endProgress;
    }

    /**
     * Walks up the parent chain to the root, so no ancestor such as a scrolling container
     * intercepts the gesture while something in this view is being dragged.
     */
    public final void setParentsDisallowIntercept(ViewParent viewParent, boolean z) {
        if (viewParent != null) {
            viewParent.requestDisallowInterceptTouchEvent(z);
            setParentsDisallowIntercept(viewParent.getParent(), z);
        }
    }

    public void setCutterListener(SeekBarCallback rangeSeekBar) {
        this.listener = rangeSeekBar;
    }

    /**
     * Programmatic setter: clamps, then reports the new start as startProgress * 100 through
     * onRightHandleChanged with false, while touch releases pass true. The view is redrawn even
     * when the value is unchanged.
     */
    public void setStartProgress(int startProgress) {
        if (startProgress != this.startProgress) {
            this.startProgress = startProgress;
            clampProgress();
            SeekBarCallback iRangeListener;
            if (this.listener != null) {
                iRangeListener = this.listener;
                iRangeListener.onRightHandleChanged(this.startProgress * 100, false);
            }
        }
        invalidate();
    }

    /**
     * Same pattern for the end, reported through onProgressChanged.
     */
    public void setEndProgress(int endProgress) {
        if (endProgress != this.endProgress) {
            this.endProgress = endProgress;
            clampProgress();
            SeekBarCallback iRangeListener;
            if (this.listener != null) {
                iRangeListener = this.listener;
                iRangeListener.onProgressChanged(this.endProgress * 100, false);
            }
        }
        invalidate();
    }

    /**
     * Takes p in the callback's units and divides by 100, so 12345 becomes progress 123; the
     * result is clamped to 0..maxProgress and reported through onLeftHandleChanged with false.
     * Nothing is reported or redrawn when the divided value equals the current one.
     */
    public void setProgress(int p) {
        int newProgress = p / 100;
        if (progress != newProgress) {
            Log.d("tags", "setProgress: " + p);
            this.progress = newProgress;
            if (this.progress < 0) {
                this.progress = 0;
            }
            if (this.progress >= this.maxProgress) {
                this.progress = this.maxProgress;
            }
            if (this.listener != null) {
                SeekBarCallback iRangeListener = this.listener;
                if (iRangeListener != null) {
                    iRangeListener.onLeftHandleChanged(this.progress * 100, false);
                }
            }
            invalidate();
        }
    }

    /**
     * Builds soundValues from the file's per-frame gains in stages: three-point smoothing, scaling
     * so the peak is at most 255, trimming the quietest and loudest tails by histogram,
     * normalising and squaring to 0..1, upsampling short files, and a final smoothing pass. With
     * fewer than three frames the wave is three zero values, a flat line. soundFile is set only
     * after soundValues, and onDraw checks soundFile before reading soundValues.
     */
    public void setSoundFile(SoundFile soundFile) {
        int numFrames = soundFile.getNumFrames();
        int[] frameGains = soundFile.getFrameGains();
        Log.d("wavetracerun", " soundFile.numFrames" + soundFile.getNumFrames());
        Log.d("wavetracerun", " soundFile.frameGains" + soundFile.getFrameGains().length);
        double[] smoothedGains = new double[numFrames];
        if (numFrames < 3) {
            soundValues = new double[3];
        } else {
            // average each frame gain with its neighbours
            smoothedGains[0] = frameGains[0] / 2.0 + frameGains[1] / 2.0;
            for (int i = 1; i < numFrames - 1; i++) {
                smoothedGains[i] = frameGains[i - 1] / 3.0 + frameGains[i] / 3.0 + frameGains[i + 1] / 3.0;
            }
            smoothedGains[numFrames - 1] = frameGains[numFrames - 2] / 2.0 + frameGains[numFrames - 1] / 2.0;

            // Starting at 1.0 means scaleFactor only ever shrinks gains, and only when the
            // smoothed peak exceeds 255.
            double maxGain = 1.0;
            for (int i = 0; i < numFrames; i++) {
                if (smoothedGains[i] > maxGain) {
                    maxGain = smoothedGains[i];
                }
            }
            double scaleFactor;
            if (maxGain > 255.0) {
                scaleFactor = 255 / maxGain;
            } else {
                scaleFactor = 1.0;
            }

            // histogram of the gains scaled to 0..255
            int[] gainHist = new int[256];
            double maxScaledGain = 0.0;
            // Each frame's scaled gain, truncated and clamped to 0..255, is counted in gainHist,
            // and the highest bucket seen is kept in maxScaledGain.
            for (int i = 0; i < numFrames; i++) {
                int gain = (int) (smoothedGains[i] * scaleFactor);
                if (gain < 0) {
                    gain = 0;
                }
                if (gain > 255) {
                    gain = 255;
                }
                if (gain > maxScaledGain) {
                    maxScaledGain = gain;
                }
                gainHist[gain]++;
            }

            // cut off the quietest and loudest frames
            double minGain = 0.0;
            int sum = 0;
            // minGain climbs from bucket 0 until the frames passed reach a twentieth of the total,
            // and maxScaledGain falls from the top until a forty-fifth is passed, never below 2.
            // Example: with 1000 frames about the quietest 50 and the loudest 22 frames' buckets
            // are cut off.
            while (minGain < 255 && sum < numFrames / 20) {
                sum += gainHist[(int) minGain];
                minGain += 1.0;
            }
            sum = 0;
            while (maxScaledGain > 2 && sum < numFrames / 45) {
                sum += gainHist[(int) maxScaledGain];
                maxScaledGain -= 1.0;
            }

            double[] heights = new double[numFrames];
            double range = maxScaledGain - minGain;
            // Silent files can leave range at or below zero.
            if (range <= 0.0) {
                range = 1.0;
            }
            // Each gain is placed within minGain..maxScaledGain, clamped to 0..1 and squared, so
            // 0.5 becomes 0.25 while 1.0 stays 1.0.
            for (int i = 0; i < numFrames; i++) {
                double value = (smoothedGains[i] * scaleFactor - minGain) / range;
                if (value < 0.0) {
                    value = 0.0;
                }
                if (value > 1.0) {
                    value = 1.0;
                }
                heights[i] = value * value;
            }

            // short files get interpolated to more points
            double[] values;
            // Under 200 frames each frame becomes four points and under 400 two, linearly
            // interpolated from the previous frame; the first frame ramps up from a quarter or
            // half of its height. Example: heights 0.2 then 0.6 give 0.3, 0.4, 0.5, 0.6.
            if (numFrames < 200) {
                values = new double[numFrames * 4];
                values[0] = heights[0] * 0.25;
                values[1] = heights[0] * 0.5;
                values[2] = heights[0] * 0.75;
                values[3] = heights[0];
                for (int i = 1; i < numFrames; i++) {
                    int index = i * 4;
                    values[index] = (heights[i - 1] * 3 + heights[i]) * 0.25;
                    values[index + 1] = (heights[i - 1] + heights[i]) * 0.5;
                    values[index + 2] = (heights[i] * 3 + heights[i - 1]) * 0.25;
                    values[index + 3] = heights[i];
                }
            } else if (numFrames < 400) {
                values = new double[numFrames * 2];
                values[0] = heights[0] * 0.5;
                values[1] = heights[0];
                for (int i = 1; i < numFrames; i++) {
                    int index = i * 2;
                    values[index] = (heights[i - 1] + heights[i]) * 0.5;
                    values[index + 1] = heights[i];
                }
            } else {
                values = heights;
            }

            // This pass works in place, so each point averages the already smoothed previous
            // point, carrying the smoothing further along the array.
            int length = values.length;
            values[0] = values[0] / 2.0 + values[1] / 2.0;
            for (int i = 1; i < length - 1; i++) {
                values[i] = values[i - 1] / 3.0 + values[i] / 3.0 + values[i + 1] / 3.0;
            }
            values[length - 1] = values[length - 2] / 2.0 + values[length - 1] / 2.0;
            soundValues = values;
        }
        this.soundFile = soundFile;
        invalidate();
    }

    /**
     * Pixel height needed by the content: top margin, wave area and bottom margin; onMeasure adds
     * vertical padding.
     */
    public final int getSize() {
        return topMargin + bottomMargin + waveHeight;
    }

    /**
     * Width follows the parent's spec; height is always getSize plus vertical padding, whatever
     * the height spec asks.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getPaddingBottom() + this.getSize() + getPaddingTop());
        // getMeasuredWidth returns this pass's width here, because
        // setMeasuredDimension is called above.
        usableWidth = (getMeasuredWidth() - 4 * handleWidth) * zoom;//chỉ số pixel hiển thị trong view
        currentFocusX = progressToPixel(-1, cutFocusProgress);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        invalidate();
    }

    /**
     * Runs the default click handling but returns false.
     */
    @Override
    public boolean performClick() {
        super.performClick();
        return false;
    }

    /**
     * Smallest gap in progress units kept between the handles while dragging, half a second at a
     * tenth per unit; onTouchEvent also skips hit-testing when the whole file is shorter than
     * this.
     */
    private final static int MINIUM_DURATION = 5;

    /**
     * MOVE_STATE_LEFT and MOVE_STATE_RIGHT both scroll the waveform, for touches inside and
     * outside the file's pixel span; only LEFT seeks on a quick tap. START, END and CURRENT drag
     * the start handle, end handle and marker.
     */
    private final static int MOVE_STATE_LEFT = 0;

    private final static int MOVE_STATE_RIGHT = 1;

    private final static int MOVE_STATE_CURRENT = 2;

    private final static int MOVE_STATE_START = 3;

    private final static int MOVE_STATE_END = 4;

    private final static int MOVE_STATE_RELEASE_NOTHING = -1;

    /**
     * Touch-down picks one target by hit zone in a fixed order (start handle, end handle, marker,
     * otherwise scrolling) and records its scrollOffset bounds. Moves only reach the detector,
     * whose MoveListener updates scrollOffset or the centring. Touch-up commits: a drag becomes a
     * new progress reported with true, and a tap shorter than 150 ms on the waveform seeks with a
     * 250 ms animation. While enabled, every event is passed to the detector and consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.performClick();
        if (isEnabled()) {
            if (maxProgress < MINIUM_DURATION) {
                scaleDetector.handleTouchEvent(event);
                return true;
            } else {
                int height = getMeasuredHeight();
                int y1 = height - bottomMargin;

                float startX = (float) progressToPixel(-1, startProgress);
                float endX = (float) progressToPixel(-1, endProgress);
                float min = (float) this.progressToPixel(-1, 0);
                float max = (float) this.progressToPixel(-1, maxProgress);
                float middle = (float) this.progressToPixel(-1, progress);
                int focusHandlePadding = focusBitmap.getWidth() / 2 + handlePadding;
                int y2 = height - bottomMargin;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchDownTime = System.currentTimeMillis();
                    oldCutFocusProgress = cutFocusProgress;
                    scrollOffset = 0;
                    float x = event.getX();
                    float y = event.getY();
                    boolean onHandle = false;
                    // The start zone runs from the bitmap's left edge, less labelPadding, to
                    // handlePadding past the line, and only counts in the lower half of the wave
                    // area above the bottom margin, away from the marker at the top.
                    if (startX - (float) handleWidth - (float) labelPadding <= x && x <= startX + (float) handlePadding) {
                        float waveY = (float) topMargin + (float) waveHeight / 2.0f;
                        if (y > waveY && y < (float) y1) {
                            //start handle
                            touchState = MOVE_STATE_START;
                            // Offsets are pixels relative to the handle's current line: with the
                            // start at pixel 300 and progress 0 at pixel 100, minOffset is -200.
                            minOffset = progressToPixel(-1, 0) - startX;
                            maxOffset = progressToPixel(-1, endProgress - MINIUM_DURATION) - startX;
                            onHandle = true;
                        }
                    }
                    // The end zone mirrors the start zone and is tried only when the start handle
                    // was not hit, so the start wins where they overlap.
                    if (!onHandle && (endX - (float) handlePadding <= x) && (x <= endX + (float) handleWidth + (float) labelPadding)) {
                        float waveY = (float) topMargin + (float) waveHeight / 2.0f;
                        if ((y > waveY) && (y < (float) y2)) {
                            //end handle
                            touchState = MOVE_STATE_END;
                            minOffset = progressToPixel(-1, startProgress + MINIUM_DURATION) - endX;
                            maxOffset = progressToPixel(-1, maxProgress) - endX;
                            onHandle = true;
                        }
                    }
                    if (!onHandle) {
                        // The marker is grabbed within half the focus bitmap width plus
                        // handlePadding of its line, above the wave area.
                        if (middle - (float) focusHandlePadding <= x && x <= middle + (float) focusHandlePadding
                                && y < topMargin) {
                            // pendingProgress fixes the marker's starting point for drawing and
                            // for the final commit while it is dragged.
                            pendingProgress = progress;
                            touchState = MOVE_STATE_CURRENT;
                            minOffset = progressToPixel(-1, 0) - middle;
                            maxOffset = progressToPixel(-1, maxProgress) - middle;
                        } else {
                            // Anything else scrolls; touches outside the file's pixel span get
                            // MOVE_STATE_RIGHT, which never seeks.
                            if ((min > x) || (max < x))
                                //left or right
                                touchState = MOVE_STATE_RIGHT;
                            else
                                //scroll
                                touchState = MOVE_STATE_LEFT;
                        }
                    }
                    if (touchState != MOVE_STATE_RELEASE_NOTHING) {
                        setParentsDisallowIntercept(getParent(), true);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (touchState == MOVE_STATE_RELEASE_NOTHING) {
                        scrollOffset = 0;
                        scaleDetector.handleTouchEvent(event);
                        return true;
                    }
                    int thisProgress;
                    // currentFocusX is re-synced from cutFocusProgress so the next scroll starts
                    // from the settled centring.
                    if (touchState == MOVE_STATE_LEFT) {
                        currentFocusX = progressToPixel(-1, cutFocusProgress);
                        // A press shorter than 150 ms counts as a tap: the tapped progress is
                        // reported at once, the view is disabled, and the animated value runs from
                        // 0 to the pixel distance between the marker and the tap.
                        if (System.currentTimeMillis() - touchDownTime < 150) {
                            float x = event.getX();
                            thisProgress = xToProgress(x);
                            if (listener != null) {
                                listener.onLeftHandleChanged(thisProgress * 100, true);
                            }
                            setEnabled(false);
                            scrollOffset = 0;
                            ValueAnimator seekAnimator = ValueAnimator.ofFloat(0, x - (float) progressToPixel(-1, progress));
                            seekAnimator.setDuration(250);
                            seekAnimator.addUpdateListener(new SeekBarUpdateListener(this));
                            seekAnimator.addListener(new SeekBarEndListener(this, thisProgress));
                            seekAnimator.start();
                        }
                    } else if (touchState == MOVE_STATE_RIGHT) {
                        currentFocusX = progressToPixel(-1, cutFocusProgress);
                    } else {
                        // The dropped pixel is read while scrollOffset still applies, converted to
                        // progress, and only then is scrollOffset cleared, so the item stays where
                        // it was released; e.g. a start line dropped at pixel 300 with start pixel
                        // -100, usableWidth 800 and maxProgress 600 commits (300 - 100) / 800 *
                        // 600 = 150.
                        float pos;
                        switch (touchState) {
                            case MOVE_STATE_START:
                                pos = (float) progressToPixel(1, startProgress);
                                break;
                            case MOVE_STATE_END:
                                pos = (float) progressToPixel(0, endProgress);
                                break;
                            default:
                                pos = (float) progressToPixel(2, pendingProgress);
                                break;
                        }
                        Log.d("wavetracedrawf", "moveState :" + touchState);
                        int position = xToProgress(pos);
                        float position2 = (float) progressToPixel(-1, position);
                        Log.d("wavetracedrawf", "p" + pos + " P2:" + position2 + " position :" + position + " position2 :" + xToProgress(position2));

                        scrollOffset = 0;
                        switch (touchState) {
                            case MOVE_STATE_START:
                                startProgress = position;
                                if (listener != null) {
                                    listener.onRightHandleChanged(position * 100, true);
                                }
                                break;
                            case MOVE_STATE_END:
                                endProgress = position;
                                if (listener != null) {
                                    listener.onProgressChanged(position * 100, true);
                                }
                                break;
                            default:
                                thisProgress = position;
                                progress = thisProgress;
                                if (listener != null) {
                                    listener.onLeftHandleChanged(position * 100, true);
                                }
                                break;
                        }
                        setEnabled(true);
                    }
                    // Clearing the state and releasing the parents ends the gesture in each
                    // tracked case.
                    touchState = MOVE_STATE_RELEASE_NOTHING;
                    setParentsDisallowIntercept(getParent(), false);
                }
                scaleDetector.handleTouchEvent(event);
                invalidate();
                return true;
            }
        }
        return false;
    }

    public int pendingProgress;
    public ScaleDetector scaleDetector;


    /**
     * For a handle or the marker, each callback adds the detector's focusDelta x to scrollOffset,
     * clamped to minOffset..maxOffset. For a scroll it moves currentFocusX the opposite way and
     * recomputes cutFocusProgress from it, so a finger moving right brings earlier audio to the
     * centre. Scrolling stops only once the centre has passed 0 or maxProgress in the direction of
     * travel, so it can end slightly beyond either end.
     */
    public final class MoveListener extends ScaleDetector.ScaleDetectorListener {
        @Override
        public boolean onScale(ScaleDetector detector) {
            PointF f = detector.focusDelta;
            float newOffset = scrollOffset + f.x;
            Log.d("wavetracedraf", "onMove offset" + scrollOffset + " d.x" + f.x + "currentFocusX" + currentFocusX + "cutFocusProgress" + cutFocusProgress + "oldCutFocusProgress" + oldCutFocusProgress);
            if ((touchState == MOVE_STATE_START || touchState == MOVE_STATE_END) || touchState == MOVE_STATE_CURRENT) {
                scrollOffset = Math.min(Math.max(newOffset, minOffset), maxOffset);
            }
            if (touchState == MOVE_STATE_LEFT || touchState == MOVE_STATE_RIGHT) {
                if (!((cutFocusProgress < 0 && f.x > 0) || (cutFocusProgress > maxProgress && f.x < 0))) {
                    float changeFocusX = (currentFocusX - f.x);
                    currentFocusX = changeFocusX;
                    cutFocusProgress = AudioCutterSeekBar.pixelToProgress(AudioCutterSeekBar.this, changeFocusX);
                    Log.d("wavetracedraw2", "cutFocusProgress: " + cutFocusProgress);
                }
            }
            return true;
        }
    }
}
