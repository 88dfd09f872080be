/*
 * Holds a row's FrameLayout root, an icon and two text views, one for a title and one for a value,
 * with getRoot returning the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgressItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * tvTitle and tvValue share a type, so their argument order must match the layout or the title
   * and value trade places.
   */
  public ProgressItemBinding(@NonNull FrameLayout root, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivBadge, @NonNull AppCompatImageView ivStatus,
      @NonNull ConstraintLayout layoutText, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvValue) {
    this.root = root;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
