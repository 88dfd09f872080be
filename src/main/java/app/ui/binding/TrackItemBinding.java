/*
 * Holds one track row: cover image, name and duration texts, and play and more buttons inside a
 * ConstraintLayout, all under a LinearLayoutCompat root that getRoot returns. Callers fill the
 * texts and set click listeners on ivPlay and ivMore, since the class only holds references.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TrackItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvDuration;

  /**
   * Three image views of one type come in a row, so ivCover, ivPlay and ivMore must be passed in
   * exactly that order.
   */
  public TrackItemBinding(@NonNull LinearLayoutCompat root,
      @NonNull ConstraintLayout layoutContainer, @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivMore,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvDuration) {
    this.root = root;
    this.layoutContainer = layoutContainer;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.ivMore = ivMore;
    this.tvName = tvName;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
