/*
 * Shows a native ad for a VideoDialog once the ad has loaded. On success, the ad view replaces
 * whatever the dialog's frameEnd container held, and the container is made visible (0). On
 * failure, the container is set to GONE (8), so the empty slot takes no layout space.
 */
package app.ui.media.dialog;

import kotlin.jvm.internal.Intrinsics;
import android.widget.FrameLayout;

import app.ads.nativead.NativeAdListener;
import app.ui.binding.VideoPlayerBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdViewCallback implements NativeAdListener {
    public final VideoDialog dialog;

    public AdViewCallback(VideoDialog videoDialog) {
        this.dialog = videoDialog;
    }

    @Override
    public void onNativeAdLoaded(NativeAdView adView) {
        Intrinsics.checkNotNullParameter(adView, "adView");
        ((VideoPlayerBinding) this.dialog.getBinding()).frameEnd.removeAllViews();
        ((VideoPlayerBinding) this.dialog.getBinding()).frameEnd.addView(adView);
        FrameLayout frameLayout = ((VideoPlayerBinding) this.dialog.getBinding()).frameEnd;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layoutNativeAds");
        frameLayout.setVisibility(0);
    }

    @Override
    public void onNativeAdFailed() {
        FrameLayout frameLayout = ((VideoPlayerBinding) this.dialog.getBinding()).frameEnd;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layoutNativeAds");
        frameLayout.setVisibility(8);
    }
}
