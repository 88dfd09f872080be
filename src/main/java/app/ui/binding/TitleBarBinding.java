package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * View holder for a title bar; the root and layoutBottom share a type, and getRoot returns only
 * rootView.
 */
public final class TitleBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final LinearLayoutCompat layoutBottom;

  public TitleBarBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView tvTitle,
      @NonNull LinearLayoutCompat layoutBottom) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.layoutBottom = layoutBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
