/*
 * Puts a loaded native ad into the fragment's ad container and hides the container when loading
 * fails.
 */
package app.audio.convert;

import android.widget.FrameLayout;

import app.ads.AppNativeAdListener;
import app.ui.binding.FragmentVideoToAudioBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdListener implements AppNativeAdListener {
    public final VideoToAudioFragment fragment;

    public NativeAdListener(VideoToAudioFragment videoToAudioFragment) {
        this.fragment = videoToAudioFragment;
    }

    @Override
    public void onNativeAdLoaded(NativeAdView nativeAdView) {
        FragmentVideoToAudioBinding binding = this.fragment.binding;
        // Clearing first leaves at most one ad view in the container when a new ad replaces an
        // older one.
        binding.layoutNativeAds.removeAllViews();
        binding = this.fragment.binding;
        binding.layoutNativeAds.addView(nativeAdView);
        binding = this.fragment.binding;
        FrameLayout frameLayout = binding.layoutNativeAds;
        // 0 is View.VISIBLE; the failure path uses 8, View.GONE, so an empty slot takes no space.
        frameLayout.setVisibility(0);
    }

    @Override
    public void onNativeAdFailed() {
        FragmentVideoToAudioBinding binding = this.fragment.binding;
        FrameLayout frameLayout = binding.layoutNativeAds;
        frameLayout.setVisibility(8);
    }
}
