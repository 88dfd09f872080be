/*
 * Gives callers direct fields for a playback control panel: previous and next buttons plus title
 * and artist text under a FrameLayout root. The references are final and set once, so replacing a
 * view means building a new binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ControlPanelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivPrev;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvArtist;

  /**
   * ivPrev and ivNext share a type, so passing them in swapped order compiles and silently swaps
   * the two buttons.
   */
  public ControlPanelBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivPrev,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivPause,
      @NonNull AppCompatImageView ivNext, @NonNull ConstraintLayout layoutText,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvArtist) {
    this.rootView = rootView;
    this.ivPrev = ivPrev;
    this.ivNext = ivNext;
    this.tvTitle = tvTitle;
    this.tvArtist = tvArtist;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
