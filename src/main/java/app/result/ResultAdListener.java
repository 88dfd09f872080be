/*
 * Receives the native ad load outcome for the result fragment and toggles the ad container: a
 * failed load hides it, and a loaded ad view replaces whatever the container held and makes it
 * visible.
 */
package app.result;

import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import kotlin.jvm.internal.Intrinsics;

public final class ResultAdListener implements app.ads.nativead.NativeAdListener {


    @Override
    public void onNativeAdFailed() {
        FrameLayout layoutNativeAds = this.owner.binding.layoutNativeAds;
        Intrinsics.checkNotNullExpressionValue(layoutNativeAds, "binding.layoutNativeAds");
        layoutNativeAds.setVisibility(8);
    }

    @Override
    public void onNativeAdLoaded(NativeAdView adView) {
        Intrinsics.checkNotNullParameter(adView, "adView");
        // Removing old children first keeps only one ad in the container if loads repeat.
        this.owner.binding.layoutNativeAds.removeAllViews();
        this.owner.binding.layoutNativeAds.addView(adView);
        FrameLayout layoutNativeAds = this.owner.binding.layoutNativeAds;
        Intrinsics.checkNotNullExpressionValue(layoutNativeAds, "binding.layoutNativeAds");
        layoutNativeAds.setVisibility(0);
    }



    public ResultAdListener(ResultFragment fragment) {
        this.owner = fragment;
    }

    public final ResultFragment owner;
}
