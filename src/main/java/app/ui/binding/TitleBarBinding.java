package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * View holder for a title bar; the root and rootLayout share a type, and getRoot returns only
 * rootView.
 */
public final class TitleBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnGotIt;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  public TitleBarBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView btnGotIt,
      @NonNull LinearLayoutCompat rootLayout) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
