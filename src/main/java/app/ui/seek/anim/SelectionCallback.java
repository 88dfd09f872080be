package app.ui.seek.anim;

/**
 * Told the position (in steps of 100 ms) the playing seek bar moved to, and whether the user moved it.
 */
public interface SelectionCallback {
    void onSelect(int position, boolean fromUser);
}
