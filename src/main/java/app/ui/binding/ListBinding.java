/*
 * Gives typed access to a list screen's FrameLayout root, a header row, a footer card and the
 * RecyclerView for the items. The RecyclerView gets no layout manager or adapter here, so it shows
 * nothing until code outside this class sets them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat layoutHeader;

  @NonNull
  public final CardView cardFooter;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * Only final view fields are set; the binding holds no adapter or list state itself.
   */
  public ListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayoutCompat layoutHeader,
      @NonNull CardView cardFooter, @NonNull AppCompatImageView ivHeaderIcon,
      @NonNull RecyclerView rvItems, @NonNull AppCompatTextView tvHeaderTitle,
      @NonNull AppCompatTextView tvHeaderSubtitle) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.cardFooter = cardFooter;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
