/*
 * Draws an audio waveform with a playhead thumb and a time label, and lets the user move the
 * playhead by tapping the waveform or dragging the thumb. setSoundFile turns frame gains into bar
 * heights in soundValues, setDuration sets how many position units exist, and onMeasure derives
 * virtualWidth, the pixel width those units span. positionToPixel and pixelToPosition convert
 * between units and view x through getStartPixel. On ACTION_DOWN the touch handler picks a
 * moveState; during a drag ScrollScaleListener builds up scrollOffset, and ACTION_UP turns the
 * result into a position passed to the SelectionCallback.
 */
package com.media.audiocuter.view.waveplaying;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import app.audio.files.EffectAttrs;
import app.waveform.SoundFile;
import app.audio.files.core.gesture.detector.ScaleDetector;
import app.ui.seek.anim.SeekBarResetListener;
import app.ui.seek.anim.SeekUpdateListener;
import app.ui.seek.anim.SelectionCallback;
import app.util.FileNameUtils;
import kotlin.math.MathKt;

import com.mp3cutter.mixaudio.musiceditor.R;

public final class WavePlayingSeekBar extends View {
    /**
     * Bar heights from 0 to 1 built by setSoundFile; onDraw resamples them so that the whole array
     * spans virtualWidth pixels.
     */
    public double[] soundValues;
    /**
     * Copy of progress taken when a thumb drag starts; while dragging, the thumb is drawn at this
     * position plus scrollOffset.
     */
    public int dragStartProgress;
    /**
     * Position unit that getStartPixel places at the horizontal centre of the view; setDuration
     * sets it to half the unit count.
     */
    public int startOffset;
    public int oldStartOffset;
    /**
     * Horizontal pixel shift built up during a thumb drag; positionToPixel adds it only in method
     * 2 while moveState is 1.
     */
    public float scrollOffset;
    /**
     * Limits for scrollOffset, set on ACTION_DOWN as the pixel distance from the thumb back to
     * position 0 and forward to unitCount, so a drag cannot pull the thumb off the waveform.
     */
    public float minScrollX;
    public float maxScrollX;
    // -1: idle, 0: tap on the waveform, 1: dragging the thumb
    public int moveState = -1;
    public SoundFile soundFile;
    /**
     * Pixel width covered by all unitCount positions: the measured width less sidePadding on each
     * side, times zoom.
     */
    public float virtualWidth;
    public float zoom = 1.0f;
    public float valueLabelTextSize;
    public int valueLabelTextColor;
    /**
     * Number of position units; the label reads each unit as a tenth of a second, and setDuration
     * sets it to duration / 100.
     */
    public int unitCount;
    public Paint linePaint;
    /**
     * Extra pixels added on each side of the thumb's half-width when hit-testing a touch on the
     * playhead.
     */
    public int thumbMargin;
    public Paint bitmapPaint;
    public SelectionCallback playingListener;
    /**
     * Current playhead position in units, kept within 0..unitCount by setProgress.
     */
    public int progress;
    public int waveHeight;
    public Paint wavePaint;
    public int waveColor;
    public final Paint textPaint;
    public final Rect textBounds;
    public int sidePadding;
    public Bitmap thumbBitmap;
    public int topSpacing;
    public int progressStrokeWidth;
    public int gridStrokeWidth;
    public int bottomSpacing;
    public ScaleDetector scaleDetector;

    private final float getOldStartPixel() {
        return (float) this.oldStartOffset * this.virtualWidth / (float) this.unitCount - (float) (this.getMeasuredWidth() / 2);
    }

    /**
     * Pixel offset subtracted from a unit's virtual x to get its view x. Example: width 1000,
     * sidePadding 40, zoom 1 gives virtualWidth 920; with startOffset = unitCount / 2 the result
     * is 460 - 500 = -40, so position 0 lands at x = 40 and unitCount at x = 960.
     */
    private final float getStartPixel() {
        return (float) this.startOffset * this.virtualWidth / (float) this.unitCount - (float) (this.getMeasuredWidth() / 2);
    }

    /**
     * Inverse of positionToPixel without scrollOffset: shifts view x into virtual x, scales by
     * unitCount / virtualWidth and rounds to the nearest unit. With the numbers above, x = 500
     * gives (500 - 40) / 920 * unitCount, half the units.
     */
    public final int pixelToPosition(float pixel) {
        float position = (pixel + this.getStartPixel()) / this.virtualWidth * (float) this.unitCount;
        Log.d("kimkakadraw", "getClosestPosition: " + position + "virtualWidth: " + this.virtualWidth + "measuredWidth: " + this.getMeasuredWidth());
        return MathKt.roundToInt(position);
    }

    /**
     * Maps a unit position to a rounded view x. Only method 2 while dragging (moveState 1) adds
     * scrollOffset, so the drawn thumb follows the finger; any other method value gives the
     * resting position.
     */
    public final int positionToPixel(int method, int position) {
        float startPixel = this.getStartPixel();
        float offset;
        if (method == 2 && this.moveState == 1) {
            offset = this.scrollOffset;
        } else {
            offset = 0.0f;
        }

        return MathKt.roundToInt((float) position * this.virtualWidth / (float) this.unitCount + offset - startPixel);
    }

    /**
     * Walks up the parent chain, asking each ancestor to allow or stop intercepting touches. The
     * walk ends when getParent returns null.
     */
    public final void disallowParentIntercept(ViewParent $this$disallowParentIntercept, boolean disallow) {
        if ($this$disallowParentIntercept != null) {
            $this$disallowParentIntercept.requestDisallowInterceptTouchEvent(disallow);
            this.disallowParentIntercept($this$disallowParentIntercept.getParent(), disallow);
        }

    }

    /**
     * Content height: space above the waveform for thumb and label, the waveform itself and space
     * below. onMeasure adds the padding to it.
     */
    public final int getSize() {
        return this.topSpacing + this.bottomSpacing + this.waveHeight;
    }

    public final int getValueLabelTextColor() {
        return this.valueLabelTextColor;
    }

    public final void setValueLabelTextColor(int valueLabelTextColor) {
        this.valueLabelTextColor = valueLabelTextColor;
        this.invalidate();
    }

    public final float getValueLabelTextSize() {
        return this.valueLabelTextSize;
    }

    /**
     * The negated comparison also rejects NaN, because NaN > 0 is false.
     */
    public final void setValueLabelTextSize(float valueLabelTextSize) {

        if (!(valueLabelTextSize > (float) 0)) {
            throw new IllegalArgumentException("Value label text size must be a positive number.".toString());
        } else {
            this.valueLabelTextSize = valueLabelTextSize;
            this.invalidate();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the unit scale for the current measured width and zoom.
        this.virtualWidth = (float)(this.getMeasuredWidth() - this.sidePadding * 2) * this.zoom;
        this.positionToPixel(-1, this.startOffset);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow recycles the bitmap, so reattaching the view needs a new decode
        // before onDraw draws it again.
        if (this.thumbBitmap == null || this.thumbBitmap.isRecycled()) {
            this.thumbBitmap = BitmapFactory.decodeResource(getContext().getResources(), 2131230994);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (this.thumbBitmap != null) {
            // Frees the thumb bitmap's pixels; onAttachedToWindow decodes it again if the view
            // returns.
            this.thumbBitmap.recycle();
        }

        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // With no sound file, only the grid lines, playhead, thumb and label are drawn.
        if (this.soundFile != null) {
            byte offsetPixel = 0;
            // View x of virtual pixel 0, rounded; negative when the waveform starts inside the
            // view (-40 in the getStartPixel example).
            int startPixel = MathKt.roundToInt(this.getStartPixel());
            // View x where the waveform ends: 920 - (-40) = 960 in that example; it is clipped to
            // the view width below.
            int endPixel = MathKt.roundToInt(this.virtualWidth) - startPixel;
            int centerY = this.topSpacing + this.waveHeight / 2;
            int left;
            // Visible columns start where the waveform starts, or at 0 when its start lies left of
            // the view.
            if (startPixel < 0) {
                left = -startPixel;
            } else {
                left = offsetPixel;
            }
            int right;
            if (endPixel > this.getMeasuredWidth()) {
                endPixel = this.getMeasuredWidth();
            }

            right = endPixel;
            int xCount = right - left;
            // Number of soundValues entries covered by the visible columns. Example: 1840 values,
            // xCount 920, virtualWidth 920 gives 1840.
            int duration = MathKt.roundToInt(this.soundValues.length * xCount / this.virtualWidth);
            int startX;
            if (startPixel < 0) {
                startX = 0;
            } else {
                // First value index: 0 when the waveform starts inside the view, otherwise the
                // share of the array scrolled past the left edge.
                startX = MathKt.roundToInt(startPixel * this.soundValues.length / this.virtualWidth);
            }

            Paint waveformPaint = this.wavePaint;

            waveformPaint.setColor(this.waveColor);

            int x1;
            for (int x = left; x < right; x = x1) {
                x1 = x + 1;
                // Spreads the covered values evenly over the columns; with duration 1840 and
                // xCount 920 each column skips one value, so x = left + 1 reads index startX + 2.
                int index = (x - left) * duration / xCount + startX;
                int end = duration + startX;
                // Rounding can push the index to the end of the covered range; it is held at the
                // last covered value.
                if (index >= end) {
                    index = end - 1;
                }

                // A height of 1 gives a bar as tall as waveHeight, split evenly above and below
                // centerY.
                float length = (float) (this.soundValues[index] * this.waveHeight / 2);
                canvas.drawLine((float) x, (float) centerY - length, (float) x, (float) centerY + length, this.wavePaint);
            }
        }
        float thumbX;


        int originY = this.getMeasuredHeight() / 2;
        Log.d("kimkakadraw", "measuredWidth" + this.getMeasuredWidth() + "measuredHeight" + this.getMeasuredHeight());
        int topY = this.topSpacing;

        // The grid lines mark the top and bottom of the waveform band and run across the full
        // width.
        int topLineY = topY + this.getPaddingTop();
        int bottomLineY = this.getMeasuredHeight() - this.getPaddingBottom() - this.bottomSpacing;
        int xStart = this.getPaddingStart();
        int xEnd = this.getMeasuredWidth() - this.getPaddingEnd();

        this.linePaint.setColor(getResources().getColor(R.color.md_grey_500));
        this.linePaint.setStrokeWidth(this.gridStrokeWidth);
        canvas.drawLine(0f, topLineY, (float) getMeasuredWidth(), topLineY, this.linePaint);
        canvas.drawLine(0f, bottomLineY, (float) getMeasuredWidth(), bottomLineY, this.linePaint);
        this.linePaint.setStrokeWidth(this.progressStrokeWidth);
        // While dragging, the playhead follows dragStartProgress plus scrollOffset; otherwise it
        // stays on progress.
        thumbX = positionToPixel(2, moveState == 1 ? dragStartProgress : progress);
        linePaint.setColor(getResources().getColor(R.color.md_grey_800));
        canvas.drawLine(thumbX, topLineY, thumbX, (float) topLineY + this.waveHeight, this.linePaint);
        thumbX = this.positionToPixel(2, moveState == 1 ? dragStartProgress : progress);
        int thumbTop = this.topSpacing;

        // Thumb image centred on the playhead, with its top edge at topSpacing.
        canvas.drawBitmap(this.thumbBitmap, thumbX - (float) this.thumbBitmap.getWidth() / 2, (float) thumbTop, this.bitmapPaint);
        int labelBaseY = this.topSpacing + this.getPaddingTop();
        // The label reads the position back from the drawn x, so during a drag it shows the
        // position the thumb would snap to. Example: 754 units gives tenth 4, 75 seconds, so 1
        // minute 15, shown as "01:15.4".
        int progress = this.pixelToPosition(thumbX);
        float textY = (float) labelBaseY - this.progressStrokeWidth;
        int ms = progress % 10;
        progress = progress / 10;
        int sec = progress % 60;
        int min;
        String formattedTime;
        // Minutes below 10 get a leading zero; larger values print in full.
        if ((min = progress / 60) < 10) {
            formattedTime = String.format("%02d:%02d.%d", min, sec, ms);
        } else {
            formattedTime = String.format("%d:%02d.%d", min, sec, ms);
        }

        Paint textPaint = this.textPaint;
        textPaint.setTextSize(this.valueLabelTextSize);
        textPaint.setColor(this.valueLabelTextColor);
        textPaint.getTextBounds(formattedTime, 0, formattedTime.length(), this.textBounds);
        // Subtracting textBounds.left centres the actual glyph box, not the advance width, on the
        // playhead.
        canvas.drawText(formattedTime, thumbX - this.textBounds.width() / 2f - this.textBounds.left, textY, this.textPaint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the parent's spec; height is always fixed by getSize plus vertical
        // padding, whatever the spec asks.
        int desiredWidth = getDefaultSize(this.getSuggestedMinimumWidth(), widthMeasureSpec);

        int height = this.getSize() + this.getPaddingTop() + this.getPaddingBottom();
        this.setMeasuredDimension(desiredWidth, height);
        // getMeasuredWidth holds this pass's width here, because setMeasuredDimension
        // has run.
        this.virtualWidth = (float)(this.getMeasuredWidth() - this.sidePadding * 2) * this.zoom;
        this.positionToPixel(-1, this.startOffset);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float thumbX;
        boolean isOnPlayhead;

        // This is called for every event, including moves; only ACTION_UP counts as a click.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            super.performClick();
        }
        int thumbSize;
        // A disabled view returns false, so touch events go to other views; a tap disables the
        // view until setEnabled(true) is called again.
        if (isEnabled()) {
            // With fewer than 5 units, touches only reach the scale detector and cannot move the
            // playhead.
            if (this.unitCount < 5) {

                ScaleDetector scaleDetector = this.scaleDetector;

                scaleDetector.onTouchEvent(event);


            } else {
                int height = this.getMeasuredHeight();

                // Thumb hit-testing uses the resting position, with no scrollOffset.
                thumbX = (float) this.positionToPixel(-1, this.progress);
                int thumbSize1 = this.thumbBitmap.getWidth();

                // Touch hit area around the playhead: half the thumb image width plus thumbMargin
                // on each side.
                thumbSize = thumbSize1 / 2 + this.thumbMargin;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    long now = System.currentTimeMillis();
                    // Each gesture starts from a zero drag offset and a saved startOffset.
                    this.oldStartOffset = this.startOffset;
                    this.scrollOffset = 0.0f;
                    float eventX = event.getX();
                    float eventY = event.getY();

                    // Touches inside the side padding strips start no gesture and leave moveState
                    // at -1.
                    if (!(eventX < (float) this.sidePadding) && !(eventX > (float)(this.getMeasuredWidth() - this.sidePadding))) {
                        isOnPlayhead = thumbX - (float) thumbSize <= eventX && eventX <= (float) thumbSize + thumbX;
                        // Only a touch that is within the thumb's width and above topSpacing grabs
                        // the thumb; any other touch inside the waveform band counts as a tap.
                        if (isOnPlayhead && eventY < (float) this.topSpacing) {
                            this.dragStartProgress = this.progress;
                            this.moveState = 1;
                            // Example: thumb at x 500, position 0 at x 40 and unitCount at x 960
                            // give a scrollOffset range of -460..460.
                            this.minScrollX = (float) this.positionToPixel(-1, 0) - thumbX;
                            this.maxScrollX = (float) this.positionToPixel(-1, this.unitCount) - thumbX;
                        } else {
                            this.moveState = 0;
                            this.pixelToPosition(eventX);
                        }
                    } else {
                        this.moveState = -1;
                    }

                    // Stops ancestors (for example a scrolling container) from taking the gesture
                    // while it is in progress; ACTION_UP releases this.
                    if (this.moveState != -1) {
                        this.disallowParentIntercept(this.getParent(), true);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.d("kimkakadrawf", "ACTION_UP" + this.moveState);
                    float offsetPixel;
                    int duration;
                    // Ends an ignored gesture early, so the final invalidate and the release of
                    // parent interception below do not run.
                    if (this.moveState == -1) {
                        this.scrollOffset = 0.0f;
                        ScaleDetector scaleDetector = this.scaleDetector;

                        scaleDetector.onTouchEvent(event);
                        return true;
                    } else if (this.moveState == 0) {
                        Log.d("kimkakadrawf", "moveState == STATE_PROGRESS_PRESS");
                        offsetPixel = this.positionToPixel(-1, this.startOffset);
                        float px = event.getX();
                        // Tapped x converted to a unit position; it goes to the listener with true
                        // and to SeekBarResetListener.
                        duration = this.pixelToPosition(px);
                        SelectionCallback playingListener = this.playingListener;

                        if (playingListener != null) {
                            playingListener.onSelect(duration, true);
                        }
                        // Blocks new touches while the 250 ms animator runs; this branch leaves
                        // moveState at 0 and does not write progress.
                        this.setEnabled(false);
                        this.scrollOffset = 0.0f;
                        // Animates from 0 to the pixel distance between the tap and the current
                        // thumb.
                        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0f, px - (float) this.positionToPixel(-1, this.progress)});
                        animator.setDuration(250L);
                        ValueAnimator.AnimatorUpdateListener update = new SeekUpdateListener(WavePlayingSeekBar.this);
                        animator.addUpdateListener(update);
                        animator.addListener(new SeekBarResetListener(WavePlayingSeekBar.this, duration));
                        animator.start();
                    } else if (this.moveState == 1) {
                        // Dragged thumb x, including scrollOffset, rounded back to a unit so the
                        // thumb snaps to a whole position.
                        offsetPixel = this.positionToPixel(2, this.dragStartProgress);
                        Log.d("kimkakadrawf", "moveState :" + this.moveState);
                        duration = this.pixelToPosition(offsetPixel);
                        float position2 = this.positionToPixel(-1, duration);
                        Log.d("kimkakadrawf", "p" + offsetPixel + " P2:" + position2 + " position :" + duration + " position2 :" + this.pixelToPosition(position2));
                        this.scrollOffset = 0.0f;
                        // Updates progress here directly rather than through setProgress, so the
                        // listener is called just once, with true.
                        this.progress = duration;
                        SelectionCallback playingListener = this.playingListener;

                        if (playingListener != null) {
                            playingListener.onSelect(duration, true);
                        }
                        this.moveState = -1;
                        this.setEnabled(true);
                        this.invalidate();
                    }

                    this.disallowParentIntercept(this.getParent(), false);
                }

                // Every event that was not ended early above also reaches the scale detector,
                // which drives ScrollScaleListener.onScale.
                ScaleDetector scaleDetector = this.scaleDetector;

                scaleDetector.onTouchEvent(event);

                this.invalidate();
            }
            return true;
        }

        return false;
    }

    public boolean performClick() {
        super.performClick();
        return false;
    }

    public void setDuration(int duration) {
        // Rejects values below 1000, per the message one second. Example: 65000 gives 650 units
        // with startOffset 325, so the whole range fits between the side paddings.
        if (!(duration >= 1000)) {
            throw new IllegalArgumentException("duration must larger than 1s.".toString());
        } else {
            this.unitCount = duration / 100;
            this.startOffset = duration / 200;
            this.oldStartOffset = this.startOffset;
            this.positionToPixel(-1, this.startOffset);
            this.invalidate();
        }
    }

    public void setPlayingListener(SelectionCallback listener) {
        this.playingListener = listener;
    }

    public void setProgress(int progress) {
        // The comparison is made against the stored value before clamping. The listener receives
        // the clamped value, so -5 is stored and reported as 0.
        if (this.progress != progress) {
            this.progress = progress;
            // Values outside 0..unitCount are clamped; unitCount itself is allowed.
            if (progress < 0) {
                this.progress = 0;
            }

            if (this.progress >= this.unitCount) {
                this.progress = this.unitCount;
            }

            SelectionCallback playingListener = this.playingListener;

            if (playingListener != null) {
                // Programmatic changes report false; touch-driven selections report true.
                playingListener.onSelect(this.progress, false);
            }
            this.invalidate();
        }
    }

    public void setSoundFile(SoundFile soundFile) {
        Log.d("tags123213", "setSoundFile: " + soundFile);
        // Throws if soundFile is null, because its methods are called before anything else.
        int numFrames = soundFile.getNumFrames();
        int[] frameGains = soundFile.getFrameGains();
        Log.d("kimkakat", "frameGains" + frameGains.length);
        double[] smoothedGains = new double[numFrames];
        double[] values;
        // Fewer than 3 frames leave three zero heights, so the waveform draws flat.
        if (numFrames < 3) {
            values = new double[3];
        } else {
            // average every frame gain with its neighbours
            smoothedGains[0] = frameGains[0] / 2.0 + frameGains[1] / 2.0;
            // The first and last frames have one neighbour, so they average two values instead of
            // three.
            int lastFrame = numFrames - 1;
            for (int i = 1; i < lastFrame; ++i) {
                smoothedGains[i] = frameGains[i - 1] / 3.0 + frameGains[i] / 3.0 + frameGains[i + 1] / 3.0;
            }
            smoothedGains[lastFrame] = frameGains[numFrames - 2] / 2.0 + frameGains[lastFrame] / 2.0;

            // Starting at 1.0 keeps a quiet file from being scaled up.
            double maxGain = 1.0;
            for (int i = 0; i < numFrames; ++i) {
                if (smoothedGains[i] > maxGain) {
                    maxGain = smoothedGains[i];
                }
            }

            // keep the gains within 0 - 255
            double scaleFactor = 1.0;
            // Example: a loudest smoothed gain of 510 gives scaleFactor 0.5, mapping it to 255.
            if (maxGain > 255.0) {
                scaleFactor = 255 / maxGain;
            }

            // Histogram of the scaled gains, one bin per integer 0..255.
            int[] histogram = new int[256];
            double maxValue = 0.0;

            for (int i = 0; i < numFrames; ++i) {
                int value = (int) (smoothedGains[i] * scaleFactor);
                if (value < 0) {
                    value = 0;
                }

                if (value > 255) {
                    value = 255;
                }

                if ((double) value > maxValue) {
                    maxValue = value;
                }

                ++histogram[value];
            }

            // raise the minimum past the quietest 5% of the frames
            double minValue = 0.0;
            int count;
            // Counts frames from the quietest bin upward until numFrames / 20 are covered;
            // minValue ends one past the last bin counted. With 900 frames that is 45 frames.
            for (count = 0; minValue < 255 && count < numFrames / 20; minValue += 1.0) {
                count += histogram[(int) minValue];
            }

            // lower the maximum past the loudest frames
            for (count = 0; maxValue > 2 && count < numFrames / 45; maxValue -= 1.0) {
                // Counts down from the loudest bin until numFrames / 45 frames (20 of 900) are
                // covered, stopping at 2, so a few peaks clip to full height.
                count += histogram[(int) maxValue];
            }

            double[] gains = new double[numFrames];
            double range = maxValue - minValue;
            // Silent files can leave range at or below zero.
            if (range <= 0.0) {
                range = 1.0;
            }

            for (int i = 0; i < numFrames; ++i) {
                // Maps minValue..maxValue onto 0..1 and clamps outside values, so the trimmed
                // quiet and loud frames become 0 and 1.
                double v = (smoothedGains[i] * scaleFactor - minValue) / range;
                if (v < 0.0) {
                    v = 0.0;
                }

                double scaledValue = v;
                if (v > 1.0) {
                    scaledValue = 1.0;
                }

                // Squaring keeps 0 and 1 but lowers middle values, e.g. 0.5 becomes 0.25.
                gains[i] = scaledValue * scaledValue;
            }

            // short files get interpolated values in between
            double[] heights = gains;
            // Fewer than 200 frames get 4 values per frame and fewer than 400 get 2. Example: 150
            // frames become 600 values, each step easing from the previous gain to the current
            // one.
            if (numFrames < 200) {
                double[] newGains = new double[numFrames * 4];
                newGains[0] = gains[0] * 0.25;
                newGains[1] = gains[0] * 0.5;
                newGains[2] = gains[0] * 0.75;
                newGains[3] = gains[0];

                for (int i = 1; i < numFrames; ++i) {
                    newGains[i * 4] = (gains[i - 1] * 3 + gains[i]) * 0.25;
                    newGains[i * 4 + 1] = (gains[i - 1] + gains[i]) * 0.5;
                    newGains[i * 4 + 2] = (gains[i] * 3 + gains[i - 1]) * 0.25;
                    newGains[i * 4 + 3] = gains[i];
                }
                heights = newGains;
            } else if (numFrames < 400) {
                double[] newGains = new double[numFrames * 2];
                newGains[0] = gains[0] * 0.5;
                newGains[1] = gains[0];

                for (int i = 1; i < numFrames; ++i) {
                    newGains[i * 2] = (gains[i - 1] + gains[i]) * 0.5;
                    newGains[i * 2 + 1] = gains[i];
                }
                heights = newGains;
            }

            // smooth the heights in place
            int numValues = heights.length;
            // Because this runs in place, heights[i - 1] is already smoothed when heights[i] is
            // computed, so each value carries a fading share of all earlier ones.
            heights[0] = heights[0] / 2.0 + heights[1] / 2.0;
            int lastValue = numValues - 1;
            for (int i = 1; i < lastValue; ++i) {
                heights[i] = heights[i - 1] / 3.0 + heights[i] / 3.0 + heights[i + 1] / 3.0;
            }
            heights[lastValue] = heights[numValues - 2] / 2.0 + heights[lastValue] / 2.0;
            values = heights;
        }
        // Both fields change together; onDraw checks soundFile before reading soundValues.
        this.soundValues = values;
        this.soundFile = soundFile;
        this.invalidate();
    }

    /**
     * Sets fixed dp sizes, reads the styled attributes or defaults, and creates the paints and the
     * scale detector. onTouchEvent and onDraw rely on all of these existing.
     */
    public WavePlayingSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        new RectF();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so the label text is antialiased.
        this.textPaint = new Paint(1);
        this.textBounds = new Rect();
        this.waveColor = -16776961;

        // thumb handle image
        this.thumbBitmap = BitmapFactory.decodeResource(getContext().getResources(), 2131230994);
        // Converts the fixed dp sizes to pixels for this context's density.
        this.gridStrokeWidth = FileNameUtils.dpToPx(1, getContext());
        this.progressStrokeWidth = FileNameUtils.dpToPx(2, getContext());
        this.thumbMargin = FileNameUtils.dpToPx(4, getContext());
        this.sidePadding = FileNameUtils.dpToPx(16, getContext());
        this.waveHeight = FileNameUtils.dpToPx(140, getContext());
        this.topSpacing = FileNameUtils.dpToPx(54, getContext());
        this.bottomSpacing = FileNameUtils.dpToPx(12, getContext());
        // The view is not measured yet, so this uses a width of 0; onMeasure sets the real value.
        this.virtualWidth = (float)(this.getMeasuredWidth() - this.sidePadding * 2) * this.zoom;
        Paint textPaint = this.textPaint;
        textPaint.setStyle(Paint.Style.FILL);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, EffectAttrs.MyAudioCutting);

            this.waveColor = typedArray.getColor(0, Color.BLUE);
            typedArray.getColor(2, Color.GRAY);
            this.valueLabelTextColor = typedArray.getColor(6, Color.WHITE);
            this.valueLabelTextSize = typedArray.getDimension(7, FileNameUtils.dpToPxFloat(12.0F, context));
            // Whatever the attribute says, the unit count is at least 20 until setDuration
            // replaces it.
            this.unitCount = Math.max(typedArray.getInt(1, 11), 20);
            this.progress = typedArray.getInt(5, 0);
            typedArray.recycle();
        } else {
            this.valueLabelTextSize = FileNameUtils.dpToPxFloat(16.0F, context);
            this.valueLabelTextColor = Color.WHITE;
            this.unitCount = 20;
        }

        this.bitmapPaint = new Paint();
        this.bitmapPaint.setAntiAlias(false);
        this.linePaint = new Paint();
        this.linePaint.setAntiAlias(false);
        this.linePaint.setStrokeWidth(FileNameUtils.dpToPxFloat(2.0F, context));
        this.linePaint.setColor(this.getResources().getColor(R.color.grid_line));
        this.wavePaint = new Paint();
        this.wavePaint.setAntiAlias(false);
        this.wavePaint.setColor(this.getResources().getColor(R.color.waveform_selected));
        // This later assignment replaces the 140 dp set above, so the waveform band is 120 dp
        // tall.
        this.waveHeight = FileNameUtils.dpToPx(120, this.getContext());
        // Touches are sent to this detector, and its listener moves the dragged thumb.
        this.scaleDetector = new ScaleDetector(context, new ScrollScaleListener());
    }

    /**
     * Turns the detector's horizontal focus movement into the thumb drag offset.
     */
    public final class ScrollScaleListener extends ScaleDetector.ScaleDetectorListener {
        @Override
        public boolean onScale(ScaleDetector detector) {

            float dx = detector.focusDelta.x;

            // Each call adds the focus point's x change since the last call. Only during a thumb
            // drag is the sum stored, clamped to minScrollX..maxScrollX.
            float newOffset = scrollOffset + dx;
            if (moveState == 1) {
                scrollOffset = Math.min(Math.max(newOffset, minScrollX), maxScrollX);
            }
            return true;
        }
    }

}
