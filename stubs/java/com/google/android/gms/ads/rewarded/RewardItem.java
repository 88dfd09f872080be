// Stand-in for Google Mobile Ads' RewardItem (play-services-ads), which no registry here serves.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
