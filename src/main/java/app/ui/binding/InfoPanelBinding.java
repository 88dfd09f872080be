/*
 * Binds a FrameLayout panel that holds a ConstraintLayout content area, an icon and two text
 * views. All of them are public final fields filled by the constructor, and getRoot returns the
 * FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class InfoPanelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  /**
   * icon comes before contentLayout in the argument list, even though the fields are declared the
   * other way round. textOne and textTwo share a type, so their order alone decides which field
   * gets which view.
   */
  public InfoPanelBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textTwo) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
