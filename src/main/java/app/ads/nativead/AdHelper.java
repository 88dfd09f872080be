package app.ads.nativead;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Loads a native ad for a screen and tells the screen's listener. No ad SDK serves this build, so
 * no ad is ever loaded: the listener hears of the failure at once and the screen shows its no-ad
 * layout.
 */
public final class AdHelper {
    /** The loaded ad, kept to be destroyed with the screen; stays null while none is loaded. */
    public NativeAd ad;

    public void load(Activity activity, NativeAdListener listener) {
        listener.onNativeAdFailed();
    }

    public void loadAd(Activity activity, NativeAdListener listener) {
        load(activity, listener);
    }

    public void loadNativeAd(Activity activity, NativeAdListener listener) {
        load(activity, listener);
    }

    public void a(Activity activity, NativeAdListener listener) {
        load(activity, listener);
    }
}
