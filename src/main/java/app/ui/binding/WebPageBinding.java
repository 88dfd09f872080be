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

public final class WebPageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final WebView webView;

  /**
   * It has the same argument order as WebContentBinding: root, icon, webView. Their distinct types
   * make a swapped call fail to compile.
   */
  public WebPageBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView icon,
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
