/*
 * Saves a generated tone through ZallatixPlayer with the tempo effect raised, then checks the file
 * it writes and its length.
 */
package com.zallatix.mediaplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zallatix.mediaplayer.listeners.OnSaveFileListener;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.TestMedia;

@RunWith(RobolectricTestRunner.class)
public class ZallatixPlayerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void savesAtTempoTwoInHalfTheLength() {
        File input = TestMedia.tone(new File(folder.getRoot(), "tone.mp3"), 4, 440, 0.5);
        File output = new File(folder.getRoot(), "fast.wav");
        // A one-element array lets the anonymous listener store the result: completion stores the
        // path, an error a prefixed message that the assertion then shows.
        String[] saved = new String[1];
        ZallatixPlayer player = new ZallatixPlayer(RuntimeEnvironment.getApplication());
        player.setPath(input.getAbsolutePath());
        // The tempo slider: 50 leaves the speed, 60 doubles it.
        player.setEffects(ZallatixPlayer.EFFECT_TEMPO_INDEX, 60f);
        player.saveFile(output.getAbsolutePath(), new OnSaveFileListener() {
            @Override
            public void onProgress(int percent) {
            }

            @Override
            public void onCompletion(String path) {
                saved[0] = path;
            }

            @Override
            public void onError(String message) {
                saved[0] = "error: " + message;
            }
        });
        // The assertions read saved[0] straight after, with no waiting, so the listener must have
        // been called by then.
        player.release();
        assertEquals(output.getAbsolutePath(), saved[0]);
        assertTrue(output.isFile());
        // The output must last 2 seconds within 0.1, half the input's length at double speed.
        assertEquals(2.0, TestMedia.duration(output), 0.1);
    }
}
