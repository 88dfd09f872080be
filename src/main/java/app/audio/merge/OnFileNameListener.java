/*
 * Receives the name ExportDialogFragment accepts on save, never null or empty.
 */
package app.audio.merge;

public interface OnFileNameListener {
  void onConfirm(String name);
}
