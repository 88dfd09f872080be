/*
 * Callback MergeAudioDialogFragment fires, without arguments, when its expand button is tapped.
 */
package app.audio.merge;

public interface OnCloseListener {
  void onClose();
}
