/*
 * Holds a FrameLayout root with two icons and two text views for callers to reach directly; there
 * is no inflate, so instances come only from the constructor, using views the caller has already
 * found.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatTextView textSecond;

  /**
   * Stores the root, both kept icons and both text views with no lookup or null checks, relying on
   * the caller to pass views from one tree.
   */
  public ImageTextCardBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView iconFirst,
      @NonNull AppCompatImageView iconSecond, @NonNull AppCompatImageView iconThird,
      @NonNull ConstraintLayout layoutRootView, @NonNull AppCompatTextView textFirst,
      @NonNull AppCompatTextView textSecond) {
    this.rootView = rootView;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
