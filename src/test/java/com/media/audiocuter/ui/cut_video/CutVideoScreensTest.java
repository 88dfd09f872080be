/*
 * Robolectric tests for the two video cut activities that the video picker starts. Each test
 * generates a video under the external Movies directory, wraps it in a VideoItem under the "video"
 * extra and builds the activity. Clicks on the trimmer's edge views then move the start and end of
 * the span. save() clicks the save button, picks re-encoding or copying in the dialog and
 * confirms. It then polls with await() until the export fragment's view model holds the exported
 * video. The assertions probe the output's duration and codec, check what the export screen shows,
 * test deletion, and keep the span inside the video.
 */
package com.media.audiocuter.ui.cut_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.export.video.CutVideoActivity2;
import app.export.video.CutVideoViewModel;
import app.export.video.ExportVideoFragment;
import app.export.video.SaveVideoDialog;
import app.media.model.VideoItem;
import app.media.util.StorageDirs;
import app.ui.binding.ExportVideoBinding;
import app.ui.binding.FormBinding;
import com.media.audiocuter.ui.home.HomeActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.MediaStoreProvider;
import testing.TestMedia;

/** The two cut screens the video picker starts: narrow the span with the trimmer's buttons, save, see the result play. */
@RunWith(RobolectricTestRunner.class)
public class CutVideoScreensTest {
    /**
     * The inputs are written here under the shadowed external storage root; outputs go to the cut
     * directory instead.
     */
    private final File movies = new File(Environment.getExternalStorageDirectory(), "Movies");

    @Before
    public void mediaStore() {
        // The store scans the directory where cut videos are saved.
        MediaStoreProvider.register().scans(StorageDirs.getVideoCutDir());
    }

    /** Started as the picker starts the cut screens: the video under "video". */
    private static <T extends AppCompatActivity> T open(Class<T> screen, File video) {
        // The duration goes from seconds to whole milliseconds by truncation: 5.0 s becomes 5000.
        VideoItem item = new VideoItem(video.getAbsolutePath(), Uri.fromFile(video), video.getName(),
                (int) (TestMedia.duration(video) * 1000), "Movies", "video/mp4", "<unknown>", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("video", item);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Polls up to 300 times. Each round moves the main looper's clock 100 ms, so delayed posts
     * run, and sleeps 100 ms of real time so background work can go on: about 30 s in all. It
     * returns on timeout without failing.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        // A final drain runs whatever the completing work last posted before the caller reads the
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves under the name the dialog proposes and waits for the export screen to show the saved video. */
    private static ExportVideoFragment save(AppCompatActivity activity, android.view.View saveButton, boolean reEncode) throws Exception {
        saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's tag is a fixed string, not a class name.
        SaveVideoDialog dialog = (SaveVideoDialog) activity.getSupportFragmentManager().findFragmentByTag("VideoCutterSaveDialog");
        FormBinding form = (FormBinding) dialog.getBinding();
        (reEncode ? form.rbFirst : form.rbSecond).performClick();
        // This click saves; the name field keeps the name the dialog proposed.
        form.tvHint.performClick();
        await(() -> {
            ExportVideoFragment export = (ExportVideoFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag(ExportVideoFragment.class.getName());
            // The fragment exists before the export finishes, so the wait also needs the exported
            // video to be set in its view model.
            return export != null && export.getVideoViewModel().exportedVideo.getValue() != null;
        });
        return (ExportVideoFragment) activity.getSupportFragmentManager().findFragmentByTag(ExportVideoFragment.class.getName());
    }

    @Test
    public void cutVideoActivitySavesTheSpanAndPlaysIt() throws Exception {
        File video = TestMedia.video(new File(movies, "walk.mp4"), 5, 320, 240, 25, true);
        CutVideoActivity activity = open(CutVideoActivity.class, video);
        app.ui.binding.VideoTrimmerBinding binding = (app.ui.binding.VideoTrimmerBinding) activity.getBinding();
        // One step of the start and two of the end give the labels below; the span of 00:01 to
        // 00:03 is why the output should last 2.0 s.
        binding.viewRight.performClick();
        binding.viewTop.performClick();
        binding.viewTop.performClick();
        assertEquals("00:01", binding.labelStart.getText().toString());
        assertEquals("00:03", binding.labelEnd.getText().toString());

        ExportVideoFragment export = save(activity, binding.btnMore, true);
        // The output name is the input's base name, "_Cut video", then the input's extension.
        File out = new File(StorageDirs.getVideoCutDir(), "walk_Cut video.mp4");
        assertEquals(out.getAbsolutePath(), export.getVideoViewModel().exportedVideo.getValue().url);
        assertEquals(2.0, TestMedia.duration(out), 0.3);
        ExportVideoBinding result = (ExportVideoBinding) export.getBinding();
        // The export screen's video view must be pointed at the saved file.
        assertEquals(out.getAbsolutePath(), shadowOf(result.videoView).getVideoPath());
        assertEquals(out.getAbsolutePath(), result.tvStorageLocation.getText().toString());

        // the app may write its own export: deleting it asks nothing, says so and goes home
        result.btnDelete.performClick();
        // Runs the delete's main-thread work so the toast and the home start are recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.msg_deleted_file), ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity returns the intent the activity started, here expected to be the
        // home screen.
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cutVideoActivity2SavesTheSpanOfAnAvi() throws Exception {
        File video = TestMedia.video(new File(movies, "old.avi"), 4, 320, 240, 25, true);
        CutVideoActivity2 activity = open(CutVideoActivity2.class, video);
        app.ui.binding.VideoViewTrimmerBinding binding = (app.ui.binding.VideoViewTrimmerBinding) activity.getBinding();
        // A single press of the end control; the output below should last 3.0 s.
        binding.viewTop.performClick();
        ExportVideoFragment export = save(activity, binding.btnMore, false);
        // The .avi extension is kept in the output name.
        File out = new File(StorageDirs.getVideoCutDir(), "old_Cut video.avi");
        assertEquals(out.getAbsolutePath(), export.getVideoViewModel().exportedVideo.getValue().url);
        assertEquals(3.0, TestMedia.duration(out), 0.3);
        // copied, not re-encoded: an .avi would be re-encoded to mpeg4
        assertEquals("h264", TestMedia.probeVideo(out, "stream=codec_name"));
    }

    @Test
    public void theSpanStaysInTheVideoAndTheEndStopsAtTheStart() {
        File video = TestMedia.video(new File(movies, "short.mp4"), 3, 160, 120, 10, false);
        CutVideoActivity activity = open(CutVideoActivity.class, video);
        app.ui.binding.VideoTrimmerBinding binding = (app.ui.binding.VideoTrimmerBinding) activity.getBinding();
        CutVideoViewModel viewModel = activity.getCutViewModel();
        // The assertion messages give these two presses their meaning: one pushes the start down
        // against 0 and the other pushes the end up against the video's length.
        binding.viewLeft.performClick();
        binding.viewBottom.performClick();
        // The delta of 1 allows for millisecond rounding.
        assertEquals("the start can't go below 0", 0, viewModel.startTime, 1);
        assertEquals("the end can't pass the video", viewModel.getVideo().duration, viewModel.endTime, 1);
        binding.viewRight.performClick();
        // Five presses drive the end towards the start; the asserts check it stops there and does
        // not cross it.
        for (int i = 0; i < 5; i++) {
            binding.viewTop.performClick();
        }
        assertTrue(viewModel.endTime >= viewModel.startTime);
        assertTrue(viewModel.endTime - viewModel.startTime < 1000);
        // Another step of the start, now close to the end, must not carry it past the end.
        binding.viewRight.performClick();
        assertTrue("the start can't pass the end", viewModel.startTime <= viewModel.endTime);
    }
}
