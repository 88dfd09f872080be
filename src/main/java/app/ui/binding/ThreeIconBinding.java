/*
 * Holds a FrameLayout root and three image views, set once by the constructor. getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ThreeIconBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconTwo;

  /**
   * iconOne, iconTwo and iconThree share a type and are matched by position. The fields list
   * iconThree before iconTwo, but the arguments keep numeric order.
   */
  public ThreeIconBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView iconOne,
      @NonNull AppCompatImageView iconTwo, @NonNull AppCompatImageView iconThree) {
    this.rootView = rootView;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
