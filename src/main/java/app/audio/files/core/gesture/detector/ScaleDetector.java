package app.audio.files.core.gesture.detector;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Follows the focus (the mean of the pointers) of a touch gesture and tells its listener, on each
 * move, how far the focus went since the previous event (focusDelta, in pixels).
 */
public class ScaleDetector {
    public final Context context;
    public final ScaleDetectorListener listener;
    public final PointF focusDelta = new PointF();
    /** The same movement, under the name the mixer's seek bar reads. */
    public final PointF delta = focusDelta;
    private final PointF lastFocus = new PointF();

    public ScaleDetector(Context context, ScaleDetectorListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // The pointer going up is left out of the focus.
        int skipped = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float sumX = 0, sumY = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skipped) {
                sumX += event.getX(i);
                sumY += event.getY(i);
                count++;
            }
        }
        if (count == 0) {
            return true;
        }
        float focusX = sumX / count, focusY = sumY / count;
        if (action == MotionEvent.ACTION_MOVE) {
            focusDelta.set(focusX - lastFocus.x, focusY - lastFocus.y);
            listener.onScale(this);
        }
        // A new or lifted pointer moves the focus without any movement: start again from there.
        lastFocus.set(focusX, focusY);
        return true;
    }

    /** The cutter's seek bar hands its touches in under this name. */
    public boolean handleTouchEvent(MotionEvent event) {
        return onTouchEvent(event);
    }

    /** Told each move of the gesture's focus. */
    public abstract static class ScaleDetectorListener {
        public abstract boolean onScale(ScaleDetector detector);
    }
}
