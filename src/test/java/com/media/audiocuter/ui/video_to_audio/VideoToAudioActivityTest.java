/*
 * Runs the video-to-audio screen on real generated videos, opening it with the same "arg_video"
 * extra the picker sends. Each test sets choices on the activity's binding and presses convert. It
 * then waits until the view model holds loadedInfo or failure, or until the result fragment's
 * error dialog shows. Written files are checked with TestMedia.probe. FileMetadataRetriever is
 * installed as the retriever shadow, so duration and bitrate reads come from the files themselves.
 */
package com.media.audiocuter.ui.video_to_audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import app.albetia.export.ExportErrorDialog;
import app.audio.convert.FadeInOutDialog;
import app.audio.convert.VideoToAudioFragment;
import app.media.model.VideoItem;
import app.media.util.StorageDirs;
import app.ui.binding.DialogFadeInOutConfigBinding;

import com.media.audiocuter.databinding.ActivityVideoToAudioBinding;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testing.FileMetadataRetriever;
import testing.MediaStoreProvider;
import testing.TestMedia;

/** Video to audio from the intent the video picker builds: choose format, bitrate and fade, convert, see the result. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FileMetadataRetriever.class)
public class VideoToAudioActivityTest {
    private final File movies = new File(Environment.getExternalStorageDirectory(), "Movies");

    @Before
    public void mediaStore() {
        MediaStoreProvider.register().scans(StorageDirs.getVideoToAudioDir());
    }

    /**
     * Builds the VideoItem the picker would pass; duration is in milliseconds, so a video
     * TestMedia measures at 3 seconds gives 3000.
     */
    private static VideoToAudioActivity open(File video) {
        VideoItem item = new VideoItem(video.getAbsolutePath(), Uri.fromFile(video), video.getName(),
                (int) (TestMedia.duration(video) * 1000), "Movies", "video/mp4", "<unknown>", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoToAudioActivity.class);
        intent.putExtra("arg_video", item);
        return Robolectric.buildActivity(VideoToAudioActivity.class, intent).setup().get();
    }

    /**
     * Waits longer than the picker test: up to 300 rounds of 100 ms looper time and 100 ms sleep,
     * about 30 s, then one last idle so callbacks posted by the final state change have run.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The error dialog is a child of the result fragment, both tagged by class name; null means
     * either one is not shown yet.
     */
    private static Object errorDialog(VideoToAudioActivity activity) {
        VideoToAudioFragment result = (VideoToAudioFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(VideoToAudioFragment.class.getName());
        return result == null ? null : result.getChildFragmentManager().findFragmentByTag(ExportErrorDialog.class.getName());
    }

    @Test
    public void convertingWritesTheSoundTrackInTheChosenFormatBitrateAndFade() throws Exception {
        File video = TestMedia.video(new File(movies, "trip.mp4"), 3, 320, 240, 25, true);
        VideoToAudioActivity activity = open(video);
        ActivityVideoToAudioBinding binding = (ActivityVideoToAudioBinding) activity.getBinding();
        // The default name is the video's base name with "_Video to audio" appended.
        assertEquals("trip_Video to audio", binding.edtName.getText().toString());
        // Format position 1 gives the AAC output asserted below.
        binding.spinnerFormat.setSelection(1);
        // the qualities not above the video's bitrate, the lowest last
        int lowest = binding.spinnerQuality.getCount() - 1;
        assertEquals("96 kbps", binding.spinnerQuality.getItemAtPosition(lowest));
        binding.spinnerQuality.setSelection(lowest);
        shadowOf(Looper.getMainLooper()).idle();
        // a one second fade in, set in the fade dialog
        binding.ivFadeInEdit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FadeInOutDialog dialog = (FadeInOutDialog) activity.getSupportFragmentManager().findFragmentByTag("AudioConfigDialog");
        DialogFadeInOutConfigBinding fade = (DialogFadeInOutConfigBinding) dialog.getBinding();
        fade.cbFadeIn.performClick();
        // Progress 1 on the fade-in bar is shown as "1 s" once confirmed, and the view model keeps
        // fadeInTime 1.
        fade.sbFadeIn.setProgress(1);
        fade.btnConfirm.performClick();
        assertEquals("1 s", binding.tvFadeIn.getText().toString());
        binding.btnConvert.performClick();
        // Stops waiting on success or failure; on failure loadedInfo stays null and the next
        // assertion fails.
        await(() -> activity.getViewModel().loadedInfo.getValue() != null || activity.getViewModel().failure.getValue() != null);

        // The output takes the name field plus the format's extension.
        File out = new File(StorageDirs.getVideoToAudioDir(), "trip_Video to audio.aac");
        assertEquals(out.getAbsolutePath(), activity.getViewModel().loadedInfo.getValue().url);
        assertEquals("aac", TestMedia.probe(out, "stream=codec_name"));
        assertEquals(96000, activity.getViewModel().bitrate);
        // the fade pass keeps the chosen bitrate
        assertEquals(96000, Double.parseDouble(TestMedia.probe(out, "format=bit_rate")), 8000);
        // The sound track must last 3 seconds, within 0.15 s.
        assertEquals(3.0, TestMedia.duration(out), 0.15);
        assertEquals(1, activity.getViewModel().fadeInTime);
        // the first pass's file, before the fade, is gone
        assertEquals(0, new File(activity.getFilesDir(), "audio_dir").list().length);
        VideoToAudioFragment result = (VideoToAudioFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(VideoToAudioFragment.class.getName());
        // The result fragment shows the full output path and makes its contents visible.
        assertEquals(out.getAbsolutePath(), result.binding.tvStorageLocation.getText().toString());
        assertEquals(View.VISIBLE, result.binding.layoutContents.getVisibility());
    }

    @Test
    public void aSecondWavOfTheSameVideoGetsAFreeNameAndKeepsTheFirst() throws Exception {
        File video = TestMedia.video(new File(movies, "song.mp4"), 1, 320, 240, 25, true);
        // Two runs on one video: the second expects the name field to read " (1)" after the base
        // name, since the first WAV already exists.
        for (String name : new String[]{"song_Video to audio", "song_Video to audio (1)"}) {
            VideoToAudioActivity activity = open(video);
            ActivityVideoToAudioBinding binding = (ActivityVideoToAudioBinding) activity.getBinding();
            // Format position 2 writes WAV, checked below as 16 bit little-endian PCM.
            binding.spinnerFormat.setSelection(2);
            // Idle before reading the name so work posted by the format change has run.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(name, binding.edtName.getText().toString());
            binding.btnConvert.performClick();
            await(() -> activity.getViewModel().loadedInfo.getValue() != null || activity.getViewModel().failure.getValue() != null);
            assertEquals("pcm_s16le", TestMedia.probe(new File(StorageDirs.getVideoToAudioDir(), name + ".wav"), "stream=codec_name"));
        }
        // The first file still exists after the second run, so the second did not write over it.
        assertTrue(new File(StorageDirs.getVideoToAudioDir(), "song_Video to audio.wav").exists());
    }

    @Test
    public void aVideoWithoutSoundIsReported() throws Exception {
        // Made with false as the last argument, unlike the other tests, for the video without
        // sound the test name speaks of.
        File video = TestMedia.video(new File(movies, "silent.mp4"), 2, 320, 240, 25, false);
        VideoToAudioActivity activity = open(video);
        ((ActivityVideoToAudioBinding) activity.getBinding()).btnConvert.performClick();
        // Only the error dialog appearing ends this wait before its time limit.
        await(() -> errorDialog(activity) != null);
        assertNotNull(errorDialog(activity));
        // The format is left as opened, so the output checked for is an mp3, and it must not have
        // been written.
        assertFalse(new File(StorageDirs.getVideoToAudioDir(), "silent_Video to audio.mp3").exists());
    }
}
