/*
 * Binds a FrameLayout panel with a ConstraintLayout, an icon and three text views as public final
 * fields set once by the constructor. getRoot returns the FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextPanelBinding2 implements ViewBinding {
  /**
   * This field is named root rather than rootView as in the other bindings; getRoot returns it.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textTwo;

  /**
   * titleText comes fourth, before textOne, textTwo and textThree. All four share a type, so
   * position alone decides which view each field holds.
   */
  public TextPanelBinding2(@NonNull FrameLayout root, @NonNull AppCompatImageView icon,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo,
      @NonNull AppCompatTextView textThree) {
    this.root = root;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
