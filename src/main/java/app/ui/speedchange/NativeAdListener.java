/*
 * Shows the save fragment's native ad slot when an ad loads and hides it when loading fails. Both
 * callbacks read the fragment's binding and throw if it is null, so they must arrive while the
 * fragment's view exists.
 */
package app.ui.speedchange;

import kotlin.jvm.internal.Intrinsics;

import android.widget.FrameLayout;

import app.ads.nativead.NativeAdCallback;
import app.ui.binding.PlayerBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdListener implements NativeAdCallback {
    public final SaveSpeedChangeFragment this$0;

    public NativeAdListener(SaveSpeedChangeFragment saveSpeedChangeFragment) {
        this.this$0 = saveSpeedChangeFragment;
    }

    @Override
    public void onNativeAdLoaded(NativeAdView adView) {
        Intrinsics.checkNotNullParameter(adView, "adView");
        PlayerBinding playerBinding = this.this$0.binding;
        Intrinsics.checkNotNull(playerBinding);
        // Cleared first so that a second loaded ad replaces the previous one rather than stacking
        // beside it.
        playerBinding.layoutNativeAds.removeAllViews();
        PlayerBinding playerBinding2 = this.this$0.binding;
        Intrinsics.checkNotNull(playerBinding2);
        playerBinding2.layoutNativeAds.addView(adView);
        PlayerBinding playerBinding3 = this.this$0.binding;
        Intrinsics.checkNotNull(playerBinding3);
        FrameLayout frameLayout = playerBinding3.layoutNativeAds;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layoutNativeAds");
        // 0 is View.VISIBLE.
        frameLayout.setVisibility(0);
    }

    @Override
    public void onNativeAdFailed() {
        PlayerBinding playerBinding = this.this$0.binding;
        Intrinsics.checkNotNull(playerBinding);
        FrameLayout frameLayout = playerBinding.layoutNativeAds;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layoutNativeAds");
        // 8 is View.GONE, so the empty slot takes no layout space.
        frameLayout.setVisibility(8);
    }
}
