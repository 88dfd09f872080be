/*
 * Callback interface reporting position changes, progress updates and the end of playback.
 */
package app.mix.engine;

public interface PlaybackListener {
    void onPositionChanged(int i, boolean flag);

    void onProgress(int i);

    void onFinished();
}
