/*
 * Lets a list item set its effect label through tvEffectName and attach itself through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Smallest holder here: a FrameLayout root and the effect name, both fixed at construction.
 */
public final class SimpleItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatTextView tvEffectName;

  /**
   * Keeps root and tvEffectName as passed; no lookup or null check runs, so callers must supply
   * views from the matching layout.
   */
  public SimpleItemBinding(@NonNull FrameLayout root, @NonNull AppCompatTextView tvEffectName,
      @NonNull AppCompatImageView ivIcon) {
    this.root = root;
    this.tvEffectName = tvEffectName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
