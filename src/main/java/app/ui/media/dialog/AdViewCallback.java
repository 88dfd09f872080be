package app.ui.media.dialog;

import android.widget.FrameLayout;

import app.ads.nativead.NativeAdListener;
import app.databinding.DialogVideoViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Shows a loaded native ad in layoutNativeAds, or hides that container when loading fails.
 */
public final class AdViewCallback implements NativeAdListener {
    public final VideoDialog dialog;

    public AdViewCallback(VideoDialog videoDialog) {
        this.dialog = videoDialog;
    }

    @Override
    public void onNativeAdLoaded(NativeAdView adView) {
        b0.k.b.g.e(adView, "adView");
        ((DialogVideoViewBinding) this.dialog.getBinding()).layoutNativeAds.removeAllViews();
        ((DialogVideoViewBinding) this.dialog.getBinding()).layoutNativeAds.addView(adView);
        FrameLayout frameLayout = ((DialogVideoViewBinding) this.dialog.getBinding()).layoutNativeAds;
        b0.k.b.g.d(frameLayout, "binding.layoutNativeAds");
        // 0 is VISIBLE.
        frameLayout.setVisibility(0);
    }

    @Override
    public void onNativeAdFailed() {
        FrameLayout frameLayout = ((DialogVideoViewBinding) this.dialog.getBinding()).layoutNativeAds;
        b0.k.b.g.d(frameLayout, "binding.layoutNativeAds");
        // 8 is GONE, so the empty slot takes no layout space.
        frameLayout.setVisibility(8);
    }
}
