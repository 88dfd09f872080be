/*
 * Exposes a LinearLayoutCompat root and a left-side container of the same type; getRoot returns
 * the outer root, not layoutLeft.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class SplitPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat layoutLeft;

  /**
   * rootView and layoutLeft share a type, so passing them in swapped order compiles but makes
   * getRoot return the inner container.
   */
  public SplitPanelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat layoutLeft, @NonNull CardView layoutRight,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.layoutLeft = layoutLeft;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
