/*
 * Robolectric tests for the audio merge list screen, with FileMetadataRetriever installed as a
 * shadow through @Config. start() puts AudioTrack2 items in the "audios" list extra. The main test
 * generates a loud and a quiet tone, registers both and the merge output directory with the test
 * store, reorders the rows through the adapter's move callback, and calls merge(). merge() taps
 * Merge, fills in the export dialog and polls until the result fragment shows its contents. The
 * output's length and the volumes of its two parts confirm the order. A second merge must replace
 * what the result screen shows, and a single track leaves Merge disabled.
 */
package com.media.audiocuter.ui.merge_audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.audio.merge.ExportDialogFragment;
import app.media.model.AudioTrack2;
import app.media.util.StorageDirs;
import app.result.ResultFragment;
import app.ui.binding.DialogExportBinding;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import testing.FileMetadataRetriever;
import testing.MediaStoreProvider;
import testing.TestMedia;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FileMetadataRetriever.class)
public class SwapMergeAudiosActivityTest {
    /**
     * The application context, used to build the start intents.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void mergesTheTracksInTheOrderTheUserSets() {
        File music = new File(Environment.getExternalStorageDirectory(), "Music");
        File loud = TestMedia.tone(new File(music, "loud.wav"), 2, 440, 1.0);
        File quiet = TestMedia.tone(new File(music, "quiet.m4a"), 3, 660, 0.05);
        // Both inputs are known to the store, and the store scans the merge output directory so
        // the merged file is found.
        MediaStoreProvider.register().audio(loud, "album", "artist").audio(quiet, "album", "artist")
                .scans(StorageDirs.getAudioMergeDir());
        // The shadowed MediaPlayer gets media info for these files from the store.
        ShadowMediaPlayer.setMediaInfoProvider(MediaStoreProvider::mediaInfo);
        SwapMergeAudiosActivity activity = start(track(1, loud, 2000), track(2, quiet, 3000));
        // Two tracks are enough to enable Merge; the last test checks that one is not.
        assertTrue(activity.getBinding().btnMerge.isEnabled());

        // the first row dropped below the second, as the drag manager reports it
        activity.swapAudioAdapter.onMoveItem(0, 1);
        // The output is named "both", so the file checked below is "both.mp3".
        ResultFragment result = merge(activity, "both");

        File output = new File(StorageDirs.getAudioMergeDir(), "both.mp3");
        assertEquals("both.mp3", result.binding.tvFileName.getText().toString());
        // The merged length must be the two tracks' lengths together, within 0.15 s.
        assertEquals(5.0, TestMedia.duration(output), 0.15);
        // the quiet track first, then the loud one
        assertTrue(TestMedia.meanVolume(output, 0.5, 2) < TestMedia.meanVolume(output, 3.5, 1) - 20);

        // back to the list and merge again: the result screen shows the new merge, not the last one
        result.binding.btnBack.performClick();
        // Runs the back navigation before the list's Merge button is tapped again.
        idle();
        result = merge(activity, "again");
        assertEquals("again.mp3", result.binding.tvFileName.getText().toString());
        assertEquals(new File(StorageDirs.getAudioMergeDir(), "again.mp3").getAbsolutePath(),
                result.binding.tvStorageLocation.getText().toString());
    }

    /** Taps Merge, saves under the name and waits for the result screen to show a track. */
    private static ResultFragment merge(SwapMergeAudiosActivity activity, String name) {
        activity.getBinding().btnMerge.performClick();
        idle();
        // The export dialog is found by a fixed tag string.
        ExportDialogFragment dialog = (ExportDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AudioCutterSaveDialog");
        assertNotNull(dialog);
        DialogExportBinding save = (DialogExportBinding) dialog.getBinding();
        save.edtFileName.setText(name);
        save.btnSave.performClick();

        // Unlike the other waits in these tests, this one fails after 60 s. It waits both for the
        // result fragment to exist and for its contents to be visible, since the fragment appears
        // before the merge has finished.
        long end = System.currentTimeMillis() + 60_000;
        ResultFragment result;
        while ((result = (ResultFragment) activity.getSupportFragmentManager().findFragmentByTag(ResultFragment.class.getName())) == null
                || result.binding.layoutContents.getVisibility() != View.VISIBLE) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            sleep();
            idle();
        }
        return result;
    }

    @Test
    public void oneTrackCannotBeMerged() {
        File tone = TestMedia.tone(new File(Environment.getExternalStorageDirectory(), "Music/one.mp3"), 2, 440, 0.5);
        SwapMergeAudiosActivity activity = start(track(1, tone, 2000));

        // With only one track, Merge must stay disabled.
        assertFalse(activity.getBinding().btnMerge.isEnabled());
    }

    private SwapMergeAudiosActivity start(AudioTrack2... tracks) {
        ArrayList<AudioTrack2> audios = new ArrayList<>();
        java.util.Collections.addAll(audios, tracks);
        Intent intent = new Intent(context, SwapMergeAudiosActivity.class).putParcelableArrayListExtra("audios", audios);
        return Robolectric.buildActivity(SwapMergeAudiosActivity.class, intent).setup().get();
    }

    private static AudioTrack2 track(long id, File file, int duration) {
        // The file name, extension included, is the track's title.
        return new AudioTrack2(id, file.getAbsolutePath(), file.getName(), duration, "album", "artist", true, false);
    }

    /**
     * Turns an interruption into an unchecked exception, so merge() need not declare
     * InterruptedException.
     */
    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
