/*
 * Decodes generated tones with SoundFile.create and checks the per-frame gain table it builds: one
 * gain per frame, a frame count close to the tone length divided into frames, and gains that grow
 * with amplitude. A file that holds no audio makes create return null.
 */
package app.waveform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.TestMedia;

@RunWith(RobolectricTestRunner.class)
public class SoundFileTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void givesOneGainPerFrameLouderForALouderTone() {
        SoundFile quiet = SoundFile.create(TestMedia.tone(new File(folder.getRoot(), "quiet.m4a"), 3, 440, 0.1).getAbsolutePath(), null);
        SoundFile loud = SoundFile.create(TestMedia.tone(new File(folder.getRoot(), "loud.m4a"), 3, 440, 0.8).getAbsolutePath(), null);
        // Expected frame count: 3 s of samples at SAMPLE_RATE, split into frames of
        // SAMPLES_PER_FRAME samples and rounded up. The assertion allows three frames either way.
        int frames = (int) Math.ceil(3.0 * SoundFile.SAMPLE_RATE / SoundFile.SAMPLES_PER_FRAME);
        assertEquals(frames, quiet.getNumFrames(), 3);
        assertEquals(quiet.getNumFrames(), quiet.getFrameGains().length);
        int middle = quiet.getNumFrames() / 2;
        assertTrue(quiet.getFrameGains()[middle] > 0);
        // The amplitudes 0.1 and 0.8 differ eightfold; the test asks only that the louder tone's
        // gain at the middle frame be more than twice the quieter one's.
        assertTrue(loud.getFrameGains()[middle] > 2 * quiet.getFrameGains()[middle]);
    }

    @Test
    public void givesNullForAFileThatIsNoAudio() throws Exception {
        File text = folder.newFile("notes.mp3");
        java.nio.file.Files.writeString(text.toPath(), "not audio");
        // The .mp3 name does not make create accept text content; it returns null rather than
        // throwing.
        assertNull(SoundFile.create(text.getAbsolutePath(), null));
    }
}
