package app.ads.interstitial;

import android.app.Activity;

/**
 * Shows an interstitial ad between screens, then lets the screen go on. No ad SDK serves this
 * build, so no interstitial is ever loaded and the screen goes on at once.
 */
public final class InterstitialAdManager {
    public static final InterstitialAdManager INSTANCE = new InterstitialAdManager();

    public void showAd(Activity activity, b.e.a.a.a.a onDone) {
        onDone.a();
    }
}
