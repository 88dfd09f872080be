/*
 * Callback interface for start, stop, range-change and zoom-change notifications carrying float
 * values.
 */
package app.events;

public interface EditorListener {
    void onStart();

    void onStop();

    void onRangeChanged(float start, float end);

    void onZoomChanged(float zoom);
}
