/*
 * Binds a FrameLayout panel holding a ConstraintLayout, back and forward image views and a
 * RecyclerView. The constructor fills the fields once, and getRoot returns the FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerPanelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconBack;

  @NonNull
  public final AppCompatImageView iconForward;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * iconBack and iconForward are the second and third arguments, both image views, so their order
   * alone decides which button each field holds. contentLayout follows them even though it is
   * declared first.
   */
  public RecyclerPanelBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView iconBack, @NonNull AppCompatImageView iconForward,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconBack = iconBack;
    this.iconForward = iconForward;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
