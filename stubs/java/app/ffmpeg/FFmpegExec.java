/*
 * Stand-in for the listener of the FFmpegCmd library (not served here), under the name the app's callers use.
 */
package app.ffmpeg;

public final class FFmpegExec {
    public interface Listener {
        /** The share of the work done, 0 to 1. */
        void onProgress(float progress);

        void onFailure();

        Boolean onSuccess();
    }
}
