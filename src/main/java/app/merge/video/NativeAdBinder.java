/*
 * Ad listener that puts a loaded native ad view into the fragment's ad container and shows it, or
 * hides the container when loading fails.
 */
package app.merge.video;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.nativead.NativeAdListener;
import app.ui.binding.ExportVideoBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdBinder implements NativeAdListener {

    public final SavedVideoFragment fragment;

    public NativeAdBinder(SavedVideoFragment audioPlayerFragment) {
        this.fragment = audioPlayerFragment;
    }

    @Override
    public void onNativeAdLoaded(NativeAdView nativeAdView) {
        // Clearing the container first means a later load replaces the previous ad instead of
        // stacking a second one beside it.
        Intrinsics.checkNotNullParameter(nativeAdView, "adView");
        ((ExportVideoBinding) this.fragment.getBinding()).layoutNativeAds.removeAllViews();
        ((ExportVideoBinding) this.fragment.getBinding()).layoutNativeAds.addView(nativeAdView);
        FrameLayout frameLayout = ((ExportVideoBinding) this.fragment.getBinding()).layoutNativeAds;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layoutNativeAds");
        // The container is made visible only after the ad view is in place, so it never shows
        // empty on success.
        frameLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNativeAdFailed() {
        FrameLayout frameLayout = ((ExportVideoBinding) this.fragment.getBinding()).layoutNativeAds;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layoutNativeAds");
        // GONE rather than INVISIBLE, so the empty container takes no layout space.
        frameLayout.setVisibility(View.GONE);
    }
}
