package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * Wraps a CardView inside a FrameLayout root. getRoot returns the root, not the card.
 */
public final class CardViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView btnOk;

  public CardViewBinding(@NonNull FrameLayout rootView, @NonNull CardView btnOk) {
    this.rootView = rootView;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
