package app.audio.player;

import app.albetia.dialog.SimpleCallback;

/**
 * Forwards the callback to the host activity's back press.
 */
public final class BackPressHandler implements SimpleCallback {
  public final PlayerFragment fragment;

  /**
   * Keeps the fragment so the callback can reach it whenever it fires.
   */
  public BackPressHandler(PlayerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAction() {
    fragment.requireActivity().onBackPressed();
  }
}
