package app.audio.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.media.model.AudioTrack2;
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

/** The extraction the video-to-audio screen starts: plain, with fades (two passes), and a video with no sound. */
@RunWith(RobolectricTestRunner.class)
public class VideoToAudioViewModelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File movies = new File(Environment.getExternalStorageDirectory(), "Movies");

    @Before
    public void mediaStore() {
        MediaStoreProvider.register().scans(StorageDirs.getVideoToAudioDir());
    }

    private VideoToAudioViewModel convert(File video, String name, int fade) {
        VideoToAudioViewModel viewModel = new VideoToAudioViewModel();
        viewModel.outputName = name;
        viewModel.fadeInTime = fade;
        viewModel.fadeOutTime = fade;
        viewModel.fadeEnabled = fade > 0;
        int duration = (int) (TestMedia.duration(video) * 1000);
        viewModel.convertMedia(app, new VideoItem(video.getAbsolutePath(), Uri.fromFile(video), video.getName(), duration,
                "Movies", "video/mp4", "<unknown>", 1));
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
    public void theSoundTrackGoesToTheVideoToAudioFolderWithAndWithoutFades() {
        File video = TestMedia.video(new File(movies, "trip.mp4"), 3, 320, 240, 25, true);
        for (int fade : new int[]{0, 1}) {
            VideoToAudioViewModel viewModel = convert(video, "trip fade " + fade, fade);
            File out = new File(StorageDirs.getVideoToAudioDir(), "trip fade " + fade + ".mp3");
            AudioTrack2 track = viewModel.loadedInfo.getValue();
            assertNull(viewModel.failure.getValue());
            assertEquals(out.getAbsolutePath(), track.url);
            assertEquals("mp3", TestMedia.probe(out, "stream=codec_name"));
            assertEquals(3.0, TestMedia.duration(out), 0.15);
            assertEquals(100f, viewModel.progress.getValue(), 1f);
        }
    }

    @Test
    public void aVideoWithoutSoundIsReportedAndWritesNothing() {
        File video = TestMedia.video(new File(movies, "silent.mp4"), 2, 320, 240, 25, false);
        VideoToAudioViewModel viewModel = convert(video, "silent", 0);
        assertTrue(viewModel.failure.getValue());
        assertNull(viewModel.loadedInfo.getValue());
        assertFalse(new File(StorageDirs.getVideoToAudioDir(), "silent.mp3").exists());
    }
}
