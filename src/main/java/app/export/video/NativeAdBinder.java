package app.export.video;

import android.view.View;
import android.widget.FrameLayout;

import app.ads.nativead.NativeAdListener;
import app.ui.binding.ExportCutVideoBinding;

import b0.k.b.Intrinsics;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Puts a loaded native ad into layoutNativeAds and hides that container when loading fails.
 */
public final class NativeAdBinder implements NativeAdListener {

    public final ExportVideoFragment fragment;

    public NativeAdBinder(ExportVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNativeAdLoaded(NativeAdView adView) {
        // Old views are removed first, so repeated loads leave exactly one ad view in the
        // container.
        Intrinsics.e(adView, "adView");

        ((ExportCutVideoBinding) fragment.getViewBinding()).layoutNativeAds.removeAllViews();
        ((ExportCutVideoBinding) fragment.getViewBinding()).layoutNativeAds.addView(adView);

        FrameLayout layoutNativeAds = ((ExportCutVideoBinding) fragment.getViewBinding()).layoutNativeAds;
        Intrinsics.d(layoutNativeAds, "binding.layoutNativeAds");
        layoutNativeAds.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNativeAdFailed() {
        // GONE rather than INVISIBLE, so the empty container takes no space.
        FrameLayout layoutNativeAds = ((ExportCutVideoBinding) fragment.getViewBinding()).layoutNativeAds;
        Intrinsics.d(layoutNativeAds, "binding.layoutNativeAds");
        layoutNativeAds.setVisibility(View.GONE);
    }
}
