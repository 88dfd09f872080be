/*
 * Bundles a FrameLayout root, an inner FrameLayout, an icon and two text views of one layout, with
 * getRoot returning the outer root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class DualPaneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Kept as a separate field from root; getRoot returns root, never this frame.
   */
  @NonNull
  public final FrameLayout framePrimary;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  /**
   * tvTitle and tvSubtitle share a type, so their argument order must match the layout or the two
   * labels trade places.
   */
  public DualPaneBinding(@NonNull FrameLayout root, @NonNull FrameLayout framePrimary,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivAction,
      @NonNull LinearLayoutCompat layoutText, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvSubtitle) {
    this.root = root;
    this.framePrimary = framePrimary;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
