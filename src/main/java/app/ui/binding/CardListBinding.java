/*
 * Holds the views of a card list layout: a FrameLayout root, three CardViews and a RecyclerView.
 * The constructor sets these once as public final fields, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CardListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView cardOne;

  @NonNull
  public final CardView cardThree;

  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * cardTwo is the third argument and cardThree the fourth. All three cards are CardView, so only
   * position decides which field each card lands in.
   */
  public CardListBinding(@NonNull FrameLayout rootView, @NonNull CardView cardOne,
      @NonNull CardView cardTwo, @NonNull CardView cardThree,
      @NonNull LinearLayoutCompat layoutOne, @NonNull LinearLayoutCompat layoutTwo,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
