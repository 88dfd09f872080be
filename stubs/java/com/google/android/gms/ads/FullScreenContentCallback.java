// Stand-in for Google Mobile Ads' FullScreenContentCallback (play-services-ads), which no registry here serves.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
