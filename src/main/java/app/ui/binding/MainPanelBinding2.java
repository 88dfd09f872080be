/*
 * Holds the main screen's views: back, menu and search buttons with a search field, a content
 * frame, a mini player card, and a TabLayout with a ViewPager2, inside SlidingUpPanelLayout
 * containers. The fields are final and exposed directly, so callers wire listeners, connect tabs
 * to pages and drive the panel themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class MainPanelBinding2 implements ViewBinding {
  @NonNull
  public final SlidingUpPanelLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Held as a separate field from rootView; getRoot returns rootView, never this one, so code that
   * expands or collapses the panel must use the field it means.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  @NonNull
  public final CardView cardMiniPlayer;

  /**
   * TabLayout and ViewPager2 are only stored side by side; no link between them, such as a
   * TabLayoutMediator, is made here.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final ViewPager2 viewPager;

  public MainPanelBinding2(@NonNull SlidingUpPanelLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivMenu,
      @NonNull AppCompatImageView ivSearch, @NonNull AppCompatEditText etSearch,
      @NonNull FrameLayout contentContainer, @NonNull SlidingUpPanelLayout slidingPanel,
      @NonNull CardView cardMiniPlayer, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvSubtitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.ivSearch = ivSearch;
    this.etSearch = etSearch;
    this.contentContainer = contentContainer;
    this.slidingPanel = slidingPanel;
    this.cardMiniPlayer = cardMiniPlayer;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
