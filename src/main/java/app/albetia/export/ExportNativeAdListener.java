/*
 * Puts a loaded native ad view into the fragment's ad container and shows the container, or hides
 * the container when loading fails.
 */
package app.albetia.export;

import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class ExportNativeAdListener implements app.ads.nativead.NativeAdListener {
    public final SaveCutFragment exportFragment;

    public ExportNativeAdListener(SaveCutFragment exportFragment) {
        this.exportFragment = exportFragment;
    }

    @Override
    public void onNativeAdLoaded(NativeAdView adView) {
        Intrinsics.checkNotNullParameter(adView, "adView");
        // Emptying the container first keeps at most one ad view in it when a load succeeds more
        // than once.
        exportFragment.binding.layoutNativeAds.removeAllViews();
        exportFragment.binding.layoutNativeAds.addView(adView);
        FrameLayout layoutNativeAds = exportFragment.binding.layoutNativeAds;
        Intrinsics.checkNotNullExpressionValue(layoutNativeAds, "binding.layoutNativeAds");
        // The container is shown only once an ad is inside it. On failure it is set to GONE
        // instead, so it takes no layout space.
        layoutNativeAds.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNativeAdFailed() {
        FrameLayout layoutNativeAds = exportFragment.binding.layoutNativeAds;
        Intrinsics.checkNotNullExpressionValue(layoutNativeAds, "binding.layoutNativeAds");
        layoutNativeAds.setVisibility(View.GONE);
    }
}
