/*
 * Routes the outcome of a native ad load into the seekContainer frame of an AudioViewDialog's
 * PlayerControlsBinding: a loaded ad view replaces whatever the frame held and the frame is shown,
 * while a failure hides the frame.
 */
package app.ui.media.dialog;

import android.widget.FrameLayout;

import app.ads.nativead.NativeAdListener;
import app.ui.binding.PlayerControlsBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class AudioViewAdListener implements NativeAdListener {
    public final AudioViewDialog dialog;

    public AudioViewAdListener(AudioViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNativeAdLoaded(NativeAdView adView) {
        ((PlayerControlsBinding) this.dialog.getBinding()).seekContainer.removeAllViews();
        ((PlayerControlsBinding) this.dialog.getBinding()).seekContainer.addView(adView);
        FrameLayout frameLayout = ((PlayerControlsBinding) this.dialog.getBinding()).seekContainer;
        // 0 is View.VISIBLE; clearing the frame before adding keeps at most one ad view in it.
        frameLayout.setVisibility(0);
    }

    @Override
    public void onNativeAdFailed() {
        FrameLayout frameLayout = ((PlayerControlsBinding) this.dialog.getBinding()).seekContainer;
        // 8 is View.GONE, so the frame takes no layout space when no ad is available.
        frameLayout.setVisibility(8);
    }
}
