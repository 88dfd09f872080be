package com.media.audiocuter.ui.mix.export.second_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.media.model.AudioTrack2;
import app.media.util.StorageDirs;
import app.mix.engine.AudioMixerItem;

import java.io.File;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import testing.ScannedMediaStore;
import testing.TestMedia;

/** The second engine's export screen, started as the editor's export dialog starts it. */
@RunWith(RobolectricTestRunner.class)
public class SecondLibAudioMixerExportActivityTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Before
    public void phone() {
        ScannedMediaStore.register();
        ShadowMediaPlayer.setMediaInfoProvider(ScannedMediaStore::mediaInfo);
    }

    private static Intent export(ArrayList<AudioMixerItem> items, String name) {
        return new Intent(RuntimeEnvironment.getApplication(), SecondLibAudioMixerExportActivity.class)
                .putParcelableArrayListExtra("items", items).putExtra("audio_name", name);
    }

    @Test
    public void savesTheMixAsLongAsTheLaterEndInTheMixFolder() throws Exception {
        File first = TestMedia.tone(new File(temp.getRoot(), "first tone.mp3"), 4, 440, 0.5);
        File second = TestMedia.tone(new File(temp.getRoot(), "second.m4a"), 3, 660, 0.5);
        ArrayList<AudioMixerItem> items = new ArrayList<>();
        items.add(new AudioMixerItem(1, new AudioTrack2(1, first.getPath(), "first tone", 4000, "album", "artist", true, false), 0, 0));
        AudioMixerItem later = new AudioMixerItem(2, new AudioTrack2(2, second.getPath(), "second", 3000, "album", "artist", true, false), 2000, 1);
        later.volume = 80;
        items.add(later);

        SecondLibAudioMixerExportActivity exporter =
                Robolectric.buildActivity(SecondLibAudioMixerExportActivity.class, export(items, "my mix")).setup().get();
        long until = System.currentTimeMillis() + 60_000;
        while (exporter.getBinding().layoutContents.getVisibility() != View.VISIBLE && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        File saved = new File(StorageDirs.getAudioMixerDir(), "my mix.mp3");
        assertEquals(View.VISIBLE, exporter.getBinding().layoutContents.getVisibility());
        assertEquals(saved.getAbsolutePath(), exporter.getBinding().tvStorageLocation.getText().toString());
        assertEquals(5.0, TestMedia.duration(saved), 0.3);
    }

    @Test
    public void closesWithoutExportingWhenGivenNoTracks() {
        SecondLibAudioMixerExportActivity exporter = Robolectric.buildActivity(SecondLibAudioMixerExportActivity.class,
                export(new ArrayList<>(), "nothing")).setup().get();
        assertTrue(exporter.isFinishing());
        assertFalse(new File(StorageDirs.getAudioMixerDir(), "nothing.mp3").exists());
    }
}
