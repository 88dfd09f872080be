/*
 * Holds a FrameLayout root kept in the field root, one icon, and a title and a subtitle text view,
 * all filled by the constructor.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextPairBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatImageView iconThird;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textSubtitle;

  /**
   * The stored icon comes from the third image argument, iconThird; since all three image
   * arguments share one type, passing them in another order still compiles but binds a different
   * view.
   */
  public ImageTextPairBinding(@NonNull FrameLayout root, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView iconSecond, @NonNull AppCompatImageView iconThird,
      @NonNull ConstraintLayout layoutRootView, @NonNull AppCompatTextView textTitle,
      @NonNull AppCompatTextView textSubtitle) {
    this.root = root;
    this.iconThird = iconThird;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
