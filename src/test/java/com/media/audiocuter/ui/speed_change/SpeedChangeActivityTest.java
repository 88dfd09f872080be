/*
 * Robolectric tests of the speed-change screen. A 4 s tone is written and its duration and bitrate
 * are registered with the shadow retriever, and the activity is opened on it. A touch on the speed
 * bar is simulated, and the result is saved through the save dialog. open and save wait on the
 * view model's live data and drain the looper afterwards, since those values arrive after the
 * triggering call returns. The output's duration is registered as 2000 ms before saving so the
 * retriever can answer for the new file, while TestMedia.duration measures the real output to
 * check the speed.
 */
package com.media.audiocuter.ui.speed_change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;


import app.media.model.AudioTrack2;
import app.media.util.StorageDirs;
import app.ui.binding.AudioEditorBinding;
import app.ui.speedchange.SpeedChangeSaveDialog;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import testing.MediaStoreProvider;
import testing.TestMedia;

@RunWith(RobolectricTestRunner.class)
public class SpeedChangeActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built in setUp and passed to each activity through createIntent.
     */
    private AudioTrack2 audio;

    /**
     * Metadata is keyed by the data source of the tone's file URI. The 4000 ms duration matches
     * both the 4 s tone and the track's length field.
     */
    @Before
    public void setUp() {
        File tone = TestMedia.tone(new File(folder.getRoot(), "tone.mp3"), 4, 440, 0.5);
        // What the phone's retriever and player tell of the files.
        DataSource input = DataSource.toDataSource(app, Uri.fromFile(tone));
        ShadowMediaMetadataRetriever.addMetadata(input, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        ShadowMediaMetadataRetriever.addMetadata(input, MediaMetadataRetriever.METADATA_KEY_BITRATE, "128000");
        ShadowMediaPlayer.setMediaInfoProvider(MediaStoreProvider::mediaInfo);
        MediaStoreProvider.register().scans(StorageDirs.getMoreDir());
        audio = new AudioTrack2(1, tone.getAbsolutePath(), tone.getName(), 4000, "album", "artist", true, false);
    }

    /**
     * Waits until the view model holds the loaded track, then drains the looper once more so the
     * views reflect it before a test touches them.
     */
    private SpeedChangeActivity open() {
        SpeedChangeActivity activity = Robolectric.buildActivity(SpeedChangeActivity.class, SpeedChangeActivity.createIntent(app, audio))
                .setup().get();
        waitFor(() -> activity.getViewModel().audioLiveData.getValue() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Polls every 50 ms, draining the looper each time, and fails with "timed out" after 60 s of
     * wall time.
     */
    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(50);
        }
    }

    /** The user touches the seek bar at the given share of its length. */
    private static void touch(SeekBar bar, float share) {
        // Maps the share onto the track between the paddings. For example, with both paddings 10
        // and a width of 220, a share of 0.6 gives 10 + 0.6 × 200 = 130.
        float x = bar.getPaddingLeft() + share * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        long time = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        // The UP comes 10 ms after the DOWN at the same point, so the bar sees one tap and sets
        // its progress there.
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    private static SpeedChangeSaveDialog saveDialog(SpeedChangeActivity activity) {
        activity.binding.btnSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (SpeedChangeSaveDialog) activity.getSupportFragmentManager().findFragmentByTag("SpeedChangeSaveDialog");
    }

    /** Saves under the name through the save dialog and waits for the output. */
    private File save(SpeedChangeActivity activity, String name) {
        // The file is deleted first so an output left from an earlier save cannot satisfy the
        // checks.
        File output = new File(StorageDirs.getMoreDir(), name + ".mp3");
        output.delete();
        // The retriever has nothing for a file that does not yet exist, so its duration, half of
        // the 4 s input, is registered under its path ahead of time.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(output.getAbsolutePath()), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        SpeedChangeSaveDialog dialog = saveDialog(activity);
        dialog.getBinding().edtName.setText(name);
        dialog.getBinding().btnSave.performClick();
        // Saving counts as done only when the view model publishes the output file.
        waitFor(() -> activity.getViewModel().outputFileLiveData.getValue() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return output;
    }

    @Test
    public void savesTheTrackAtTwiceTheSpeed() {
        SpeedChangeActivity activity = open();
        AudioEditorBinding binding = activity.binding;
        // Playback has already started when the screen opens.
        assertTrue(activity.playing);
        // A tap at 60 % of the track must set progress 60, which in turn must give a speed of 2.0
        // in voiceParams[0].
        touch(binding.seekBar, 0.6f);
        assertEquals(60, binding.seekBar.getProgress());
        assertEquals(2.0f, activity.voiceParams[0], 0.001f);

        File output = save(activity, "fast");

        assertEquals(output, activity.getViewModel().outputFileLiveData.getValue());
        // Twice the speed halves the 4 s tone to about 2 s, measured from the file itself rather
        // than from the registered metadata.
        assertEquals(2.0, TestMedia.duration(output), 0.1);
        // The result fragment must show its contents and the file name, and be playing already.
        assertEquals(View.VISIBLE, activity.fragment.binding.layoutContents.getVisibility());
        assertEquals("fast.mp3", activity.fragment.binding.tvFileName.getText().toString());
        assertTrue(activity.fragment.mediaPlayer.isPlaying());
    }

    /**
     * The speed chosen before recreate must survive it, both on the bar and in the saved file.
     */
    @Test
    public void keepsTheSpeedWhenTurnedAndSavesAtIt() {
        ActivityController<SpeedChangeActivity> controller = Robolectric.buildActivity(SpeedChangeActivity.class,
                SpeedChangeActivity.createIntent(app, audio)).setup();
        waitFor(() -> controller.get().getViewModel().audioLiveData.getValue() != null);
        shadowOf(Looper.getMainLooper()).idle();
        touch(controller.get().binding.seekBar, 0.6f);
        // the phone is turned
        SpeedChangeActivity activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(60, activity.binding.seekBar.getProgress());

        File output = save(activity, "turned");
        assertEquals(2.0, TestMedia.duration(output), 0.1);
    }

    @Test
    public void refusesAnEmptyName() {
        SpeedChangeActivity activity = open();
        SpeedChangeSaveDialog dialog = saveDialog(activity);
        // An empty name gives a toast, keeps the dialog open, and creates no result fragment.
        dialog.getBinding().edtName.setText("");
        dialog.getBinding().btnSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.please_enter_file_name), ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("SpeedChangeSaveDialog"));
        assertNull(activity.fragment);
    }
}
