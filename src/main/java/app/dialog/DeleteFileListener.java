package app.dialog;

/**
 * Told when a dialog has deleted the file it showed.
 */
public interface DeleteFileListener {
    void onFileDeleted();
}
