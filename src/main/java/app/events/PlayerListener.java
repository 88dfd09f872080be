/*
 * Callback interface reporting play state with a has-next flag, and position as a long.
 */
package app.events;

public interface PlayerListener {
    void onPlayStateChanged(boolean isPlaying, boolean hasNext);

    void onPositionChanged(long position);
}
