package app.media.util;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import b0.k.b.g;

public final class MediaInfo {
    /**
     * Returns the rate of the first video track that declares "frame-rate". It returns 0 when no
     * track does or when any step throws.
     */
    public static final int getVideoFrameRate(String path) {
        g.e(path, "path");
        try {
            MediaExtractor extractor = new MediaExtractor();
            extractor.setDataSource(path);
            int trackCount = extractor.getTrackCount();
            // Non-video tracks, and video tracks without a frame-rate key, are skipped.
            for (int i = 0; i < trackCount; i++) {
                MediaFormat trackFormat = extractor.getTrackFormat(i);
                g.d(trackFormat, "extractor.getTrackFormat(i)");
                String mime = trackFormat.getString("mime");
                g.c(mime);
                if (b0.p.c.m(mime, "video/", false, 2) && trackFormat.containsKey("frame-rate")) {
                    return trackFormat.getInteger("frame-rate");
                }
            }
        } catch (Exception e) {
        }
        return 0;
    }
}
