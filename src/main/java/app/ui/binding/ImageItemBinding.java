/*
 * Holds an image tile's FrameLayout root, main image and label text; getRoot returns the root for
 * the caller to attach.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvLabel;

  /**
   * Stores root, ivImage and tvLabel as passed, with no lookup or validation.
   */
  public ImageItemBinding(@NonNull FrameLayout root, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatImageView ivType, @NonNull ConstraintLayout layoutText,
      @NonNull AppCompatTextView tvLabel) {
    this.root = root;
    this.ivImage = ivImage;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
