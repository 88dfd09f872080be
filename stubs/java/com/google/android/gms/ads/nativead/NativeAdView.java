// Stand-in for Google Mobile Ads' NativeAdView (play-services-ads), which no registry here serves: a plain frame.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }
}
