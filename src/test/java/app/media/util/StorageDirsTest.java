/*
 * Checks where the program's output folders sit on external storage: the three audio folders under
 * the Music directory's "audio editor" folder, and the two video folders under the Movies
 * directory's "audio editor" folder. Expected paths are built from Environment's root and
 * directory constants. The video cut folder must also exist as a directory once its getter has
 * been called.
 */
package app.media.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StorageDirsTest {
    @Test
    public void audioOutputsGoUnderMusicAndVideoOutputsUnderMovies() {
        File root = Environment.getExternalStorageDirectory();
        File music = new File(root, Environment.DIRECTORY_MUSIC + "/audio editor");
        File movies = new File(root, Environment.DIRECTORY_MOVIES + "/audio editor");

        assertEquals(new File(music, "shark audio cut"), StorageDirs.getAlbeTiaDir());
        assertEquals(new File(music, "shark audio merge"), StorageDirs.getAudioMergeDir());
        assertEquals(new File(music, "shark audio mixer"), StorageDirs.getAudioMixerDir());
        assertEquals(new File(movies, "shark video cut"), StorageDirs.getVideoCutDir());
        assertEquals(new File(movies, "shark video merge"), StorageDirs.getVideoMergeDir());
        assertTrue(StorageDirs.getVideoCutDir().isDirectory());
    }
}
