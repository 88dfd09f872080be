/*
 * Keeps typed references to a card item's root FrameLayout, title, icon and subtitle, so callers
 * can fill the item without id lookups; getRoot hands back the root for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  public CardItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView tvTitle,
      @NonNull CardView cardIcon, @NonNull AppCompatImageView ivIcon,
      @NonNull ConstraintLayout textContainer, @NonNull AppCompatTextView tvSubtitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivIcon = ivIcon;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
