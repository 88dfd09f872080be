/*
 * Holds a FrameLayout root with an icon, a Material TabLayout and a ViewPager2, set once by the
 * constructor. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * titleText sits between tabLayout and viewPager in the argument list, and no field holds it;
   * callers must still pass a view there to keep the positions aligned.
   */
  public TabPagerBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView titleText,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.icon = icon;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
