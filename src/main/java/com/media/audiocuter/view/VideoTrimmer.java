/*
 * A custom view that draws a trimming strip for a video. It shows up to five thumbnails, dimmed
 * masks outside the selection, start and end handle bitmaps joined by selection lines, and a white
 * playback line with an mm:ss label. The constructor fixes the left-side geometry from the
 * start-handle width. onSizeChanged fixes the right-side geometry from the measured width and, if
 * a video is set, computes the time-per-pixel ratios and starts thumbnail extraction on the IO
 * dispatcher. On touch down the view records which of the handles or the playback line was hit. On
 * move it drags that element, recomputes times through updateValues and reports them to the
 * listener. setVideo must come before sizing, and onDraw must run before the first touch, because
 * onDraw creates the rects that hit testing reads.
 */
package com.media.audiocuter.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.events.EditorListener;
import app.media.model.VideoItem;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import com.media.audiocuter.R;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class VideoTrimmer extends View {
    public float  endValue;
    public float  currentTime;
    public float  startValue;
    /**
     * Pixels per millisecond of video, set to strip width divided by duration; it converts a time
     * into an x offset from stripLeft.
     */
    public float  framePiece;
    public float  processTop;
    public float  endRight;
    public float  processLeft;
    public RectF  endRect;
    public RectF  startRect;
    public RectF  rightMaskRect;
    public RectF  leftMaskRect;
    public RectF  selectionBottomLine;
    public RectF  selectionTopLine;
    public float  topMargin;
    public float  selectionLeft;
    public float  selectionRight;
    public Bitmap endNodeBitmap;
    public Bitmap startNodeBitmap;
    /**
     * Left edge of the thumbnail area and the left mask, equal to one start-handle width.
     */
    public float  minLeft;
    /**
     * Milliseconds per pixel, the reciprocal of framePiece; it converts handle and line positions
     * back into times.
     */
    public float  durationPerPixel;
    public float  rightMaskTop;
    public float  rightMaskBottom;
    public float  stripRight;
    public float  stripHeight;

    public RectF  processRect;
    public float  endSelectionLeft;
    public float  stripLeft;
    public float  endNodeLeft;
    /**
     * Right edge of the thumbnail area and the right mask: the measured width minus one end-handle
     * width.
     */
    public float  endNodeLimit;
    public float  processBottom;
    public boolean pressProcess;
    public float processRight;
    public boolean pressRightNode;
    public EditorListener listener;
    /**
     * Appended to by the IO-thread loader and iterated by onDraw; its order gives each frame's
     * slot from left to right.
     */
    public final ArrayList<Bitmap> thumbnails;
    public final String logTag = "tags";
    public VideoItem video;
    public float  startNodeLeft;
    public float  startNodeRight;
    public boolean pressLeftNode;
    public final int selectionColor = Color.parseColor("#3E96F7");
    /**
     * Horizontal slack in pixels added on both sides of each handle rect when hit testing; no
     * vertical slack is added.
     */
    public final float touchTolerance = 40f;
    public float  leftMaskTop;
    public RectF  stripRect;
    public float  leftMaskRight;
    public float  leftMaskBottom;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // Moves the playback marker to the given time
    public final void setProgress(long time) {
        currentTime = (float) time;
        processLeft = ((processRight = currentTime * framePiece + 2 + stripLeft) - 2);
        invalidate();
    }

    public final float getFramePiece() {
        return this.framePiece;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

        // draw strip background
        this.paint.setStyle(Paint.Style.FILL);
        int stripBackground = Color.TRANSPARENT;
        this.paint.setColor(stripBackground);
        stripRect = new RectF(this.stripLeft, 0f, this.stripRight, stripHeight);
        canvas.drawRect(stripRect, this.paint);

        // draw strip thumbnails
        final float thumbInterval = (this.endNodeLimit - this.minLeft) / 5;
        // Any exception while drawing thumbnails is printed, and the rest of the frame is still
        // drawn.
        try {
            int i = 0;
            for (Object thumbnail : thumbnails) {
                int currentIndex = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Bitmap thumb = (Bitmap) thumbnail;
                // Reduces to minLeft + i * thumbInterval, so the frame at index 2 with the slots
                // above starts at 456.
                float startX = (i + 1) * thumbInterval + this.minLeft - thumbInterval;
                canvas.drawBitmap(thumb, null,
                        new RectF(startX, topMargin, startX + thumbInterval, endNodeBitmap.getHeight() + topMargin), null);
                i = currentIndex;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // draw left masked area
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#80000000"));
        leftMaskRect = new RectF(minLeft, leftMaskTop, leftMaskRight, leftMaskBottom);
        canvas.drawRect(leftMaskRect, paint);

        // draw right masked area
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#80000000"));
        rightMaskRect = new RectF(endSelectionLeft, rightMaskTop, endNodeLimit, rightMaskBottom);
        canvas.drawRect(rightMaskRect, paint);

        // draw process line
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#FFFFFF"));
        processRect = new RectF(processLeft, processTop, processRight, processBottom);
        canvas.drawRect(processRect, paint);

        // draw time text
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setTextAlign(Paint.Align.CENTER);
        Resources resources = getContext().getResources();
        paint.setTextSize((int) (12 * resources.getDisplayMetrics().density));
        // currentTime is in milliseconds. Example: 125400 rounds to 125400, which prints as 02:05.
        long processTimeMs = MathKt.roundToLong(currentTime);
        String text = String.format("%02d:%02d", processTimeMs / 60000, (processTimeMs / 1000) % 60);
        // The label is centred horizontally on the playback line, with its baseline 20 dp from the
        // top, above the handles.
        canvas.drawText(text, (processRight + processLeft) / 2, (int) (20 * resources.getDisplayMetrics().density), paint);

        // draw start node
        startRect = new RectF(startNodeLeft, topMargin, startNodeRight, startNodeBitmap.getHeight() + topMargin);
        canvas.drawBitmap(startNodeBitmap, null, startRect, null);

        // draw end node
        endRect = new RectF(endNodeLeft, topMargin, endRight, endNodeBitmap.getHeight() + topMargin);
        canvas.drawBitmap(endNodeBitmap, null, endRect, null);

        // draw selection top line
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(selectionColor);
        int lineHeight = 2;
        // A 2 px bar along the top of the handles, spanning from the start handle's right edge to
        // the end handle's left edge.
        selectionTopLine = new RectF(selectionLeft, topMargin, selectionRight + 0f, topMargin + lineHeight);
        canvas.drawRect(selectionTopLine, paint);

        // draw selection bottom line
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(selectionColor);
        selectionBottomLine = new RectF(
                selectionLeft, startNodeBitmap.getHeight() + topMargin - lineHeight,
                selectionRight, startNodeBitmap.getHeight() + topMargin
        );
        canvas.drawRect(selectionBottomLine, paint);
    }

    // Moves the end node to the given time
    public final void moveEndNode(float newX) {
        VideoItem videoItem = this.video;
        if (videoItem != null) {
            // newX is a time, not a pixel: it is scaled by the strip width over the duration and
            // offset by stripLeft. Example: strip 80..1040, duration 9600, newX 4800 gives
            // endNodeLeft 560. No redraw is requested here.
            endNodeLeft = newX * ((stripRight - stripLeft) / videoItem.duration) + startNodeBitmap.getWidth() * 2f;
            endSelectionLeft = endNodeLeft;
            endRight = endNodeLeft + endNodeBitmap.getWidth();
            selectionRight = endNodeLeft;

            updateValues();
            EditorListener listener = this.listener;
            if (listener != null) {
                // The end is reported as the time passed in, and the start as the last computed
                // startValue.
                listener.onRangeChanged(startValue, (float) newX);
            }
        }
    }

    /**
     * Recomputes the selected start and end times from the node positions
     */
    public final void updateValues() {
        // Both times subtract twice the end-handle width; this equals stripLeft when the two
        // handle bitmaps share a width. Example: durationPerPixel 10, width 40, endNodeLeft 560
        // gives endValue 4800.
        startValue = durationPerPixel * (startNodeRight - endNodeBitmap.getWidth() * 2f);
        endValue = durationPerPixel * (endNodeLeft - endNodeBitmap.getWidth() * 2f);
    }

    // Moves the start node to the given time
    public final void moveStartNode(float newX) {
        VideoItem videoItem = this.video;
        if (videoItem != null) {
            // Places the handle's right edge at the time's x position; the selection and left mask
            // end there too. No redraw is requested.
            startNodeRight = newX * ((stripRight - stripLeft) / videoItem.duration) + startNodeBitmap.getWidth() * 2f;
            startNodeLeft = startNodeRight - startNodeBitmap.getWidth();
            selectionLeft = startNodeRight;
            leftMaskRight = startNodeRight;

            updateValues();
            EditorListener listener = this.listener;
            if (listener != null) {
                listener.onRangeChanged(newX, endValue);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Puts the end handle at the far right. Example: width 1120 and handle 40 give endNodeLeft
        // 1040, endRight and endNodeLimit 1080, and stripRight 1040.
        endNodeLeft = getMeasuredWidth() - endNodeBitmap.getWidth() - endNodeBitmap.getWidth();
        endNodeLimit = getMeasuredWidth() - endNodeBitmap.getWidth();
        endSelectionLeft = endNodeLeft;
        selectionRight = endNodeLeft;
        stripRight = getMeasuredWidth() - endNodeBitmap.getWidth() * 2f;
        endRight = getMeasuredWidth() - endNodeBitmap.getWidth();
        VideoItem videoItem = this.video;
        if (videoItem != null) {
            // Skipped when no video is set, so the ratios stay 0 until a later size change happens
            // with a video present.
            durationPerPixel = videoItem.duration / (stripRight - stripLeft);
            float duration = stripRight - stripLeft;
            framePiece = duration / (float) videoItem.duration;
            updateValues();
            // A fresh scope on the IO dispatcher runs the loader, so frame extraction happens off
            // the UI thread.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThumbnailLoadCoroutine(null, this));
        }
    }

    // Lets the thumbnail coroutine reach the private loader
    public static final void loadThumbnails(VideoTrimmer trimmer) {
        trimmer.getThumbnailSpecificTime();
    }

    private final void getThumbnailSpecificTime() {
        try {
            VideoItem videoItem = this.video;
            if (videoItem != null) {
                MediaMetadataRetriever retr = new MediaMetadataRetriever();
                try {
                    retr.setDataSource(getContext(), videoItem.uri);
                    // Frames are taken at duration/5, /4, /3, /2 and /1, in that order, using integer
                    // division. For example, 100 gives 20, 25, 33, 50 and 100 before the 1000
                    // scaling from milliseconds to microseconds.
                    for (int i = 5; i >= 1; i--) {
                        // OPTION_CLOSEST_SYNC returns the nearest sync frame, so each thumbnail
                        // may differ slightly from the requested time.
                        Bitmap bm =
                                retr.getFrameAtTime((videoItem.duration / i) * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        if (bm != null) {
                            // Each frame is added and a redraw is requested as soon as it decodes,
                            // so thumbnails appear one by one; null frames are skipped, which
                            // shifts later ones left.
                            thumbnails.add(bm);
                            invalidate();
                        }
                    }
                } finally {
                    // Releasing in finally frees the retriever even when setDataSource or a frame
                    // fetch throws.
                    retr.release();
                }
            }
        } catch (Exception ex) {
            // Failures are logged, not rethrown; any thumbnails already added stay in the list.
            Log.e(logTag, "getThumbnailSpecificTime: " + ex.getMessage());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        float touchX = event.getX();
        final float touchY = event.getY();
        int action = event.getAction();
        // Actions 0, 1 and 2 are MotionEvent's DOWN, UP and MOVE. Any other action returns false,
        // and every handled action returns true.
        if (action != 0) {
            boolean selectiontouch = true;
            if (action != 1) {
                if (action != 2) {
                    return false;
                }

                // On move, the left handle wins over the right handle, and the right handle wins
                // over the playback line, when several were hit on touch down.
                if (this.pressLeftNode) {
                    // Keeps the start handle at least one width left of the end handle and no
                    // further left than minLeft. Example: width 40, endNodeLeft 560, touch 600
                    // gives 520.
                    startNodeLeft = Math.min(touchX, (endNodeLeft - startNodeBitmap.getWidth()));
                    if (startNodeLeft < startNodeBitmap.getWidth()) {
                        startNodeLeft = startNodeBitmap.getWidth();
                    }
                    startNodeRight = startNodeLeft + startNodeBitmap.getWidth();
                    selectionLeft = startNodeRight;
                    leftMaskRight = startNodeRight;
                    // Dragging the start handle also snaps the playback line and currentTime to
                    // the new start, then reports time, range and stop in that order.
                    processLeft = startNodeRight;
                    processRight = startNodeRight + 2;
                    currentTime = (startNodeRight - startNodeBitmap.getWidth() * 2.0f) * durationPerPixel;
                    updateValues();
                    EditorListener listener = this.listener;
                    if (listener != null) {
                        listener.onZoomChanged(currentTime);
                    }
                    EditorListener listener2 = this.listener;
                    if (listener2 != null) {
                        listener2.onRangeChanged(startValue, endValue);
                    }
                    EditorListener listener3 = this.listener;
                    if (listener3 != null) {
                        listener3.onStop();
                    }

                    invalidate();
                    return selectiontouch;
                }

                if (this.pressRightNode) {
                    // Keeps the end handle's right edge at least one width past startNodeRight,
                    // and no further right than the measured width minus one width.
                    endRight = Math.max(touchX, startNodeRight + endNodeBitmap.getWidth());
                    if (endRight > getMeasuredWidth() - endNodeBitmap.getWidth()) {
                        endRight = getMeasuredWidth() - endNodeBitmap.getWidth();
                    }
                    endNodeLeft = endRight - endNodeBitmap.getWidth();
                    endSelectionLeft = endNodeLeft;
                    selectionRight = endNodeLeft;
                    updateValues();
                    EditorListener listener4 = this.listener;
                    if (listener4 != null) {
                        listener4.onRangeChanged(startValue, endValue);
                    }

                    invalidate();
                    return selectiontouch;
                }

                if (this.pressProcess) {
                    // The 2 px line is clamped into stripLeft..stripRight, keeping the other edge
                    // 2 px away after each clamp.
                    processLeft = touchX;
                    processRight = touchX + 2;
                    if (processLeft < stripLeft) {
                        processLeft = stripLeft;
                        processRight = processLeft + 2;
                    }
                    if (processRight > stripRight) {
                        processRight = stripRight;
                        processLeft = processRight - 2;
                    }
                    currentTime = (processLeft - startNodeBitmap.getWidth() * 2) * durationPerPixel;
                    // At the right edge the formula gives 2 px short of the end, for example
                    // duration minus 20 at 10 ms per pixel, so the time is set to the full
                    // duration instead.
                    if (processRight == stripRight) {
                        VideoItem videoItem = this.video;
                        Integer num = videoItem != null ? videoItem.duration : null;
                        if (num == null) {
                            // Throws NullPointerException when no video is set, so the unboxing
                            // below never sees null.
                            Intrinsics.checkNotNull(num);
                        }
                        currentTime = (float) num.intValue();
                    }
                    EditorListener listener5 = this.listener;
                    if (listener5 != null) {
                        listener5.onZoomChanged(currentTime);
                    }

                    invalidate();
                }
            } else if (this.pressLeftNode) {
                EditorListener listener6 = this.listener;
                if (listener6 != null) {
                    listener6.onStart();
                }
            }
        } else {
            // startRect is first created by onDraw, so a touch before the first draw throws here.
            if (startRect == null) {
                Intrinsics.throwUninitializedPropertyAccessException("startRectF");
                throw null;
            }
            boolean z = touchX >= startRect.left - touchTolerance &&
                    touchX <= startRect.right + touchTolerance &&
                    touchY >= startRect.top &&
                    touchY <= startRect.bottom;
            pressLeftNode = z;

            if (endRect == null) {
                Intrinsics.throwUninitializedPropertyAccessException("endRectF");
                throw null;
            }
            boolean z2 = touchX >= endRect.left - touchTolerance &&
                    touchX <= endRect.right + touchTolerance &&
                    touchY >= endRect.top &&
                    touchY <= endRect.bottom;
            pressRightNode = z2;

            // The playback line counts as hit anywhere across the thumbnail span within the line's
            // vertical extent; the handle flags are set independently, so one touch can set
            // several flags.
            boolean z3 = touchX >= minLeft && touchX <= endNodeLimit;
            if (z3) {
                if (processRect == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("processRect");
                    throw null;
                }
                z3 = touchY >= processRect.top && touchY <= processRect.bottom;
            }
            pressProcess = z3;
            Log.d("ContentValues", "isPressLeftNode: " + pressLeftNode);
            Log.d("ContentValues", "isPressRightNode: " + pressRightNode);
            Log.d("ContentValues", "isPressProcess: " + pressProcess);
        }
        return true;
    }

    public VideoTrimmer(Context context, AttributeSet attr) {
        super(context, attr, 0);
        Bitmap bitmap =
                BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_cut_video_start_node);
        Intrinsics.checkNotNullExpressionValue(bitmap, "BitmapFactory.decodeReso\u2026.ic_cut_video_start_node)");
        startNodeBitmap = bitmap;
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_cut_video_end_node);
        Intrinsics.checkNotNullExpressionValue(bitmap, "BitmapFactory.decodeReso\u2026le.ic_cut_video_end_node)");
        endNodeBitmap = bitmap;
        this.thumbnails = new ArrayList<>();
        Resources resources = context.getResources();
        // topMargin is 30 dp truncated to whole pixels; all handle, mask and line tops start from
        // it.
        this.topMargin = (int) (30 * resources.getDisplayMetrics().density);
        // With handle width s, the start handle spans s..2s and the selection starts at 2s.
        // Example: s = 40 gives 40..80.
        selectionLeft = startNodeRight =
                (this.startNodeLeft = startNodeBitmap.getWidth()) + startNodeBitmap.getWidth();
        leftMaskTop = topMargin;
        leftMaskBottom = startNodeBitmap.getHeight() + topMargin;
        minLeft = startNodeBitmap.getWidth();
        leftMaskRight = startNodeBitmap.getWidth();
        rightMaskTop = topMargin;
        rightMaskBottom = endNodeBitmap.getHeight() + topMargin;
        stripHeight = 10f;
        // The strip starts two handle widths in; position-to-time conversions subtract this same
        // offset.
        stripLeft = startNodeBitmap.getWidth() * 2f;
        processLeft = stripLeft;
        processRight = processLeft + 2;
        processTop = topMargin;
        processBottom = startNodeBitmap.getHeight() + topMargin;
    }

    /**
     * Overwritten by onSizeChanged whenever a video is set, so a value set here lasts only until
     * the next size change.
     */
    public final void setFramePiece(float framePiece) {
        this.framePiece = framePiece;
    }

    /**
     * Ratios and thumbnails are computed only on the next onSizeChanged, not here.
     */
    public final void setVideo(VideoItem video) {
        this.video = video;
    }
}
