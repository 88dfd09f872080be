/*
 * Checks that the cutter seek bar keeps its start handle below its end handle when either one is
 * dragged across the other. The bar gets a duration and a waveform from a generated tone, and is
 * measured twice at 1000 pixels. It is then laid out and drawn. A drag helper then feeds it touch
 * events along one row.
 */
package com.media.audiocuter.view.albetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.waveform.SoundFile;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.TestMedia;

@RunWith(RobolectricTestRunner.class)
public class AudioCutterSeekBarTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void handlesDraggedPastEachOtherStayInOrder() {
        AudioCutterSeekBar bar = new AudioCutterSeekBar(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        bar.setDuration(10000);
        bar.setSoundFile(SoundFile.create(TestMedia.tone(new File(folder.getRoot(), "tone.mp3"), 10, 440, 0.5).getAbsolutePath(), null));
        // The view sizes its wave from the width of the pass before.
        for (int pass = 0; pass < 2; pass++) {
            bar.forceLayout();
            bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
        bar.layout(0, 0, 1000, bar.getMeasuredHeight());
        bar.setStartProgress(20);
        bar.setEndProgress(60);
        bar.draw(new Canvas(Bitmap.createBitmap(1000, bar.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));
        // Touches go 2 pixels above the bottom margin, the row where the drags below find the
        // handles.
        float handleY = bar.getMeasuredHeight() - bar.bottomMargin - 2;

        // Grabbed at its left edge, half a handle width left of progress 20, the start handle is
        // dragged to x 990, past the end handle at 60.
        drag(bar, bar.progressToPixel(-1, 20) - bar.handleWidth / 2f, handleY, 990);
        assertTrue(bar.getStartProgress() > 20);
        assertTrue(bar.getStartProgress() < bar.getEndProgress());
        assertEquals(60, bar.getEndProgress());

        bar.setStartProgress(20);
        // The end handle is grabbed half a handle width to the right of progress 60 and dragged to
        // x 10, past the start handle.
        drag(bar, bar.progressToPixel(-1, 60) + bar.handleWidth / 2f, handleY, 10);
        assertTrue(bar.getEndProgress() < 60);
        assertTrue(bar.getStartProgress() < bar.getEndProgress());
        assertEquals(20, bar.getStartProgress());
    }

    /**
     * Sends a down, ten moves 20 ms apart each a tenth of the way, and an up at 300 ms; from 100
     * to 990, the first move lands at 189.
     */
    private static void drag(View view, float fromX, float y, float toX) {
        long time = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int step = 1; step <= 10; step++) {
            view.onTouchEvent(MotionEvent.obtain(time, time + step * 20, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 10, y, 0));
        }
        view.onTouchEvent(MotionEvent.obtain(time, time + 300, MotionEvent.ACTION_UP, toX, y, 0));
    }
}
