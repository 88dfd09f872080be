/*
 * Holds a LinearLayoutCompat root with two CardViews, a MaterialRatingBar and a rating text view.
 * The constructor sets these public final fields once, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class RatingCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final CardView cardOne;

  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView ratingText;

  /**
   * cardOne and cardTwo share a type and are matched only by position, so passing them in the
   * wrong order compiles but swaps the cards.
   */
  public RatingCardBinding(@NonNull LinearLayoutCompat rootView, @NonNull CardView cardOne,
      @NonNull CardView cardTwo, @NonNull MaterialRatingBar ratingBar,
      @NonNull AppCompatTextView ratingText) {
    this.rootView = rootView;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.ratingBar = ratingBar;
    this.ratingText = ratingText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
