/*
 * Runs the app's home screen. It builds the view binding by hand, sends every tool button and
 * drawer entry to one click handler, and starts the matching tool screen. A tool click asks the
 * activity-scoped HomeViewModel to load audios, videos or all medias, stores the tool's code in
 * pendingAction, and then either passes a launch callback to InterstitialAdManager.showAd (when
 * both storage permission checks pass) or hands off to permissionListener. pendingAction is the
 * state shared by the click handler, the ad callbacks, launchSelectedTool and the
 * PlaceholderHolder event, and each of them reads it at the moment it runs. A native ad is
 * requested at setup and again on every SeekEvent, and its container and a fallback banner are
 * switched against each other; a VipEvent destroys the ad and shows a congratulations dialog.
 */
package app.audio.home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBinding;

import app.ads.AdConfig;
import app.ads.interstitial.InterstitialAdManager;
import app.ads.nativead.AdHelper;
import app.ads.nativead.NativeAdListener;
import app.config.AppConfig;
import app.dialog.RateDialog;
import app.events.SeekEvent;
import app.events.VipEvent;
import app.settings.UserPrefs;
import app.ui.base.BaseFragment;
import app.ui.binding.FragmentHomeBinding;
import app.ui.binding.ToolPanelBinding;
import app.ui.mixlocked.CongratulationsDialog;
import app.ui.mixlocked.UpgradeDialog;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.media.audiocuter.ui.audio_select.fragment.AudioHomeActivity;
import com.media.audiocuter.ui.mystudio.fragment.MyStudioActivity;
import com.media.audiocuter.ui.video.fragment.VideoHomeActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import kotlin.Lazy;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class HomeFragment extends BaseFragment implements View.OnClickListener {
    // View model shared with the hosting activity.
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

    /**
     * Holder of the current native ad. It stays null until a load gets past the ads-enabled and
     * VIP checks. loadNativeAd replaces it only after destroying the previous ad, while releaseAd
     * and the VipEvent handler destroy its ad but leave the holder assigned.
     */
    public AdHelper nativeAd;
    /**
     * Every tool branch of onClick calls this when either storage permission check fails. When it
     * is null, such a click only loads the list and sets pendingAction, and no screen opens.
     */
    public Callback permissionListener;
    public boolean backAllowed = true;
    // Code of the tool chosen last; decides which media is loaded and which screen opens.
    public int pendingAction = 100;

    // Loads the media list for the chosen tool and opens its screen.
    public static final void launchSelectedTool(HomeFragment fragment) {
        // First pass: pendingAction chooses which list the view model loads. Codes 300, 400 and
        // 800 load videos, 1100 loads all medias, and every other value loads audios, including
        // the default 100 and any unknown code.
        int action = fragment.pendingAction;
        // Example: pendingAction 800 fails the 1100 test, is one of 300/800/400, and so reaches
        // loadVideos. The second pass then matches 800 and starts VideoHomeActivity with 800.
        if (action == 1100) {
            HomeViewModel homeViewModel = fragment.getViewModel();
            // requireContext throws if the fragment is not attached, so this static helper must be
            // given an attached fragment.
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            homeViewModel.loadMedias(context);
        } else if (action != 300 && action != 800 && action != 400) {
            // Codes such as 200, 500, 600 and 700 reach this branch, as does any value the two
            // tests above do not name.
            HomeViewModel homeViewModel2 = fragment.getViewModel();
            Context context2 = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
            homeViewModel2.loadAudios(context2);
        } else {
            HomeViewModel homeViewModel3 = fragment.getViewModel();
            Context context3 = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context3, "requireContext()");
            homeViewModel3.loadVideos(context3);
        }
        // Second pass: pendingAction is read again to choose the screen. The list loaded and the
        // screen opened agree as long as the field does not change between the two reads.
        int selected = fragment.pendingAction;
        if (1100 == selected) {
            Context context4 = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context4, "requireContext()");
            Intrinsics.checkNotNullParameter(context4, "context");
            // The studio screen gets a plain intent without the tool code.
            fragment.startActivity(new Intent(context4, MyStudioActivity.class));
        } else if (800 == selected || 300 == selected || 400 == selected) {
            Context context5 = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context5, "requireContext()");
            // The code goes into createIntent, so the one video screen receives whichever of 300,
            // 400 or 800 was chosen.
            fragment.startActivity(VideoHomeActivity.createIntent(context5, fragment.pendingAction));
        } else {
            Context context6 = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context6, "requireContext()");
            // AudioHomeActivity receives every remaining code unchanged, including values that no
            // button sets.
            fragment.startActivity(AudioHomeActivity.createIntent(context6, fragment.pendingAction));
        }
    }

    /**
     * Inflates fragment_home without attaching it to container and looks up each required view in
     * a fixed order. Each lookup runs only after the previous one succeeded, so the first missing
     * view decides which exception is thrown and what it names.
     */
    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // i is set to a view's id just before that view is looked up. When a lookup returns null,
        // the nested ifs unwind to the throw at the end of the method with that id still in i.
        // Example: if btn_menu is absent, the message is the fixed prefix followed by btn_menu's
        // resource name.
        int i = R.id.btn_audio_converter;
        LinearLayoutCompat btnAudioConverter = (LinearLayoutCompat) view.findViewById(R.id.btn_audio_converter);
        // The labeled block lets a missing viewBanner or viewCenter, which are checked inside the
        // drawer checks, jump straight to the outer throw instead of falling into the drawer's
        // throw.
        missingView:
        if (btnAudioConverter != null) {
            i = R.id.btn_audio_mixer;
            LinearLayoutCompat btnAudioMixer = (LinearLayoutCompat) view.findViewById(R.id.btn_audio_mixer);
            if (btnAudioMixer != null) {
                i = R.id.btn_cut_audio;
                CardView btnCutAudio = (CardView) view.findViewById(R.id.btn_cut_audio);
                if (btnCutAudio != null) {
                    i = R.id.btn_cut_video;
                    LinearLayoutCompat btnCutVideo = (LinearLayoutCompat) view.findViewById(R.id.btn_cut_video);
                    if (btnCutVideo != null) {
                        i = R.id.btn_menu;
                        AppCompatImageView btnMenu = (AppCompatImageView) view.findViewById(R.id.btn_menu);
                        if (btnMenu != null) {
                            i = R.id.btn_merge_audio;
                            LinearLayoutCompat btnMergeAudio = (LinearLayoutCompat) view.findViewById(R.id.btn_merge_audio);
                            if (btnMergeAudio != null) {
                                i = R.id.btnMergeVideo;
                                LinearLayoutCompat btnMergeVideo = (LinearLayoutCompat) view.findViewById(R.id.btnMergeVideo);
                                if (btnMergeVideo != null) {
                                    i = R.id.btn_my_studio;
                                    LinearLayoutCompat btnMyStudio = (LinearLayoutCompat) view.findViewById(R.id.btn_my_studio);
                                    if (btnMyStudio != null) {
                                        i = R.id.btn_speed_changer;
                                        LinearLayoutCompat btnSpeedChanger = (LinearLayoutCompat) view.findViewById(R.id.btn_speed_changer);
                                        if (btnSpeedChanger != null) {
                                            i = R.id.btn_video_to_audio;
                                            LinearLayoutCompat btnVideoToAudio = (LinearLayoutCompat) view.findViewById(R.id.btn_video_to_audio);
                                            if (btnVideoToAudio != null) {
                                                i = R.id.btn_vip;
                                                AppCompatImageView btnVip = (AppCompatImageView) view.findViewById(R.id.btn_vip);
                                                if (btnVip != null) {
                                                    i = R.id.drawer_layout;
                                                    DrawerLayout drawerLayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);
                                                    if (drawerLayout != null) {
                                                        i = R.id.layout_bottom;
                                                        LinearLayoutCompat layoutBottom = (LinearLayoutCompat) view.findViewById(R.id.layout_bottom);
                                                        if (layoutBottom != null) {
                                                            i = R.id.layoutHeader;
                                                            FrameLayout layoutHeader = (FrameLayout) view.findViewById(R.id.layoutHeader);
                                                            if (layoutHeader != null) {
                                                                i = R.id.layout_home_contents;
                                                                ConstraintLayout layoutHomeContents = (ConstraintLayout) view.findViewById(R.id.layout_home_contents);
                                                                if (layoutHomeContents != null) {
                                                                    i = R.id.layoutNativeAds;
                                                                    FrameLayout layoutNativeAds = (FrameLayout) view.findViewById(R.id.layoutNativeAds);
                                                                    if (layoutNativeAds != null) {
                                                                        i = R.id.navigation_drawer;
                                                                        // The drawer is fetched as a plain View, and its
                                                                        // children are then searched only inside it, not
                                                                        // across the whole layout.
                                                                        View navigationDrawer = view.findViewById(R.id.navigation_drawer);
                                                                        if (navigationDrawer != null) {
                                                                            // i2 tracks the drawer's child ids the same way i
                                                                            // tracks the top-level ones, so a missing drawer
                                                                            // child is reported by the inner throw with i2's
                                                                            // name.
                                                                            int i2 = R.id.btn_feedback;
                                                                            ConstraintLayout btnFeedback = (ConstraintLayout) navigationDrawer.findViewById(R.id.btn_feedback);
                                                                            if (btnFeedback != null) {
                                                                                i2 = R.id.btn_more_app;
                                                                                ConstraintLayout btnMoreApp = (ConstraintLayout) navigationDrawer.findViewById(R.id.btn_more_app);
                                                                                if (btnMoreApp != null) {
                                                                                    i2 = R.id.btn_privacy_policy;
                                                                                    ConstraintLayout btnPrivacyPolicy = (ConstraintLayout) navigationDrawer.findViewById(R.id.btn_privacy_policy);
                                                                                    if (btnPrivacyPolicy != null) {
                                                                                        i2 = R.id.btn_rate_app;
                                                                                        ConstraintLayout btnRateApp = (ConstraintLayout) navigationDrawer.findViewById(R.id.btn_rate_app);
                                                                                        if (btnRateApp != null) {
                                                                                            i2 = R.id.btn_share;
                                                                                            ConstraintLayout btnShare = (ConstraintLayout) navigationDrawer.findViewById(R.id.btn_share);
                                                                                            if (btnShare != null) {
                                                                                                i2 = R.id.iv_favorite;
                                                                                                AppCompatImageView ivFavorite = (AppCompatImageView) navigationDrawer.findViewById(R.id.iv_favorite);
                                                                                                if (ivFavorite != null) {
                                                                                                    i2 = R.id.iv_feedback;
                                                                                                    AppCompatImageView ivFeedback = (AppCompatImageView) navigationDrawer.findViewById(R.id.iv_feedback);
                                                                                                    if (ivFeedback != null) {
                                                                                                        i2 = R.id.iv_more_app;
                                                                                                        AppCompatImageView ivMoreApp = (AppCompatImageView) navigationDrawer.findViewById(R.id.iv_more_app);
                                                                                                        if (ivMoreApp != null) {
                                                                                                            i2 = R.id.iv_privacy_policy;
                                                                                                            AppCompatImageView ivPrivacyPolicy = (AppCompatImageView) navigationDrawer.findViewById(R.id.iv_privacy_policy);
                                                                                                            if (ivPrivacyPolicy != null) {
                                                                                                                i2 = R.id.iv_share;
                                                                                                                AppCompatImageView ivShare = (AppCompatImageView) navigationDrawer.findViewById(R.id.iv_share);
                                                                                                                if (ivShare != null) {
                                                                                                                    // The drawer root is cast to LinearLayoutCompat. If
                                                                                                                    // the drawer root is some other view type, this
                                                                                                                    // fails with ClassCastException instead of the
                                                                                                                    // missing-view message.
                                                                                                                    ToolPanelBinding navigationDrawerBinding = new ToolPanelBinding((LinearLayoutCompat) navigationDrawer, btnFeedback, btnMoreApp, btnPrivacyPolicy, btnRateApp, btnShare, ivFavorite, ivFeedback, ivMoreApp, ivPrivacyPolicy, ivShare);
                                                                                                                    // The inflated root is cast to LinearLayoutCompat
                                                                                                                    // and passed to the binding twice: once as its root
                                                                                                                    // and once as panelLeft.
                                                                                                                    LinearLayoutCompat panelLeft = (LinearLayoutCompat) view;
                                                                                                                    i = R.id.viewBanner;
                                                                                                                    AppCompatImageView viewBanner = (AppCompatImageView) view.findViewById(R.id.viewBanner);
                                                                                                                    if (viewBanner != null) {
                                                                                                                        i = R.id.view_center;
                                                                                                                        View viewCenter = view.findViewById(R.id.view_center);
                                                                                                                        if (viewCenter != null) {
                                                                                                                            FragmentHomeBinding binding = new FragmentHomeBinding(panelLeft, btnAudioConverter, btnAudioMixer, btnCutAudio, btnCutVideo, btnMenu, btnMergeAudio, btnMergeVideo, btnMyStudio, btnSpeedChanger, btnVideoToAudio, btnVip, drawerLayout, layoutBottom, layoutHeader, layoutHomeContents, layoutNativeAds, navigationDrawerBinding, panelLeft, viewBanner, viewCenter);
                                                                                                                            Intrinsics.checkNotNullExpressionValue(binding, "FragmentHomeBinding.infl\u2026flater, container, false)");
                                                                                                                            return binding;
                                                                                                                        }
                                                                                                                    }
                                                                                                                    // Reached only when viewBanner or viewCenter is
                                                                                                                    // null, and i then holds that view's id.
                                                                                                                    break missingView;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                            // The drawer child's id is resolved through the
                                                                            // drawer's resources to build the message. This
                                                                            // throw covers only children of navigation_drawer.
                                                                            String resourceName = navigationDrawer.getResources().getResourceName(i2);
                                                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached for any missing top-level view, either by falling out of the nested ifs or
        // through the labeled break.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Performs setup that reads the binding, so the binding must already exist. It may hide one
     * drawer entry, may show the rate dialog, loads the VIP icon, and requests the native ad last.
     */
    @Override
    public void setupContent() {
        UserPrefs userPrefs = UserPrefs.INSTANCE;
        SharedPreferences prefs = UserPrefs.prefs;
        // logoHolder04 is the drawer entry that onClick sends to the store page. It gets
        // visibility 8 only when rate_low is true; when the key is absent the default false leaves
        // it as inflated.
        if (prefs.getBoolean("rate_low", false)) {
            ViewGroup rateButton = ((FragmentHomeBinding) getBinding()).navigationDrawer.logoHolder04;
            Intrinsics.checkNotNullExpressionValue(rateButton, "binding.navigationDrawer.btnRateApp");
            rateButton.setVisibility(8);
        }
        // The rate dialog is shown through the activity's support fragment manager rather than
        // this fragment's child manager.
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
        Intrinsics.checkNotNullParameter(supportFragmentManager, "fragmentManager");
        // Users who have not rated are checked against AdConfig.MAX_RETRIES. Users who have
        // rated are checked against 40. Either way the same RateDialog is shown when
        // shouldShowRate allows it.
        if (!prefs.getBoolean("app_rated", false)) {
            if (UserPrefs.shouldShowRate(AdConfig.MAX_RETRIES)) {
                // Both branches use the dialog's class name as the fragment tag, so the branches
                // differ only in the threshold they pass to shouldShowRate.
                new RateDialog().show(supportFragmentManager, RateDialog.class.getName());
            }
        } else if (UserPrefs.shouldShowRate(40)) {
            new RateDialog().show(supportFragmentManager, RateDialog.class.getName());
        }
        // Glide ties the request to the fragment's context and loads the drawable with this
        // resource id into btnVip.
        Glide.with(requireContext()).load(Integer.valueOf(2131231052)).into(((FragmentHomeBinding) getBinding()).btnVip);
        // Requested after the binding setup above. loadNativeAd returns early when ads are off or
        // the user is VIP.
        loadNativeAd();
    }

    /**
     * Every button and drawer entry listed here shares onClick, which tells them apart by
     * comparing the clicked view with each binding field.
     */
    @Override
    public void setClickListeners() {
        ((FragmentHomeBinding) getBinding()).btnMenu.setOnClickListener(this);
        ((FragmentHomeBinding) getBinding()).btnCutAudio.setOnClickListener(this);
        ((FragmentHomeBinding) getBinding()).btnMergeAudio.setOnClickListener(this);
        ((FragmentHomeBinding) getBinding()).btnCutVideo.setOnClickListener(this);
        ((FragmentHomeBinding) getBinding()).btnVideoToAudio.setOnClickListener(this);
        ((FragmentHomeBinding) getBinding()).btnSpeedChanger.setOnClickListener(this);
        ((FragmentHomeBinding) getBinding()).btnAudioConverter.setOnClickListener(this);
        ((FragmentHomeBinding) getBinding()).btnAudioMixer.setOnClickListener(this);
        ((FragmentHomeBinding) getBinding()).btnMergeVideo.setOnClickListener(this);
        ((FragmentHomeBinding) getBinding()).btnVip.setOnClickListener(this);
        ((FragmentHomeBinding) getBinding()).btnMyStudio.setOnClickListener(this);
        ((FragmentHomeBinding) getBinding()).navigationDrawer.logoHolder04.setOnClickListener(this);
        ((FragmentHomeBinding) getBinding()).navigationDrawer.logoHolder05.setOnClickListener(this);
        ((FragmentHomeBinding) getBinding()).navigationDrawer.logoHolder02.setOnClickListener(this);
        ((FragmentHomeBinding) getBinding()).navigationDrawer.logoHolder03.setOnClickListener(this);
        ((FragmentHomeBinding) getBinding()).navigationDrawer.logoHolder01.setOnClickListener(this);
    }

    /**
     * backAllowed starts as true, and no code in this class assigns it again.
     */
    @Override
    public boolean isBackAllowed() {
        return this.backAllowed;
    }

    /**
     * Calls destroy only when a holder exists and its ad field is set. An empty holder, or a
     * holder whose ad never arrived, is skipped. The holder itself is not cleared.
     */
    @Override
    public void releaseAd() {
        NativeAd ad;
        AdHelper adHelper = this.nativeAd;
        if (!(adHelper == null || (ad = adHelper.ad) == null)) {
            ad.destroy();
        }
    }

    /**
     * Requests a fresh native ad for layoutNativeAds, with viewBanner as the fallback.
     * setupContent calls it, and the SeekEvent handler calls it on every event.
     */
    public final void loadNativeAd() {
        // When ads are off globally or the user is VIP, nothing is requested, and the container
        // and banner keep whatever visibility they already had.
        if (!AppConfig.showAds) {
            return;
        }
        UserPrefs userPrefs = UserPrefs.INSTANCE;
        if (UserPrefs.isVip()) {
            return;
        }
        // The previous ad is destroyed before nativeAd is replaced, because once the field is
        // reassigned the old holder can no longer be reached from this class.
        releaseAd();
        AdHelper adHelper = new AdHelper();
        this.nativeAd = adHelper;
        if (adHelper != null) {
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            // The listener reaches the layout through getBinding when it is called, not through a
            // reference captured at request time.
            adHelper.load(activity, new NativeAdListener() {
                @Override
                public void onNativeAdLoaded(NativeAdView adView) {
                    // The container is cleared before the new view is added, so after repeated
                    // loads (for example several SeekEvents) it holds only the newest ad view.
                    Intrinsics.checkNotNullParameter(adView, "adView");
                    ((FragmentHomeBinding) HomeFragment.this.getBinding()).layoutNativeAds.removeAllViews();
                    ((FragmentHomeBinding) HomeFragment.this.getBinding()).layoutNativeAds.addView(adView);
                    // The container gets visibility 0 and the banner gets 8. onNativeAdFailed sets
                    // the reverse pair.
                    FrameLayout frameLayout = ((FragmentHomeBinding) HomeFragment.this.getBinding()).layoutNativeAds;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layoutNativeAds");
                    frameLayout.setVisibility(0);
                    ImageView viewBanner = ((FragmentHomeBinding) HomeFragment.this.getBinding()).viewBanner;
                    Intrinsics.checkNotNullExpressionValue(viewBanner, "binding.viewBanner");
                    viewBanner.setVisibility(8);
                }

                @Override
                public void onNativeAdFailed() {
                    // A failed load does not remove any earlier ad view. It only gives the
                    // container 8 and the banner 0, the same pair the VipEvent handler sets.
                    FrameLayout frameLayout = ((FragmentHomeBinding) HomeFragment.this.getBinding()).layoutNativeAds;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layoutNativeAds");
                    frameLayout.setVisibility(8);
                    ImageView viewBanner = ((FragmentHomeBinding) HomeFragment.this.getBinding()).viewBanner;
                    Intrinsics.checkNotNullExpressionValue(viewBanner, "binding.viewBanner");
                    viewBanner.setVisibility(0);
                }
            });
        }
    }

    /**
     * Checks v against the menu button, then the tool buttons, the VIP icon and the drawer entries
     * in that order, and runs the first branch whose view equals v. A view that matches no branch
     * causes no action.
     */
    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        if (Intrinsics.areEqual(v, ((FragmentHomeBinding) getBinding()).btnMenu)) {
            DrawerLayout drawer = ((FragmentHomeBinding) getBinding()).drawerLayout;
            // Toggles the drawer at the edge given by 8388611: if it is open it closes, otherwise
            // it opens, and both moves are animated because the last argument is true.
            if (drawer.isDrawerOpen(8388611)) {
                ((FragmentHomeBinding) getBinding()).drawerLayout.closeDrawer(8388611, true);
            } else {
                ((FragmentHomeBinding) getBinding()).drawerLayout.openDrawer(8388611, true);
            }
        } else if (Intrinsics.areEqual(v, ((FragmentHomeBinding) getBinding()).btnCutAudio)) {
            // Every tool branch follows the same steps: ask the view model for the list the tool
            // needs, store the tool's code, check both storage permissions, then either go through
            // the interstitial to the tool screen or hand off to permissionListener. Cut audio
            // loads audios and uses code 100.
            HomeViewModel homeViewModel = getViewModel();
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            homeViewModel.loadAudios(context);
            // The code is stored before the permission check, so pendingAction holds this tool's
            // code even on the path that calls permissionListener.
            this.pendingAction = 100;
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            Intrinsics.checkNotNullParameter(requireContext, "context");
            // A check passes only when checkSelfPermission returns 0. Both the read and the write
            // check must pass for the ad-and-launch path to run.
            boolean hasReadPermission = ContextCompat.checkSelfPermission(requireContext, "android.permission.READ_EXTERNAL_STORAGE") == 0;
            boolean hasWritePermission = ContextCompat.checkSelfPermission(requireContext, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
            if (hasReadPermission && hasWritePermission) {
                // In this branch the screen is started only inside the callback given to showAd.
                // That callback reads pendingAction when it runs, not when the click happened, so
                // if another click changes the code first, AudioHomeActivity receives the newer
                // code.
                InterstitialAdManager interstitialAdManager = InterstitialAdManager.INSTANCE;
                FragmentActivity activity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                interstitialAdManager.showAd(activity, new b.e.a.a.a.a() {
                    @Override
                    public void a() {
                        HomeFragment homeFragment = HomeFragment.this;
                        Context context = homeFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        homeFragment.startActivity(AudioHomeActivity.createIntent(context, HomeFragment.this.pendingAction));
                    }
                });
            } else {
                // Without both permissions nothing is launched here. The click goes to
                // permissionListener if one is set; otherwise only the list load and the new code
                // remain.
                Callback permissionListener = this.permissionListener;
                if (permissionListener != null) {
                    permissionListener.onComplete();
                }
            }
        } else if (Intrinsics.areEqual(v, ((FragmentHomeBinding) getBinding()).btnMergeAudio)) {
            HomeViewModel homeViewModel2 = getViewModel();
            Context context2 = requireContext();
            Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
            homeViewModel2.loadAudios(context2);
            // Merge audio loads audios and uses code 200, then takes the same permission and
            // interstitial path to AudioHomeActivity.
            this.pendingAction = 200;
            Context requireContext2 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
            Intrinsics.checkNotNullParameter(requireContext2, "context");
            boolean hasReadPermission2 = ContextCompat.checkSelfPermission(requireContext2, "android.permission.READ_EXTERNAL_STORAGE") == 0;
            boolean hasWritePermission2 = ContextCompat.checkSelfPermission(requireContext2, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
            if (hasReadPermission2 && hasWritePermission2) {
                InterstitialAdManager interstitialAdManager2 = InterstitialAdManager.INSTANCE;
                FragmentActivity activity2 = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity()");
                interstitialAdManager2.showAd(activity2, new b.e.a.a.a.a() {
                    @Override
                    public void a() {
                        HomeFragment homeFragment = HomeFragment.this;
                        Context context = homeFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        homeFragment.startActivity(AudioHomeActivity.createIntent(context, HomeFragment.this.pendingAction));
                    }
                });
            } else {
                Callback permissionListener2 = this.permissionListener;
                if (permissionListener2 != null) {
                    permissionListener2.onComplete();
                }
            }
        } else if (Intrinsics.areEqual(v, ((FragmentHomeBinding) getBinding()).btnCutVideo)) {
            HomeViewModel homeViewModel3 = getViewModel();
            Context context3 = requireContext();
            Intrinsics.checkNotNullExpressionValue(context3, "requireContext()");
            homeViewModel3.loadVideos(context3);
            // Cut video loads videos and uses code 300, and its callback opens VideoHomeActivity
            // instead of the audio screen.
            this.pendingAction = 300;
            Context requireContext3 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
            Intrinsics.checkNotNullParameter(requireContext3, "context");
            boolean hasReadPermission3 = ContextCompat.checkSelfPermission(requireContext3, "android.permission.READ_EXTERNAL_STORAGE") == 0;
            boolean hasWritePermission3 = ContextCompat.checkSelfPermission(requireContext3, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
            if (hasReadPermission3 && hasWritePermission3) {
                InterstitialAdManager interstitialAdManager3 = InterstitialAdManager.INSTANCE;
                FragmentActivity activity3 = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity3, "requireActivity()");
                interstitialAdManager3.showAd(activity3, new b.e.a.a.a.a() {
                    @Override
                    public void a() {
                        HomeFragment homeFragment = HomeFragment.this;
                        Context context = homeFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        homeFragment.startActivity(VideoHomeActivity.createIntent(context, HomeFragment.this.pendingAction));
                    }
                });
            } else {
                Callback permissionListener3 = this.permissionListener;
                if (permissionListener3 != null) {
                    permissionListener3.onComplete();
                }
            }
        } else if (Intrinsics.areEqual(v, ((FragmentHomeBinding) getBinding()).btnMergeVideo)) {
            HomeViewModel homeViewModel4 = getViewModel();
            Context context4 = requireContext();
            Intrinsics.checkNotNullExpressionValue(context4, "requireContext()");
            homeViewModel4.loadVideos(context4);
            // Merge video loads videos and uses code 400, with the same video screen in its
            // callback.
            this.pendingAction = 400;
            Context requireContext4 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
            Intrinsics.checkNotNullParameter(requireContext4, "context");
            boolean hasReadPermission4 = ContextCompat.checkSelfPermission(requireContext4, "android.permission.READ_EXTERNAL_STORAGE") == 0;
            boolean hasWritePermission4 = ContextCompat.checkSelfPermission(requireContext4, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
            if (hasReadPermission4 && hasWritePermission4) {
                InterstitialAdManager interstitialAdManager4 = InterstitialAdManager.INSTANCE;
                FragmentActivity activity4 = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity4, "requireActivity()");
                interstitialAdManager4.showAd(activity4, new b.e.a.a.a.a() {
                    @Override
                    public void a() {
                        HomeFragment homeFragment = HomeFragment.this;
                        Context context = homeFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        homeFragment.startActivity(VideoHomeActivity.createIntent(context, HomeFragment.this.pendingAction));
                    }
                });
            } else {
                Callback permissionListener4 = this.permissionListener;
                if (permissionListener4 != null) {
                    permissionListener4.onComplete();
                }
            }
        } else if (Intrinsics.areEqual(v, ((FragmentHomeBinding) getBinding()).btnVideoToAudio)) {
            HomeViewModel homeViewModel5 = getViewModel();
            Context context5 = requireContext();
            Intrinsics.checkNotNullExpressionValue(context5, "requireContext()");
            homeViewModel5.loadVideos(context5);
            // Video to audio belongs to the video group: it loads videos, uses code 800 and opens
            // VideoHomeActivity. launchSelectedTool groups it the same way.
            this.pendingAction = 800;
            Context requireContext5 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext()");
            Intrinsics.checkNotNullParameter(requireContext5, "context");
            boolean hasReadPermission5 = ContextCompat.checkSelfPermission(requireContext5, "android.permission.READ_EXTERNAL_STORAGE") == 0;
            boolean hasWritePermission5 = ContextCompat.checkSelfPermission(requireContext5, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
            if (hasReadPermission5 && hasWritePermission5) {
                InterstitialAdManager interstitialAdManager5 = InterstitialAdManager.INSTANCE;
                FragmentActivity activity5 = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity5, "requireActivity()");
                interstitialAdManager5.showAd(activity5, new b.e.a.a.a.a() {
                    @Override
                    public void a() {
                        HomeFragment homeFragment = HomeFragment.this;
                        Context context = homeFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        homeFragment.startActivity(VideoHomeActivity.createIntent(context, HomeFragment.this.pendingAction));
                    }
                });
            } else {
                Callback permissionListener5 = this.permissionListener;
                if (permissionListener5 != null) {
                    permissionListener5.onComplete();
                }
            }
        } else if (Intrinsics.areEqual(v, ((FragmentHomeBinding) getBinding()).btnSpeedChanger)) {
            HomeViewModel homeViewModel6 = getViewModel();
            Context context6 = requireContext();
            Intrinsics.checkNotNullExpressionValue(context6, "requireContext()");
            homeViewModel6.loadAudios(context6);
            // Speed changer loads audios and uses code 500, opening AudioHomeActivity.
            this.pendingAction = 500;
            Context requireContext6 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext6, "requireContext()");
            Intrinsics.checkNotNullParameter(requireContext6, "context");
            boolean hasReadPermission6 = ContextCompat.checkSelfPermission(requireContext6, "android.permission.READ_EXTERNAL_STORAGE") == 0;
            boolean hasWritePermission6 = ContextCompat.checkSelfPermission(requireContext6, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
            if (hasReadPermission6 && hasWritePermission6) {
                InterstitialAdManager interstitialAdManager6 = InterstitialAdManager.INSTANCE;
                FragmentActivity activity6 = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity6, "requireActivity()");
                interstitialAdManager6.showAd(activity6, new b.e.a.a.a.a() {
                    @Override
                    public void a() {
                        HomeFragment homeFragment = HomeFragment.this;
                        Context context = homeFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        homeFragment.startActivity(AudioHomeActivity.createIntent(context, HomeFragment.this.pendingAction));
                    }
                });
            } else {
                Callback permissionListener6 = this.permissionListener;
                if (permissionListener6 != null) {
                    permissionListener6.onComplete();
                }
            }
        } else if (Intrinsics.areEqual(v, ((FragmentHomeBinding) getBinding()).btnAudioConverter)) {
            HomeViewModel homeViewModel7 = getViewModel();
            Context context7 = requireContext();
            Intrinsics.checkNotNullExpressionValue(context7, "requireContext()");
            homeViewModel7.loadAudios(context7);
            // Audio converter loads audios and uses code 600, opening AudioHomeActivity.
            this.pendingAction = 600;
            Context requireContext7 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext7, "requireContext()");
            Intrinsics.checkNotNullParameter(requireContext7, "context");
            boolean hasReadPermission7 = ContextCompat.checkSelfPermission(requireContext7, "android.permission.READ_EXTERNAL_STORAGE") == 0;
            boolean hasWritePermission7 = ContextCompat.checkSelfPermission(requireContext7, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
            if (hasReadPermission7 && hasWritePermission7) {
                InterstitialAdManager interstitialAdManager7 = InterstitialAdManager.INSTANCE;
                FragmentActivity activity7 = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity7, "requireActivity()");
                interstitialAdManager7.showAd(activity7, new b.e.a.a.a.a() {
                    @Override
                    public void a() {
                        HomeFragment homeFragment = HomeFragment.this;
                        Context context = homeFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        homeFragment.startActivity(AudioHomeActivity.createIntent(context, HomeFragment.this.pendingAction));
                    }
                });
            } else {
                Callback permissionListener7 = this.permissionListener;
                if (permissionListener7 != null) {
                    permissionListener7.onComplete();
                }
            }
        } else if (Intrinsics.areEqual(v, ((FragmentHomeBinding) getBinding()).btnMyStudio)) {
            HomeViewModel homeViewModel8 = getViewModel();
            Context context8 = requireContext();
            Intrinsics.checkNotNullExpressionValue(context8, "requireContext()");
            // My studio calls loadMedias instead of one of the typed loaders and uses code 1100.
            // Its callback starts MyStudioActivity with a plain intent that carries no code.
            homeViewModel8.loadMedias(context8);
            this.pendingAction = 1100;
            Context requireContext8 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext8, "requireContext()");
            Intrinsics.checkNotNullParameter(requireContext8, "context");
            boolean hasReadPermission8 = ContextCompat.checkSelfPermission(requireContext8, "android.permission.READ_EXTERNAL_STORAGE") == 0;
            boolean hasWritePermission8 = ContextCompat.checkSelfPermission(requireContext8, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
            if (hasReadPermission8 && hasWritePermission8) {
                InterstitialAdManager interstitialAdManager8 = InterstitialAdManager.INSTANCE;
                FragmentActivity activity8 = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity8, "requireActivity()");
                interstitialAdManager8.showAd(activity8, new b.e.a.a.a.a() {
                    @Override
                    public void a() {
                        HomeFragment homeFragment = HomeFragment.this;
                        Context context = homeFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        Intrinsics.checkNotNullParameter(context, "context");
                        homeFragment.startActivity(new Intent(context, MyStudioActivity.class));
                    }
                });
            } else {
                Callback permissionListener8 = this.permissionListener;
                if (permissionListener8 != null) {
                    permissionListener8.onComplete();
                }
            }
        } else if (Intrinsics.areEqual(v, ((FragmentHomeBinding) getBinding()).btnVip)) {
            // The VIP icon skips the list load, the permission check and the interstitial. It
            // shows UpgradeDialog on the parent fragment manager with the tag UpgradeProDialog.
            new UpgradeDialog().show(getParentFragmentManager(), "UpgradeProDialog");
        } else if (Intrinsics.areEqual(v, ((FragmentHomeBinding) getBinding()).btnAudioMixer)) {
            HomeViewModel homeViewModel9 = getViewModel();
            Context context9 = requireContext();
            Intrinsics.checkNotNullExpressionValue(context9, "requireContext()");
            homeViewModel9.loadAudios(context9);
            // Audio mixer loads audios and uses code 700. Checking it after the VIP icon changes
            // nothing, because each view can match only one branch.
            this.pendingAction = 700;
            Context requireContext9 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext9, "requireContext()");
            Intrinsics.checkNotNullParameter(requireContext9, "context");
            boolean hasReadPermission9 = ContextCompat.checkSelfPermission(requireContext9, "android.permission.READ_EXTERNAL_STORAGE") == 0;
            boolean hasWritePermission9 = ContextCompat.checkSelfPermission(requireContext9, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
            if (hasReadPermission9 && hasWritePermission9) {
                InterstitialAdManager interstitialAdManager9 = InterstitialAdManager.INSTANCE;
                FragmentActivity activity9 = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity9, "requireActivity()");
                interstitialAdManager9.showAd(activity9, new b.e.a.a.a.a() {
                    @Override
                    public void a() {
                        HomeFragment homeFragment = HomeFragment.this;
                        Context context = homeFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        homeFragment.startActivity(AudioHomeActivity.createIntent(context, HomeFragment.this.pendingAction));
                    }
                });
            } else {
                Callback permissionListener9 = this.permissionListener;
                if (permissionListener9 != null) {
                    permissionListener9.onComplete();
                }
            }
        } else if (Intrinsics.areEqual(v, ((FragmentHomeBinding) getBinding()).navigationDrawer.logoHolder04)) {
            Context context10 = requireContext();
            Intrinsics.checkNotNullExpressionValue(context10, "requireContext()");
            String packageName = context10.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "requireContext().packageName");
            // The store link is built from this app's own package name and tried first with the
            // market: scheme.
            Uri parse = Uri.parse("market://details?id=" + packageName);
            Intrinsics.checkNotNullExpressionValue(parse, "Uri.parse(\"market://details?id=$packageName\")");
            Intent goToStore = new Intent("android.intent.action.VIEW", parse);
            // The flags come from the single combined value 1208483840 and apply only to this
            // first attempt.
            goToStore.addFlags(1208483840);
            try {
                startActivity(goToStore);
            } catch (ActivityNotFoundException unused) {
                // If no app handles the market: URI, startActivity throws
                // ActivityNotFoundException and the same page opens as a web address. This
                // fallback intent carries none of the flags above.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
            }
        } else if (Intrinsics.areEqual(v, ((FragmentHomeBinding) getBinding()).navigationDrawer.logoHolder05)) {
            Context requireContext10 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext10, "requireContext()");
            Intrinsics.checkNotNullParameter(requireContext10, "context");
            try {
                Intent i = new Intent("android.intent.action.SEND");
                i.setType("text/plain");
                // The share subject is the app_name string, read from the context.
                i.putExtra("android.intent.extra.SUBJECT", requireContext10.getString(R.string.app_name));
                StringBuilder sb = new StringBuilder();
                sb.append("\nLet me recommend you this application\n\n");
                sb.append("https://play.google.com/store/apps/details?id=com.mp3cutter.mixaudio.musiceditor");
                // trimIndent removes the blank first line that the leading newline creates. The
                // shared text is therefore the recommendation sentence, an empty line, and the
                // store link.
                i.putExtra("android.intent.extra.TEXT", StringsKt.trimIndent(sb.toString()));
                // The chooser is started from the context, not the fragment. Any exception while
                // building or starting the share is caught and ignored, so a failed share leaves
                // the screen as it was.
                requireContext10.startActivity(Intent.createChooser(i, "choose one"));
            } catch (Exception unused2) {
            }
        } else if (Intrinsics.areEqual(v, ((FragmentHomeBinding) getBinding()).navigationDrawer.logoHolder02)) {
            try {
                // The developer page uses the same market: attempt with a web fallback as the
                // store entry, and the developer id is passed unchanged in both forms.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://dev?id=0000000000000000000")));
            } catch (ActivityNotFoundException unused3) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder().append("https://play.google.com/store/apps/dev?id=").append("0000000000000000000").toString())));
            }
        } else if (Intrinsics.areEqual(v, ((FragmentHomeBinding) getBinding()).navigationDrawer.logoHolder03)) {
            Context requireContext11 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext11, "requireContext()");
            Intrinsics.checkNotNullParameter(requireContext11, "context");
            // The privacy policy opens a fixed web address through a plain view intent started
            // from the context.
            requireContext11.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://appmaker.example/privacy_policy.html")));
        } else {
            Intrinsics.areEqual(v, ((FragmentHomeBinding) getBinding()).navigationDrawer.logoHolder01);
        }
    }

    /**
     * Shows CongratulationsDialog on the child fragment manager, tagged with its simple class
     * name, then destroys any loaded native ad. The container and banner then get the same
     * visibility pair as a failed load. All three handlers here run on the main thread, and only
     * while this fragment is registered with the event bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(VipEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        new CongratulationsDialog().show(getChildFragmentManager(), ((ClassReference) Reflection.getOrCreateKotlinClass(CongratulationsDialog.class)).getSimpleName());
        // As in releaseAd, nativeAd keeps pointing at the destroyed ad after this.
        AdHelper adHelper = this.nativeAd;
        if (!(adHelper == null || adHelper.ad == null)) {
            NativeAd nativeAd2 = adHelper.ad;
            nativeAd2.destroy();
        }
        FrameLayout frameLayout = ((FragmentHomeBinding) getBinding()).layoutNativeAds;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layoutNativeAds");
        frameLayout.setVisibility(8);
        ImageView viewBanner = ((FragmentHomeBinding) getBinding()).viewBanner;
        Intrinsics.checkNotNullExpressionValue(viewBanner, "binding.viewBanner");
        viewBanner.setVisibility(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each SeekEvent asks for a new native ad. loadNativeAd skips when ads are off or the user is
     * VIP, and otherwise destroys the previous ad first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(SeekEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        loadNativeAd();
    }

    // Shows an interstitial, then opens the screen of the pending tool.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(PlaceholderHolder event) {
        // Nothing is read from the event, so only its arrival matters.
        Intrinsics.checkNotNullParameter(event, "event");
        InterstitialAdManager interstitialAdManager = InterstitialAdManager.INSTANCE;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The callback calls launchSelectedTool, which loads the list again and picks the screen
        // from pendingAction as it is at that moment. If no tool was clicked since creation, the
        // value is 100, so audios load and AudioHomeActivity opens.
        interstitialAdManager.showAd(activity, new b.e.a.a.a.a() {
            @Override
            public void a() {
                HomeFragment.launchSelectedTool(HomeFragment.this);
            }
        });
    }

    /**
     * The view model is created on the first call through ViewModelStoreProvider and
     * ViewModelFactoryProvider. Both call requireActivity, so that first call must happen while
     * the fragment is attached. Later calls return the same Lazy value.
     */
    public final HomeViewModel getViewModel() {
        return (HomeViewModel) this.viewModel$delegate.getValue();
    }
}
