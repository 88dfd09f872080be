/*
 * Receives left-handle, right-handle and progress positions, each flagged as user-made or not.
 */
package app.view.seek;

public interface SeekBarCallback {
    void onLeftHandleChanged(int position, boolean fromUser);

    void onProgressChanged(int position, boolean fromUser);

    void onRightHandleChanged(int position, boolean fromUser);
}
