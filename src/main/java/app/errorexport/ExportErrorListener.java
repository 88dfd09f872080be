/*
 * Callback that ErrorExportDialog calls when its export button is clicked.
 */
package app.errorexport;

public interface ExportErrorListener {
    void onConfirm();
}
