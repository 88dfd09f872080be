/*
 * Holds a FrameLayout root with an icon and a WebView, set once by the constructor. getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class WebContentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final WebView webView;

  /**
   * The arguments are root, icon, webView; each has a distinct type, so a misordered call will not
   * compile.
   */
  public WebContentBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.icon = icon;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
