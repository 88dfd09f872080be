/*
 * Collects the home screen's tool buttons, the menu and drawer views, and the ad slot into public
 * final fields, each set once by the constructor and read directly by the caller. getRoot returns
 * the outer linear layout rather than drawerLayout, so the host attaches the whole tree from
 * there. The drawer's contents arrive as a ToolPanelBinding nested in this one, so those views are
 * reached through navigationDrawer.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the home screen (fragment_home): the tool buttons, the drawer with its panel, and the ad slot.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat btnAudioConverter;

  @NonNull
  public final LinearLayoutCompat btnAudioMixer;

  /**
   * btnCutAudio is a CardView while the other tool buttons are LinearLayoutCompat, so code that
   * handles all tool buttons together can only share the View type.
   */
  @NonNull
  public final CardView btnCutAudio;

  @NonNull
  public final LinearLayoutCompat btnCutVideo;

  @NonNull
  public final AppCompatImageView btnMenu;

  @NonNull
  public final LinearLayoutCompat btnMergeAudio;

  @NonNull
  public final LinearLayoutCompat btnMergeVideo;

  @NonNull
  public final LinearLayoutCompat btnMyStudio;

  @NonNull
  public final LinearLayoutCompat btnSpeedChanger;

  @NonNull
  public final LinearLayoutCompat btnVideoToAudio;

  @NonNull
  public final AppCompatImageView btnVip;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout layoutNativeAds;

  /**
   * Holds a binding, not a view. Its own getRoot gives the underlying view.
   */
  @NonNull
  public final ToolPanelBinding navigationDrawer;

  @NonNull
  public final AppCompatImageView viewBanner;

  /**
   * Most tool buttons are LinearLayoutCompat and are listed in the alphabetical order of their
   * names, so two swapped buttons compile and the mistake only shows at run time.
   */
  public FragmentHomeBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat btnAudioConverter,
      @NonNull LinearLayoutCompat btnAudioMixer, @NonNull CardView btnCutAudio,
      @NonNull LinearLayoutCompat btnCutVideo, @NonNull AppCompatImageView btnMenu,
      @NonNull LinearLayoutCompat btnMergeAudio, @NonNull LinearLayoutCompat btnMergeVideo,
      @NonNull LinearLayoutCompat btnMyStudio, @NonNull LinearLayoutCompat btnSpeedChanger,
      @NonNull LinearLayoutCompat btnVideoToAudio, @NonNull AppCompatImageView btnVip,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayoutCompat layoutBottom,
      @NonNull FrameLayout layoutHeader, @NonNull ConstraintLayout layoutHomeContents,
      @NonNull FrameLayout layoutNativeAds, @NonNull ToolPanelBinding navigationDrawer,
      @NonNull LinearLayoutCompat panelLeft, @NonNull AppCompatImageView viewBanner, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.btnAudioConverter = btnAudioConverter;
    this.btnAudioMixer = btnAudioMixer;
    this.btnCutAudio = btnCutAudio;
    this.btnCutVideo = btnCutVideo;
    this.btnMenu = btnMenu;
    this.btnMergeAudio = btnMergeAudio;
    this.btnMergeVideo = btnMergeVideo;
    this.btnMyStudio = btnMyStudio;
    this.btnSpeedChanger = btnSpeedChanger;
    this.btnVideoToAudio = btnVideoToAudio;
    this.btnVip = btnVip;
    this.drawerLayout = drawerLayout;
    this.layoutNativeAds = layoutNativeAds;
    this.navigationDrawer = navigationDrawer;
    this.viewBanner = viewBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
