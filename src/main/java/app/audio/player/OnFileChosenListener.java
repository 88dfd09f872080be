/*
 * Callback taking a chosen file name together with an int index.
 */
package app.audio.player;

public interface OnFileChosenListener {
  void onFileChosen(String fileName, int index);
}
