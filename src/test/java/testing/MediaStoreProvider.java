package testing;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The phone's media store as a test tells it: the audio and video rows of files the test made, answered for the
 * `media` authority. Rows are listed newest first, as the store's "date_added DESC" order does. Also the phone's
 * player, which knows any file's length.
 */
public class MediaStoreProvider extends ContentProvider {
    private final List<Map<String, Object>> audios = new ArrayList<>();
    private final List<Map<String, Object>> videos = new ArrayList<>();
    private final List<File> scannedDirs = new ArrayList<>();

    public static MediaStoreProvider register() {
        return Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /** For ShadowMediaPlayer.setMediaInfoProvider: a file's real length, read with ffprobe. */
    public static ShadowMediaPlayer.MediaInfo mediaInfo(DataSource source) {
        try {
            Field path = DataSource.class.getDeclaredField("dataSource");
            path.setAccessible(true);
            File file = new File((String) path.get(source));
            return file.isFile() ? new ShadowMediaPlayer.MediaInfo((int) (TestMedia.duration(file) * 1000), 0) : null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An audio row for the file, with the duration ffprobe reads. */
    public MediaStoreProvider audio(File file, String album, String artist) {
        audios.add(0, row(audios.size() + 1, file, "audio/mpeg", album, artist));
        return this;
    }

    public MediaStoreProvider video(File file) {
        videos.add(0, row(100 + videos.size(), file, "video/mp4", null, null));
        return this;
    }

    /** Files the program writes into the folder get their row when it asks for them, as the phone's scanner adds them. */
    public MediaStoreProvider scans(File dir) {
        scannedDirs.add(dir);
        return this;
    }

    private static Map<String, Object> row(long id, File file, String mime, String album, String artist) {
        Map<String, Object> row = new HashMap<>();
        row.put("_id", id);
        row.put("_display_name", file.getName());
        row.put("title", file.getName().substring(0, file.getName().lastIndexOf('.')));
        row.put("_data", file.getAbsolutePath());
        row.put("duration", (long) (TestMedia.duration(file) * 1000));
        row.put("mime_type", mime);
        row.put("album", album);
        row.put("artist", artist);
        row.put("is_music", 1);
        row.put("size", file.length());
        return row;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<Map<String, Object>> rows = uri.getPath().contains("/video/") ? videos : audios;
        if ("_data = ?".equals(selection) && scannedDirs.contains(new File(selectionArgs[0]).getParentFile())
                && new File(selectionArgs[0]).length() > 0 && rows.stream().noneMatch(r -> r.get("_data").equals(selectionArgs[0]))) {
            File file = new File(selectionArgs[0]);
            rows.add(0, row(200 + rows.size(), file, rows == videos ? "video/mp4" : "audio/mpeg", null, null));
        }
        if (projection == null) {
            projection = rows.isEmpty() ? new String[]{"_id"} : rows.get(0).keySet().toArray(new String[0]);
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Map<String, Object> row : rows) {
            // the selections the program writes: "<column> = ?" and "_id IN (<id>)"
            if (selection != null && selection.endsWith("= ?")
                    && !String.valueOf(row.get(selection.substring(0, selection.indexOf(' ')))).equals(selectionArgs[0])) {
                continue;
            }
            if (selection != null && selection.startsWith("_id IN (")
                    && !selection.equals("_id IN (" + row.get("_id") + ")")) {
                continue;
            }
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** A delete request answers with the system's confirmation screen. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent("confirm"), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
