package app.ads.nativead;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Told by AdHelper whether a native ad was loaded into a view or failed to load.
 */
public interface NativeAdListener {
    void onNativeAdLoaded(NativeAdView adView);

    void onNativeAdFailed();
}
