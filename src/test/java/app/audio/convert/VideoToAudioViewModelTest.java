/*
 * Runs the video-to-audio view model's extraction on a generated three-second clip and checks the
 * MP3 it writes. convert sets the output name and a 96000 bitrate, starts the work, then waits for
 * the view model to publish a result or a failure. The test reads the output file's bitrate and
 * length back with TestMedia and checks that progress reached 100.
 */
package app.audio.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import app.media.model.VideoItem;
import app.media.util.StorageDirs;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.MediaStoreProvider;
import testing.TestMedia;

/** The extraction the video-to-audio screen starts, without a fade: one pass, at the chosen bitrate. */
@RunWith(RobolectricTestRunner.class)
public class VideoToAudioViewModelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File movies = new File(Environment.getExternalStorageDirectory(), "Movies");

    @Before
    public void mediaStore() {
        // Registers the test media store before each test, with the folder the view model writes
        // to among those it scans.
        MediaStoreProvider.register().scans(StorageDirs.getVideoToAudioDir());
    }

    private VideoToAudioViewModel convert(File video, String name) {
        VideoToAudioViewModel viewModel = new VideoToAudioViewModel();
        viewModel.outputName = name;
        viewModel.bitrate = 96000;
        // TestMedia.duration gives seconds and the VideoItem gets milliseconds, so the 3 s clip is
        // passed as 3000.
        int duration = (int) (TestMedia.duration(video) * 1000);
        viewModel.convertMedia(app, new VideoItem(video.getAbsolutePath(), Uri.fromFile(video), video.getName(), duration,
                "Movies", "video/mp4", "<unknown>", 1));
        // The work runs off the main thread, so each of at most 300 rounds advances the main
        // looper 100 ms for posted results and also sleeps 100 ms of real time for the worker. The
        // loop stops as soon as either loadedInfo or failure is non-null.
        for (int i = 0; i < 300 && viewModel.loadedInfo.getValue() == null && viewModel.failure.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return viewModel;
    }

    @Test
    public void withoutAFadeTheSoundTrackGoesStraightToTheOutputAtTheChosenBitrate() {
        File video = TestMedia.video(new File(movies, "trip.mp4"), 3, 320, 240, 25, true);
        VideoToAudioViewModel viewModel = convert(video, "trip");
        File out = new File(StorageDirs.getVideoToAudioDir(), "trip.mp3");
        assertNull(viewModel.failure.getValue());
        assertEquals(out.getAbsolutePath(), viewModel.loadedInfo.getValue().url);
        // The bitrate set on the view model must reach the output stream unchanged; the length may
        // differ from the 3 s clip by up to 0.15 s.
        assertEquals("96000", TestMedia.probe(out, "stream=bit_rate"));
        assertEquals(3.0, TestMedia.duration(out), 0.15);
        assertEquals(100f, viewModel.progress.getValue(), 1f);
    }
}
