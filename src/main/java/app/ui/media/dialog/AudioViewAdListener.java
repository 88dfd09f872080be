package app.ui.media.dialog;

import android.widget.FrameLayout;

import app.ads.nativead.NativeAdListener;
import app.binding.DialogAudioViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Places a loaded native ad into the audio viewer's ad container, or hides the container when
 * loading fails.
 */
public final class AudioViewAdListener implements NativeAdListener {
    public final AudioViewDialog dialog;

    public AudioViewAdListener(AudioViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNativeAdLoaded(NativeAdView adView) {
        ((DialogAudioViewBinding) this.dialog.getBinding()).layoutNativeAds.removeAllViews();
        ((DialogAudioViewBinding) this.dialog.getBinding()).layoutNativeAds.addView(adView);
        FrameLayout frameLayout = ((DialogAudioViewBinding) this.dialog.getBinding()).layoutNativeAds;
        // 0 is View.VISIBLE.
        frameLayout.setVisibility(0);
    }

    @Override
    public void onNativeAdFailed() {
        FrameLayout frameLayout = ((DialogAudioViewBinding) this.dialog.getBinding()).layoutNativeAds;
        // 8 is View.GONE, which also frees the container's layout space.
        frameLayout.setVisibility(8);
    }
}
