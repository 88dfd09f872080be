package testing;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.File;
import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The phone's media store once its scanner has seen a file the program saved: a query for a path ("_data = ?")
 * answers the file's row while the file exists. Also the phone's player, which knows any such file's length.
 */
public class ScannedMediaStore extends ContentProvider {
    public static ScannedMediaStore register() {
        return Robolectric.setupContentProvider(ScannedMediaStore.class, "media");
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

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        File file = args == null || args.length == 0 ? null : new File(args[0]);
        if (file != null && file.isFile()) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case "_id":
                        row[i] = (long) file.getAbsolutePath().hashCode();
                        break;
                    case "_display_name":
                        row[i] = file.getName();
                        break;
                    case "_data":
                        row[i] = file.getAbsolutePath();
                        break;
                    case "duration":
                        row[i] = (long) (TestMedia.duration(file) * 1000);
                        break;
                    default:
                        row[i] = null;
                }
            }
            cursor.addRow(row);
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

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
