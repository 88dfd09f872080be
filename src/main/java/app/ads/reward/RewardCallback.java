package app.ads.reward;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Told by RewardAdLoader how loading and showing a rewarded ad goes.
 */
public interface RewardCallback {
    void onRewardLoading();

    void onRewardLoaded();

    void onRewardReady();

    void onRewardFailed();

    void onRewarded(RewardItem rewardItem);

    void onRewardClosed(boolean rewarded);
}
