/*
 * Opens a media file with MediaExtractor and returns the frame-rate value of the first track whose
 * MIME type starts with video/ and that carries one; the extractor is released in finally on every
 * exit path.
 */
package app.media.util;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MediaInfo {
    public static final int getVideoFrameRate(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        MediaExtractor extractor = null;
        try {
            extractor = new MediaExtractor();
            extractor.setDataSource(path);
            int trackCount = extractor.getTrackCount();
            for (int i = 0; i < trackCount; i++) {
                MediaFormat trackFormat = extractor.getTrackFormat(i);
                Intrinsics.checkNotNullExpressionValue(trackFormat, "extractor.getTrackFormat(i)");
                String mime = trackFormat.getString("mime");
                Intrinsics.checkNotNull(mime);
                if (StringsKt.startsWith(mime, "video/", false) && trackFormat.containsKey("frame-rate")) {
                    return trackFormat.getInteger("frame-rate");
                }
            }
        } catch (Exception e) {
        } finally {
            if (extractor != null) {
                extractor.release();
            }
        }
        // Zero means no such track was found or reading threw, including a track with no MIME
        // type; the exception is dropped, so callers cannot tell these cases apart.
        return 0;
    }
}
