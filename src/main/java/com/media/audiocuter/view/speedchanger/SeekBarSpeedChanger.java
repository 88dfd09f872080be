/*
 * Draws a seek bar that shows a loudness waveform of a sound file between two horizontal borders,
 * along with a selection outline, a one-pixel cursor with a time label above it, and start and end
 * time labels along the bottom. onMeasure picks the view size, and onLayout derives the borders
 * and rectangles from the start label's text bounds. onDraw maps each pixel column between the
 * borders to one entry of soundValues. setSoundFile turns raw frame gains into smoothed values in
 * 0..1, and setAudio sets the end label from the track duration. Touches move the cursor and
 * report a millisecond position once layout has set the borders and a track has been given.
 */
package com.media.audiocuter.view.speedchanger;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.Arrays;

import app.media.model.AudioTrack2;
import app.waveform.SoundFile;
import app.ui.seek.listener.ToggleCallback;
import app.util.FileNameUtils;
import kotlin.math.MathKt;

import com.mp3cutter.mixaudio.musiceditor.R;

public final class SeekBarSpeedChanger extends AppCompatSeekBar {
    public final Paint borderPaint;
    public final Paint currentTimePaint;
    public float endBorder;
    public String endTimeText;
    public final Rect endTextBounds;
    public final Paint labelPaint;
    public SoundFile soundFile;
    public float startBorder;
    public final Rect startTextBounds;
    public String startTimeText;
    /**
     * Height of the start label's text bounds, set in onLayout; the cursor time text uses it as
     * its baseline.
     */
    public float topBorder;
    /**
     * Measured height minus the label height minus 10, leaving a band at the bottom for the time
     * labels.
     */
    public float botBorder;
    /**
     * Waveform heights in 0..1. The array holds numFrames entries, or two or four times that for
     * short files. For files with fewer than three frames it holds three zeros.
     */
    public double[] soundValues;
    public AudioTrack2 audio;
    /**
     * Pixel width between the borders, used to convert a touch x into a time.
     */
    public float selectionWidth;
    public ToggleCallback seekBarSpeedChangerListener;
    /**
     * Cursor position in milliseconds, set by touches and formatted above the cursor in onDraw.
     */
    public int currentPosition;
    /**
     * A sound value of 1 draws a line this tall (140 dp), centred on the waveform's middle line.
     */
    public int waveHeight;
    public int highlightColor;
    public int defaultWidth;
    public int defaultHeight;
    public RectF selectionRect;
    public RectF cursorRect;
    public Paint waveformPaint;
    public SeekBarSpeedChanger(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.waveHeight = FileNameUtils.dpToPx(140, context);
        this.highlightColor = Color.parseColor("#3E96F7");
        Resources widthResources = context.getResources();
        // Default sizes scale dp by display density; for example, density 2.0 gives a default
        // width of 698 px and a default height of 336 px.
        this.defaultWidth = (int) (349 * widthResources.getDisplayMetrics().density);
        Resources heightResources = context.getResources();
        this.defaultHeight = (int) (168 * heightResources.getDisplayMetrics().density);
        this.labelPaint = new Paint();
        this.borderPaint = new Paint();
        this.currentTimePaint = new Paint();
        this.startTimeText = "00:00";
        this.endTimeText = "00:00";
        this.startTextBounds = new Rect();
        this.endTextBounds = new Rect();
        this.selectionRect = new RectF();
        this.cursorRect = new RectF();
        this.labelPaint.setColor(Color.parseColor("#3E96F7"));
        this.borderPaint.setColor(Color.parseColor("#3E96F7"));
        float textSizeDp = (float) 12;
        Resources labelResources = context.getResources();
        // The 12 dp text size is truncated to whole pixels, so density 2.625 gives 31 px instead
        // of 31.5.
        this.labelPaint.setTextSize((float) ((int) (labelResources.getDisplayMetrics().density * textSizeDp)));
        this.borderPaint.setStyle(Paint.Style.STROKE);
        // -1 is opaque white; the paint keeps its default fill style, so the cursor rectangle is
        // drawn solid.
        this.currentTimePaint.setColor(-1);
        Resources timeResources = context.getResources();
        this.currentTimePaint.setTextSize((float) ((int) (textSizeDp * timeResources.getDisplayMetrics().density)));
        this.currentTimePaint.setTextAlign(Paint.Align.CENTER);
        this.waveformPaint = new Paint();
        this.waveformPaint.setAntiAlias(false);
        this.waveformPaint.setColor(context.getColor(R.color.waveform_selected));
    }
    public final float getBotBorder() {
        return this.botBorder;
    }
    public final float getEndBorder() {
        return this.endBorder;
    }
    public final ToggleCallback getSeekBarSpeedChangerListener() {
        return this.seekBarSpeedChangerListener;
    }
    public final float getStartBorder() {
        return this.startBorder;
    }
    public final float getTopBorder() {
        return this.topBorder;
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.soundFile != null) {
            float startBorder = this.startBorder;
            int startX = (int) startBorder;
            float endBorder = this.endBorder;
            int endX = (int) endBorder;
            float waveWidth = endBorder - startBorder;
            // The middle line sits at half of botBorder below topBorder - 5. For example,
            // topBorder 14 and botBorder 312 give centerY 165.
            float top = this.topBorder - 5;
            float centerY = this.botBorder / 2 + top;
            this.waveformPaint.setColor(this.highlightColor);
            // One vertical line per pixel, sampled from the smoothed sound values
            for (int x = startX; x < endX; x++) {
                double[] values = this.soundValues;
                if (values.length == 0) {
                    break;
                }
                // The column offset is scaled to an index. For example, with a width of 600 and
                // 1200 values, offset 300 maps to index 600. The min() keeps rounding at the right
                // edge inside the array.
                int index = Math.min(MathKt.roundToInt((x - startX) / waveWidth * values.length), values.length - 1);
                // Half the line height goes on each side of centerY, so a value of 0 draws a
                // zero-length line.
                float halfHeight = (float) (values[index] * this.waveHeight / 2);
                float lineX = x;
                canvas.drawLine(lineX, centerY - halfHeight, lineX, centerY + halfHeight, this.waveformPaint);
            }
        }
        // The left label is the literal "00:00", drawn at the left edge with its baseline at the
        // bottom of the view.
        canvas.drawText("00:00", 0.0f, (float) getMeasuredHeight(), this.labelPaint);
        // The text is right-aligned by subtracting the width stored in endTextBounds, which
        // setAudio refreshes whenever the text changes.
        canvas.drawText(this.endTimeText, (float) (getMeasuredWidth() - this.endTextBounds.width()), (float) getMeasuredHeight(), this.labelPaint);
        canvas.drawRect(this.selectionRect, this.borderPaint);
        canvas.drawRect(this.cursorRect, this.currentTimePaint);
        int position = this.currentPosition;
        // Converts milliseconds to clock fields, with hours wrapping at 24. For example, 3,725,000
        // ms shows as "01:02:05", and 65,000 ms shows as "01:05" because the hour field is dropped
        // when it is zero.
        int seconds = (position / 1000) % 60;
        int minutes = (position / 60000) % 60;
        int hours = (position / 3600000) % 24;
        String format = hours != 0 ? String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}, 3)) : String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2));
        RectF cursor = this.cursorRect;
        // The paint is centre-aligned, so the text is centred over the cursor, with its baseline
        // at topBorder just above the selection rectangle.
        canvas.drawText(format, (cursor.left + cursor.right) / 2.0f, (float) this.topBorder, this.currentTimePaint);
    }
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Paint startPaint = this.labelPaint;
        String startText = this.startTimeText;
        startPaint.getTextBounds(startText, 0, startText.length(), this.startTextBounds);
        Paint endPaint = this.labelPaint;
        String endText = this.endTimeText;
        endPaint.getTextBounds(endText, 0, endText.length(), this.endTextBounds);
        // All borders come from the start label's bounds. For example, a 40x14 px label in a
        // 700x336 view gives start 20, end 680, top 14 and bottom 312.
        this.topBorder = (float) this.startTextBounds.height();
        this.startBorder = (float) (this.startTextBounds.width() / 2);
        this.endBorder = (float) (getMeasuredWidth() - (this.startTextBounds.width() / 2));
        this.botBorder = (float) (getMeasuredHeight() - (this.startTextBounds.height() + 10));
        // This width must be refreshed on every layout because onTouchEvent divides by it.
        this.selectionWidth = this.endBorder - this.startBorder;
        this.selectionRect.top = this.topBorder + ((float) 10);
        this.selectionRect.left = this.startBorder;
        this.selectionRect.right = this.endBorder;
        this.selectionRect.bottom = this.botBorder;
        // Every layout pass puts the cursor rectangle back at the start border, one pixel wide,
        // regardless of currentPosition.
        this.cursorRect.left = this.startBorder;
        this.cursorRect.top = this.topBorder + ((float) 10);
        this.cursorRect.right = this.startBorder + 1.0f;
        this.cursorRect.bottom = this.botBorder;
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY, which keeps the given size. Integer.MIN_VALUE is
        // AT_MOST, which caps the default at the given size. Any other mode uses the default size.
        if (widthMode != 1073741824) {
            int fallbackWidth = this.defaultWidth;
            if (widthMode == Integer.MIN_VALUE) {
                widthSize = Math.min(fallbackWidth, widthSize);
            } else {
                widthSize = fallbackWidth;
            }
        }
        if (heightMode != 1073741824) {
            int fallbackHeight = this.defaultHeight;
            if (heightMode == Integer.MIN_VALUE) {
                heightSize = Math.min(fallbackHeight, heightSize);
            } else {
                heightSize = fallbackHeight;
            }
        }
        setMeasuredDimension(widthSize, heightSize);
    }
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE. Other actions, and touches outside the
        // border box, change nothing.
        if ((action == 0 || action == 2) && x >= this.startBorder && x <= this.endBorder && y >= this.topBorder && y <= this.botBorder) {
            AudioTrack2 currentAudio = this.audio;
            if (currentAudio != null) {
                // The offset from the start border is scaled by duration per pixel. For example, a
                // 60,000 ms track across 600 px with a touch 150 px in gives 15,000 ms.
                this.currentPosition = MathKt.roundToInt((x - this.startBorder) * (currentAudio.duration / this.selectionWidth));
                ToggleCallback listener = this.seekBarSpeedChangerListener;
                if (listener != null) {
                    listener.onToggle(true, this.currentPosition);
                }
                // The cursor follows the raw touch x, and invalidate() redraws it together with
                // its new time label.
                this.cursorRect.left = x;
                this.cursorRect.top = this.topBorder + ((float) 10);
                this.cursorRect.right = x + 1.0f;
                this.cursorRect.bottom = this.botBorder;
                invalidate();
            }
        }
        // The event is consumed in every case, and super.onTouchEvent is never called, so the base
        // seek bar's own drag handling does not run here.
        return true;
    }
    /**
     * audio must not be null because its duration is read at once. Only the end label text and its
     * bounds change; the borders stay as the last layout set them.
     */
    public final void setAudio(final AudioTrack2 audio) {
        this.audio = audio;
        int duration = audio.duration;
        int seconds = (duration / 1000) % 60;
        int minutes = (duration / 60000) % 60;
        int hours = (duration / 3600000) % 24;
        String format = hours != 0 ? String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}, 3)) : String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2));
        this.endTimeText = format;
        // Refreshing the bounds here lets onDraw right-align the new text without waiting for
        // another layout pass.
        this.labelPaint.getTextBounds(format, 0, format.length(), this.endTextBounds);
        invalidate();
    }
    public final void setBotBorder(float botBorder) {
        this.botBorder = botBorder;
    }
    public final void setEndBorder(float endBorder) {
        this.endBorder = endBorder;
    }
    public final void setSeekBarSpeedChangerListener(ToggleCallback listener) {
        this.seekBarSpeedChangerListener = listener;
    }
    /**
     * Turns per-frame gains into display heights through several steps: a neighbour average,
     * scaling into 0..255, trimming of quiet and loud outliers, normalisation and squaring,
     * upsampling for short files, and a final smoothing pass. soundValues is assigned before
     * soundFile, so onDraw's null check on soundFile implies that values exist.
     */
    public final void setSoundFile(SoundFile soundFile) {
        int numFrames = soundFile.getNumFrames();
        int[] frameGains = soundFile.getFrameGains();
        double[] smoothedGains = new double[numFrames];
        // The averaging below reads neighbouring frames, so very short files get three zero values
        // instead, which draw as a flat line.
        if (numFrames < 3) {
            this.soundValues = new double[3];
            this.soundFile = soundFile;
            invalidate();
            return;
        }
        // Average each frame gain with its neighbours
        int frame = 0;
        // Inner frames take a three-point average and the two ends take a two-point average. For
        // example, gains 10, 20, 60 become 15, 30, 40.
        while (frame < numFrames) {
            if (frame == 0) {
                smoothedGains[frame] = (((double) frameGains[frame]) / 2.0d) + (((double) frameGains[frame + 1]) / 2.0d);
            } else {
                int lastFrame = numFrames - 1;
                if (frame == lastFrame) {
                    smoothedGains[frame] = (((double) frameGains[frame - 1]) / 2.0d) + (((double) frameGains[frame]) / 2.0d);
                } else {
                    smoothedGains[frame] = (((double) frameGains[frame - 1]) / 3.0d) + (((double) frameGains[frame]) / 3.0d) + (((double) frameGains[frame + 1]) / 3.0d);
                }
            }
            frame++;
        }
        int maxIndex = 0;
        // Starting at 1 means a file with all gains at or below 1 still has a defined maximum;
        // only a maximum above 255 triggers scaling.
        double maxGain = 1.0d;
        while (maxIndex < numFrames) {
            if (smoothedGains[maxIndex] > maxGain) {
                maxGain = smoothedGains[maxIndex];
            }
            maxIndex++;
        }
        // Scale down so that the loudest frame fits into 0..255
        double scaleFactor = 1.0d;
        if (maxGain > ((double) 255)) {
            // For example, a loudest smoothed gain of 510 gives a factor of 0.5.
            scaleFactor = ((double) 255) / maxGain;
        }
        double maxScaledGain = 0.0d;
        // Counts frames per scaled gain level, 0..255, for the outlier trimming below.
        int[] gainHistogram = new int[256];
        for (int i = 0; i < numFrames; i++) {
            int scaledGain = (int) (smoothedGains[i] * scaleFactor);
            int clampedGain = scaledGain < 0 ? 0 : scaledGain;
            if (scaledGain > 255) {
                clampedGain = 255;
            }
            double gainValue = (double) clampedGain;
            if (gainValue > maxScaledGain) {
                maxScaledGain = gainValue;
            }
            gainHistogram[clampedGain] = gainHistogram[clampedGain] + 1;
        }
        // Ignore the quietest and loudest outliers when picking the displayed range
        double minGain = 0.0d;
        int lowCount = 0;
        // Walks up from level 0 until about 5% of the frames (numFrames / 20) are counted, so
        // minGain ends one past the last level it consumed. With fewer than 20 frames the limit is
        // 0 and minGain stays at 0.
        while (minGain < 255.0d && lowCount < numFrames / 20) {
            lowCount += gainHistogram[(int) minGain];
            minGain += 1.0d;
        }
        int highCount = 0;
        // Walks down from the highest level until about 2.2% of the frames (numFrames / 45) are
        // counted, never going below 2. For example, 1000 frames trims 22 frames.
        while (maxScaledGain > 2.0d && highCount < numFrames / 45) {
            highCount += gainHistogram[(int) maxScaledGain];
            maxScaledGain -= 1.0d;
        }
        double[] normalizedGains = new double[numFrames];
        double gainRange = maxScaledGain - minGain;
        // Silent files can leave the range at or below zero.
        if (gainRange <= 0.0d) {
            gainRange = 1.0d;
        }
        for (int i = 0; i < numFrames; i++) {
            // Maps each gain onto the trimmed range and clamps it to 0..1, then squares it so
            // quiet parts shrink more than loud ones. For example, min 10, max 110 and gain 60
            // give 0.5 and then 0.25.
            double value = (((smoothedGains[i] * scaleFactor) - minGain) * 1.0d) / gainRange;
            if (value < 0.0d) {
                value = 0.0d;
            }
            if (value > 1.0d) {
                value = 1.0d;
            }
            normalizedGains[i] = value * 1.0d * value;
        }
        // Interpolate short waveforms to get more points to draw
        if (numFrames < 200) {
            double[] interpolated = new double[numFrames * 4];
            interpolated[0] = normalizedGains[0] * 0.25d;
            interpolated[1] = normalizedGains[0] * 0.5d;
            interpolated[2] = normalizedGains[0] * 0.75d;
            interpolated[3] = normalizedGains[0];
            for (int i = 1; i < numFrames; i++) {
                int base = i * 4;
                interpolated[base] = ((normalizedGains[i - 1] * 3) + normalizedGains[i]) * 0.25d;
                interpolated[base + 1] = (normalizedGains[i - 1] + normalizedGains[i]) * 0.5d;
                interpolated[base + 2] = ((normalizedGains[i] * 3) + normalizedGains[i - 1]) * 0.25d;
                interpolated[base + 3] = normalizedGains[i];
            }
            normalizedGains = interpolated;
        } else if (numFrames < 400) {
            double[] interpolated = new double[numFrames * 2];
            interpolated[0] = normalizedGains[0] * 0.5d;
            interpolated[1] = normalizedGains[0];
            for (int i = 1; i < numFrames; i++) {
                int base = i * 2;
                interpolated[base] = (normalizedGains[i - 1] + normalizedGains[i]) * 0.5d;
                interpolated[base + 1] = normalizedGains[i];
            }
            normalizedGains = interpolated;
        }
        // Smooth the final values in place
        int length = normalizedGains.length;
        normalizedGains[0] = (normalizedGains[0] / 2.0d) + (normalizedGains[1] / 2.0d);
        int lastIndex = length - 1;
        for (int i = 1; i < lastIndex; i++) {
            normalizedGains[i] = (normalizedGains[i - 1] / 3.0d) + (normalizedGains[i] / 3.0d) + (normalizedGains[i + 1] / 3.0d);
        }
        normalizedGains[lastIndex] = (normalizedGains[length - 2] / 2.0d) + (normalizedGains[lastIndex] / 2.0d);
        this.soundValues = normalizedGains;
        this.soundFile = soundFile;
        invalidate();
    }
    public final void setStartBorder(float startBorder) {
        this.startBorder = startBorder;
    }
    public final void setTopBorder(float topBorder) {
        this.topBorder = topBorder;
    }
}
