/*
 * Builds the app's output folders on shared external storage: each tool folder sits under a music
 * root or a movies root, and the root depends on the API level. From API 30 the roots are the
 * Music or Movies folder plus an "audio editor" subfolder; below that, both roots are the same
 * "audio editor" folder at the storage root. Each tool getter tries to create its folder before
 * returning it.
 */
package app.media.util;

import android.os.Build;
import android.os.Environment;

import java.io.File;

public final class StorageDirs {
    public static final File getAlbeTiaDir() {
        File file = new File(getMusicRootDir(), "/shark audio cut");
        // mkdirs returns false when the folder already exists as well as when creation fails, so
        // in the first case the second call changes nothing; the File comes back either way, so
        // callers must not assume the folder exists.
        if (!file.mkdirs()) {
            file.mkdirs();
        }
        return file;
    }

    public static final File getAudioMergeDir() {
        File file = new File(getMusicRootDir(), "/shark audio merge");
        if (!file.mkdirs()) {
            file.mkdirs();
        }
        return file;
    }

    public static final File getAudioMixerDir() {
        File file = new File(getMusicRootDir(), "/shark audio mixer");
        if (!file.mkdirs()) {
            file.mkdirs();
        }
        return file;
    }

    public static final File getMusicRootDir() {
        if (isScopedStorage()) {
            return new File(Environment.getExternalStorageDirectory(), new StringBuilder().append(Environment.DIRECTORY_MUSIC).append("/audio editor").toString());
        }
        return new File(Environment.getExternalStorageDirectory(), "/audio editor");
    }

    public static final File getMoviesRootDir() {
        if (isScopedStorage()) {
            return new File(Environment.getExternalStorageDirectory(), new StringBuilder().append(Environment.DIRECTORY_MOVIES).append("/audio editor").toString());
        }
        return new File(Environment.getExternalStorageDirectory(), "/audio editor");
    }

    public static final File getMoreDir() {
        File file = new File(getMusicRootDir(), "/shark more");
        if (!file.mkdirs()) {
            file.mkdirs();
        }
        return file;
    }

    public static final File getVideoCutDir() {
        File file = new File(getMoviesRootDir(), "/shark video cut");
        if (!file.mkdirs()) {
            file.mkdirs();
        }
        return file;
    }

    public static final File getVideoMergeDir() {
        File file = new File(getMoviesRootDir(), "/shark video merge");
        if (!file.mkdirs()) {
            file.mkdirs();
        }
        return file;
    }

    public static final File getVideoToAudioDir() {
        File file = new File(getMusicRootDir(), "/shark video to audio");
        if (!file.mkdirs()) {
            file.mkdirs();
        }
        return file;
    }

    // API level 30 and above
    public static final boolean isScopedStorage() {
        return Build.VERSION.SDK_INT >= 30;
    }
}
