/*
 * Shows or hides the export screen's native ad container depending on whether an ad loaded. A
 * loaded ad replaces whatever the container held and makes it visible, while a failure hides the
 * container.
 */
package app.export.video;

import android.view.View;
import android.widget.FrameLayout;

import app.ads.nativead.NativeAdListener;
import app.ui.binding.ExportVideoBinding;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdBinder implements NativeAdListener {

    public final ExportVideoFragment fragment;

    public NativeAdBinder(ExportVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNativeAdLoaded(NativeAdView adView) {
        Intrinsics.checkNotNullParameter(adView, "adView");

        ((ExportVideoBinding) fragment.getBinding()).layoutNativeAds.removeAllViews();
        ((ExportVideoBinding) fragment.getBinding()).layoutNativeAds.addView(adView);

        FrameLayout layoutNativeAds = ((ExportVideoBinding) fragment.getBinding()).layoutNativeAds;
        Intrinsics.checkNotNullExpressionValue(layoutNativeAds, "binding.layoutNativeAds");
        layoutNativeAds.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNativeAdFailed() {
        FrameLayout layoutNativeAds = ((ExportVideoBinding) fragment.getBinding()).layoutNativeAds;
        Intrinsics.checkNotNullExpressionValue(layoutNativeAds, "binding.layoutNativeAds");
        layoutNativeAds.setVisibility(View.GONE);
    }
}
