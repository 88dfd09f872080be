/*
 * Native ad callbacks for the mixer export screen. A loaded ad view replaces whatever the
 * layoutNativeAds container holds, and the container is shown. A failed load hides the container
 * so it takes no space.
 */
package app.mix.export.secondlib;

import kotlin.jvm.internal.Intrinsics;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.media.audiocuter.ui.mix.export.second_lib.SecondLibAudioMixerExportActivity;

import app.ads.nativead.NativeAdListener;
import app.ui.binding.ActivityAudioMixerExportBinding;

public final class AdViewController implements NativeAdListener {

    public final SecondLibAudioMixerExportActivity activity;

    public AdViewController(SecondLibAudioMixerExportActivity activity) {
        this.activity = activity;
    }

    @Override // app.ads.nativead.NativeAdListener
    public void onNativeAdLoaded(NativeAdView adView) {
        // Clearing first keeps a single ad in the container even if this callback fires more than
        // once.
        Intrinsics.checkNotNullParameter(adView, "adView");
        ((ActivityAudioMixerExportBinding) this.activity.getBinding()).layoutNativeAds.removeAllViews();
        ((ActivityAudioMixerExportBinding) this.activity.getBinding()).layoutNativeAds.addView(adView);
        FrameLayout frameLayout = ((ActivityAudioMixerExportBinding) this.activity.getBinding()).layoutNativeAds;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layoutNativeAds");
        // 0 is View.VISIBLE.
        frameLayout.setVisibility(0);
    }

    @Override // app.ads.nativead.NativeAdListener
    public void onNativeAdFailed() {
        FrameLayout frameLayout = ((ActivityAudioMixerExportBinding) this.activity.getBinding()).layoutNativeAds;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layoutNativeAds");
        // 8 is View.GONE, so the empty slot collapses instead of leaving blank space.
        frameLayout.setVisibility(8);
    }
}
