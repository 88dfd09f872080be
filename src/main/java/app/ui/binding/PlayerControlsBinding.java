/*
 * Groups the views of a layout with play, next and previous icons and their containers, a SeekBar
 * inside a FrameLayout, and text views for start, time, title and artist, under a
 * LinearLayoutCompat root. The class has no inflate. The constructor receives views the caller has
 * already found and stores thirteen of them in public final fields for callers to update directly.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PlayerControlsBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat iconLayout;

  @NonNull
  public final AppCompatImageView iconPlay;

  @NonNull
  public final AppCompatImageView iconNext;

  @NonNull
  public final AppCompatImageView iconPrevious;

  @NonNull
  public final LinearLayoutCompat layoutLeft;

  @NonNull
  public final LinearLayoutCompat layoutRight;

  @NonNull
  public final FrameLayout seekContainer;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final AppCompatTextView textStart;

  @NonNull
  public final AppCompatTextView textTime;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView tvArtist;

  /**
   * Takes sixteen positional parameters, many sharing a type: the four LinearLayoutCompat and five
   * AppCompatTextView arguments can be swapped without a compile error, so the caller's order must
   * match this list exactly.
   */
  public PlayerControlsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull LinearLayoutCompat iconLayout,
      @NonNull AppCompatImageView iconPlay, @NonNull AppCompatImageView iconNext,
      @NonNull AppCompatImageView iconPrevious, @NonNull LinearLayoutCompat layoutLeft,
      @NonNull LinearLayoutCompat layoutRight, @NonNull ConstraintLayout seekLayout,
      @NonNull FrameLayout seekContainer, @NonNull SeekBar seekBar,
      @NonNull AppCompatTextView textStart, @NonNull AppCompatTextView textTime,
      @NonNull AppCompatTextView textTitle, @NonNull AppCompatTextView tvArtist,
      @NonNull AppCompatTextView textExtra) {
    this.rootView = rootView;
    this.iconLayout = iconLayout;
    this.iconPlay = iconPlay;
    this.iconNext = iconNext;
    this.iconPrevious = iconPrevious;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.seekContainer = seekContainer;
    this.seekBar = seekBar;
    this.textStart = textStart;
    this.textTime = textTime;
    this.textTitle = textTitle;
    this.tvArtist = tvArtist;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the outer LinearLayoutCompat, not the seek container or the icon containers.
    return rootView;
  }
}
