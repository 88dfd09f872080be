// Stand-in for Google Mobile Ads' NativeAd (play-services-ads), which no registry here serves: none is ever loaded.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract void destroy();
}
