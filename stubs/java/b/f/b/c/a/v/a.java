// Stand-in for Google Mobile Ads' AppOpenAd (play-services-ads) under the names the code calls: none is ever loaded.
package b.f.b.c.a.v;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class a {
    /** setFullScreenContentCallback */
    public abstract void a(FullScreenContentCallback callback);

    /** show */
    public abstract void b(Activity activity);

    /** AppOpenAdLoadCallback */
    public abstract static class a_2 {
        /** onAdLoaded */
        public void b(Object ad) {
        }

        /** onAdFailedToLoad */
        public void a(b.f.b.c.a.m loadAdError) {
        }
    }
}
