/*
 * Holds a LinearLayoutCompat root and two FrameLayout children, leftFrame and rightFrame, as
 * public final fields set once by the constructor. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class FramePairBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout rightFrame;

  /**
   * leftFrame is the second argument and rightFrame the third; both are FrameLayout, so a swapped
   * call still compiles.
   */
  public FramePairBinding(@NonNull LinearLayoutCompat rootView, @NonNull FrameLayout leftFrame,
      @NonNull FrameLayout rightFrame) {
    this.rootView = rootView;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
