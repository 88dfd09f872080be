package testing;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * The phone's metadata retriever reading the file it is given: duration and bit rate as ffprobe reads them, for
 * files a test or the program made. What a test registered with addMetadata comes first.
 * Use with {@code @Config(shadows = FileMetadataRetriever.class)}.
 */
@Implements(MediaMetadataRetriever.class)
public class FileMetadataRetriever extends ShadowMediaMetadataRetriever {
    private File file;

    @Override
    @Implementation
    protected void setDataSource(String path) {
        file = new File(path);
        super.setDataSource(path);
    }

    @Override
    @Implementation
    protected void setDataSource(Context context, Uri uri) {
        file = "file".equals(uri.getScheme()) ? new File(uri.getPath()) : null;
        super.setDataSource(context, uri);
    }

    @Override
    @Implementation
    protected String extractMetadata(int keyCode) {
        String value = super.extractMetadata(keyCode);
        if (value != null || file == null || !file.isFile()) {
            return value;
        }
        if (keyCode == MediaMetadataRetriever.METADATA_KEY_DURATION) {
            return String.valueOf(Math.round(TestMedia.duration(file) * 1000));
        }
        if (keyCode == MediaMetadataRetriever.METADATA_KEY_BITRATE) {
            return TestMedia.probe(file, "format=bit_rate");
        }
        return null;
    }
}
