/*
 * Robolectric tests that drive the convert screen from start to finish. Before each test, a tone
 * file is generated in a temporary folder and the test media store is told to scan the output
 * directory. The shadow media player also gets its media info from that store. open() starts the
 * activity with the tone as an AudioTrack2, saveDialog() picks a format and gets the save dialog,
 * and convert() names and saves the output, then polls until the player fragment shows its
 * contents. The tests then check the output's path, codec and bitrate, that a second conversion
 * replaces what the player shows, and the name proposed when one is taken.
 */
package com.media.audiocuter.ui.convert_audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import app.audio.player.PlayerFragment;
import app.audio.player.SaveAudioDialog;
import app.media.model.AudioTrack2;
import app.media.util.StorageDirs;
import app.ui.binding.DialogAudioConvertSaveBinding;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import testing.MediaStoreProvider;
import testing.TestMedia;

/** The convert screen, started as the picker starts it, with a track of the phone's. */
@RunWith(RobolectricTestRunner.class)
public class ConvertAudioActivityTest {
    /**
     * A fresh folder is made for each test and deleted afterwards, so the generated tone never
     * leaks into the next test.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Set in phone() before every test; open() puts its path in the intent, and the metadata
     * shadow is keyed to the same file.
     */
    private File tone;

    @Before
    public void phone() {
        // Registers the test media store and has it scan the directory the converted files are
        // written to, where every assertion below looks for them.
        MediaStoreProvider.register().scans(StorageDirs.getMoreDir());
        // The player's MediaPlayer is a Robolectric shadow, which needs media info for a data
        // source before it can play it; the store supplies it for files it knows.
        ShadowMediaPlayer.setMediaInfoProvider(MediaStoreProvider::mediaInfo);
        // The file name with a space matters: the third test expects the proposed names to start
        // from "my tone".
        tone = TestMedia.tone(new File(temp.getRoot(), "my tone.mp3"), 3, 440, 0.5);
        // What the phone's retriever reads from the track: a 320 kbit/s file.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(tone)),
                MediaMetadataRetriever.METADATA_KEY_BITRATE, "320000");
    }

    /** Opens the screen on the tone, picks the format and opens the save dialog. */
    private SaveAudioDialog saveDialog(ConvertAudioActivity screen, int format) {
        // The spinner index picks the format; the tests show index 0 saving ".mp3" and index 1
        // saving ".m4a".
        screen.getBinding().spinnerFormat.setSelection(format);
        screen.getBinding().btnConvert.performClick();
        // The click only posts the dialog's fragment transaction; draining the main looper runs
        // it, otherwise the lookup by tag below would find nothing.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is found by its class name used as a tag; the caller casts its binding at
        // once.
        return (SaveAudioDialog) screen.getSupportFragmentManager().findFragmentByTag(SaveAudioDialog.class.getName());
    }

    private ConvertAudioActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConvertAudioActivity.class)
                .putExtra("convert_audio", new AudioTrack2(7, tone.getPath(), "my tone", 3000, "album", "artist", true, false));
        // setup() drives the activity through create, start and resume, so its binding and views
        // exist before any click.
        return Robolectric.buildActivity(ConvertAudioActivity.class, intent).setup().get();
    }

    @Test
    public void savesTheTrackInTheChosenFormatAndBitrateThenPlaysIt() throws Exception {
        // Format index 1 is the m4a output.
        PlayerFragment player = convert(open(), 1, "converted");
        File saved = new File(StorageDirs.getMoreDir(), "converted.m4a");
        assertEquals(saved.getAbsolutePath(), player.binding.tvStorageLocation.getText().toString());
        assertEquals("aac", TestMedia.probe(saved, "stream=codec_name"));
        // The delta is 10% of 128000, so any probed bitrate from 115200 to 140800 passes.
        assertEquals(128000, Integer.parseInt(TestMedia.probe(saved, "stream=bit_rate")), 128000 * 0.1);
        player.binding.btnPlayPause.performClick();
        // The play button must start the shadowed player on the saved file.
        assertTrue(player.mediaPlayer.isPlaying());
    }

    /** Names the output, takes the fourth bitrate (128 kbps), saves and waits until the player screen shows its contents. */
    private PlayerFragment convert(ConvertAudioActivity screen, int format, String name) throws Exception {
        // getBinding() gives the dialog's binding untyped; the cast fixes it to the convert-save
        // layout.
        DialogAudioConvertSaveBinding dialog = (DialogAudioConvertSaveBinding) saveDialog(screen, format).getBinding();
        dialog.edtName.setText(name);
        // The bitrate chosen here is what the first test's 128000 check relies on.
        dialog.radioGroup.check(3);
        dialog.btnSave.performClick();
        // Runs the save click's main-thread work so the player fragment is added and can be found
        // by tag.
        shadowOf(Looper.getMainLooper()).idle();
        PlayerFragment player = (PlayerFragment) screen.getSupportFragmentManager().findFragmentByTag(PlayerFragment.class.getName());
        // The conversion finishes off the main thread, so the loop alternately drains the looper
        // and sleeps 100 ms, for up to 60 s; on timeout it still returns the player and the
        // caller's assertions report the failure.
        long until = System.currentTimeMillis() + 60_000;
        while (player.binding.layoutContents.getVisibility() != View.VISIBLE && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        return player;
    }

    @Test
    public void convertingASecondTimeShowsTheNewOutputNotTheFirst() throws Exception {
        // The same screen is used for both conversions, so the second result has to replace the
        // first in its player fragment.
        ConvertAudioActivity screen = open();
        PlayerFragment player = convert(screen, 0, "first");
        assertEquals(new File(StorageDirs.getMoreDir(), "first.mp3").getAbsolutePath(), player.binding.tvStorageLocation.getText().toString());
        // Back returns to the convert screen; the idle lets that run before the next conversion
        // opens a new dialog.
        player.binding.btnBack.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        player = convert(screen, 1, "second");
        assertEquals(new File(StorageDirs.getMoreDir(), "second.m4a").getAbsolutePath(), player.binding.tvStorageLocation.getText().toString());
    }

    @Test
    public void proposesTheNextFreeNameWhenTheNameIsTaken() throws Exception {
        // the name is checked with the chosen format's extension, not the track's
        assertTrue(new File(StorageDirs.getMoreDir(), "my tone_Audio converter.m4a").createNewFile());
        // With the .m4a name taken, asking for format 1 must propose the "(1)" variant.
        DialogAudioConvertSaveBinding dialog = (DialogAudioConvertSaveBinding) saveDialog(open(), 1).getBinding();
        assertEquals("my tone_Audio converter (1)", dialog.edtName.getText().toString());
        assertTrue(new File(StorageDirs.getMoreDir(), "my tone_Audio converter.mp3").createNewFile());
        // Now the .mp3 name is taken as well, and asking for format 0 must also propose "(1)".
        dialog = (DialogAudioConvertSaveBinding) saveDialog(open(), 0).getBinding();
        assertEquals("my tone_Audio converter (1)", dialog.edtName.getText().toString());
    }
}
