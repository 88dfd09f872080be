package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Smallest holder here: a FrameLayout root and one text view, both fixed at construction.
 */
public final class SimpleItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvText;

  public SimpleItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView tvText,
      @NonNull AppCompatImageView ivIcon) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
