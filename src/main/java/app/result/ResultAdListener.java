package app.result;

import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Shows or hides the native ad container, where 8 is View.GONE and 0 is View.VISIBLE. A failed
 * load collapses the space.
 */
public final class ResultAdListener implements app.ads.nativead.NativeAdListener {


    @Override
    public void onNativeAdFailed() {
        FrameLayout layoutNativeAds = this.owner.binding.layoutNativeAds;
        b0.k.b.g.d(layoutNativeAds, "binding.layoutNativeAds");
        layoutNativeAds.setVisibility(8);
    }

    @Override
    public void onNativeAdLoaded(NativeAdView adView) {
        b0.k.b.g.e(adView, "adView");
        // Cleared first so that a newly loaded ad replaces any earlier one rather than stacking
        // under it.
        this.owner.binding.layoutNativeAds.removeAllViews();
        this.owner.binding.layoutNativeAds.addView(adView);
        FrameLayout layoutNativeAds = this.owner.binding.layoutNativeAds;
        b0.k.b.g.d(layoutNativeAds, "binding.layoutNativeAds");
        layoutNativeAds.setVisibility(0);
    }



    public ResultAdListener(ResultFragment fragment) {
        this.owner = fragment;
    }

    public final ResultFragment owner;
}
