/*
 * Callback for the chosen output file name and whether re-encoding is wanted.
 */
package app.export.video;

public interface SaveRequestListener {
    void onSaveRequested(String path, boolean reEncode);
}
