package app.ui.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleKt;

import app.events.FileEvent;
import app.media.model.AudioTrack2;

import java.io.File;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.TestMedia;

/** The notice a tool shows for a track it can't open: converting it to MP3 hands the new file on. */
@RunWith(RobolectricTestRunner.class)
public class ConvertFileFormatDialogTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    public FileEvent received;

    @Subscribe
    public void onFileEvent(FileEvent event) {
        received = event;
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /** Shows the notice for the track as the cut screen does. */
    private ConvertFileFormatDialog show(File file) {
        EventBus.getDefault().register(this);
        AppCompatActivity tool = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ConvertFileFormatDialog dialog = new ConvertFileFormatDialog();
        dialog.setArguments(BundleKt.bundleOf(new Pair<>("arg_audio", new AudioTrack2(5, file.getPath(), "song", 2000, "", "", true, false))));
        dialog.show(tool.getSupportFragmentManager(), "NoticesDialog");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void convertsAFlacToMp3AndHandsTheFileOn() throws Exception {
        ConvertFileFormatDialog dialog = show(TestMedia.tone(new File(temp.getRoot(), "song.flac"), 2, 440, 0.5));
        dialog.getBinding().btnConvert.performClick();
        long until = System.currentTimeMillis() + 60_000;
        while (received == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse(received.flag);
        assertEquals("mp3", TestMedia.probe(received.file, "stream=codec_name"));
        assertEquals(2.0, TestMedia.duration(received.file), 0.1);
        assertFalse(dialog.isAdded());
    }
}
