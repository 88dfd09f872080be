package app.ui.seek.callback;

/**
 * Told each new value of a volume seek bar (percent), and whether the user moved it.
 */
public interface ProgressCallback {
    void onProgress(int progress, boolean fromUser);
}
