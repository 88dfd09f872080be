/*
 * Wraps a FrameLayout root, the only view the constructor keeps, and returns it from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class EmptyFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public EmptyFrameBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat linearLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
