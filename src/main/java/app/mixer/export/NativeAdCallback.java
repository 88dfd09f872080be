/*
 * Shows or hides the export screen's native ad container based on ad load results. A loaded ad
 * view replaces any earlier child of layoutNativeAds and the container is made visible; a failure
 * hides the container.
 */
package app.mixer.export;

import android.widget.FrameLayout;

import app.ads.nativead.NativeAdListener;
import app.ui.binding.ActivityAudioMixerExportBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.media.audiocuter.ui.mix.export.AudioMixerExportActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdCallback implements NativeAdListener {
    public final AudioMixerExportActivity activity;

    public NativeAdCallback(AudioMixerExportActivity audioMixerExportActivity) {
        this.activity = audioMixerExportActivity;
    }

    @Override
    public void onNativeAdLoaded(NativeAdView nativeAdView) {
        // Clearing the container first keeps only one ad in it when ads load more than once.
        Intrinsics.checkNotNullParameter(nativeAdView, "adView");
        ((ActivityAudioMixerExportBinding) this.activity.getBinding()).layoutNativeAds.removeAllViews();
        ((ActivityAudioMixerExportBinding) this.activity.getBinding()).layoutNativeAds.addView(nativeAdView);
        FrameLayout frameLayout = ((ActivityAudioMixerExportBinding) this.activity.getBinding()).layoutNativeAds;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layoutNativeAds");
        // 0 is View.VISIBLE.
        frameLayout.setVisibility(0);
    }

    @Override
    public void onNativeAdFailed() {
        FrameLayout frameLayout = ((ActivityAudioMixerExportBinding) this.activity.getBinding()).layoutNativeAds;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layoutNativeAds");
        // 8 is View.GONE, so the hidden container takes no layout space.
        frameLayout.setVisibility(8);
    }
}
