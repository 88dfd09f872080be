/*
 * Holds references to a FrameLayout root with three icons, a title and a subtitle, set once
 * through the constructor since the class has no inflate method.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final AppCompatImageView iconThird;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textSubtitle;

  /**
   * Arguments are positional, and the four image parameters share the type AppCompatImageView, so
   * the compiler cannot catch icons passed in the wrong order; the iconThird field comes from the
   * fourth parameter, not the third.
   */
  public ImageTextItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView iconFirst, @NonNull AppCompatImageView iconSecond,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView iconThird,
      @NonNull ConstraintLayout layoutRootView,
      @NonNull AppCompatTextView textTitle, @NonNull AppCompatTextView textSubtitle) {
    this.rootView = rootView;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
