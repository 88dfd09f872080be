package app.export.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import app.media.model.VideoItem;
import app.media.util.StorageDirs;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.MediaStoreProvider;
import testing.TestMedia;

/** The span the cut screens keep, and the save they start. */
@RunWith(RobolectricTestRunner.class)
public class CutVideoViewModelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File movies = new File(Environment.getExternalStorageDirectory(), "Movies");

    private static CutVideoViewModel viewModel(File video) {
        CutVideoViewModel viewModel = new CutVideoViewModel();
        int duration = (int) (TestMedia.duration(video) * 1000);
        viewModel.video = new VideoItem(video.getAbsolutePath(), Uri.fromFile(video), video.getName(), duration,
                "Movies", "video/mp4", "<unknown>", 1);
        viewModel.endTime = duration;
        return viewModel;
    }

    private static void awaitSave(CutVideoViewModel viewModel) throws InterruptedException {
        for (int i = 0; i < 300 && viewModel.savedVideo.getValue() == null && viewModel.saveFinished.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    @Test
    public void bothSavesWriteTheSpanIntoTheCutVideoFolder() throws Exception {
        MediaStoreProvider.register().scans(StorageDirs.getVideoCutDir());
        File video = TestMedia.video(new File(movies, "walk.mp4"), 5, 320, 240, 25, true);
        for (boolean reEncode : new boolean[]{true, false}) {
            CutVideoViewModel viewModel = viewModel(video);
            viewModel.startTime = 1000;
            viewModel.endTime = 3000;
            viewModel.outputPrefix = "walk " + reEncode;
            if (reEncode) {
                viewModel.reEncodeSaveVideo(app);
            } else {
                viewModel.withoutReEncodeSaveVideo(app);
            }
            awaitSave(viewModel);
            File out = new File(StorageDirs.getVideoCutDir(), "walk " + reEncode + ".mp4");
            assertNull(viewModel.saveFinished.getValue());
            assertTrue(viewModel.saving);
            assertEquals(out.getAbsolutePath(), viewModel.savedVideo.getValue().url);
            assertEquals(2.0, TestMedia.duration(out), 0.3);
        }
    }

    @Test
    public void theEndNeverPassesTheStartNorTheStartZeroNorTheEndTheVideo() {
        CutVideoViewModel viewModel = viewModel(TestMedia.video(new File(movies, "short.mp4"), 3, 160, 120, 10, false));
        assertFalse("the start can't go below 0", viewModel.moveStartBackward());
        assertFalse("the end can't pass the video", viewModel.moveEndForward());
        assertTrue(viewModel.moveStartForward());
        assertTrue(viewModel.moveEndBackward());
        assertEquals(1000, viewModel.startTime, 0);
        assertEquals(viewModel.video.duration - 1000, viewModel.endTime, 0);
        while (viewModel.moveEndBackward()) {
            assertTrue(viewModel.endTime >= viewModel.startTime);
        }
        assertFalse("no span is left to move the start into", viewModel.moveStartForward());
        assertTrue(viewModel.endTime - viewModel.startTime < 1000 && viewModel.endTime >= viewModel.startTime);
        assertTrue(viewModel.moveStartBackward());
    }
}
