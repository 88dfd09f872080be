package app.audio.player;

import android.view.View;
import android.widget.FrameLayout;

import app.ads.nativead.NativeAdListener;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * A listener for loading native ads into the player screen.
 */
public final class AdLoadListener implements NativeAdListener {
    public final PlayerFragment fragment;

    /**
     * Creates a new AdLoadListener.
     *
     * @param fragment The PlayerFragment the listener is associated with.
     */
    public AdLoadListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called when an ad has been loaded successfully.
     *
     * @param adView The AdView that was loaded.
     */
    @Override
    public void onNativeAdLoaded(NativeAdView adView) {
        Intrinsics.checkNotNullParameter(adView, "adView");
        // Removing old views first makes a later load replace the shown ad instead of adding a
        // second one.
        fragment.binding.layoutNativeAds.removeAllViews();
        fragment.binding.layoutNativeAds.addView(adView);
        FrameLayout frameLayout = fragment.binding.layoutNativeAds;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layoutNativeAds");
        frameLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNativeAdFailed() {
        FrameLayout frameLayout = fragment.binding.layoutNativeAds;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layoutNativeAds");
        // On failure any earlier ad stays attached but hidden.
        frameLayout.setVisibility(View.GONE);
    }
}
