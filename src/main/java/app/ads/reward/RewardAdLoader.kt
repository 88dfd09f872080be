package app.ads.reward

import android.app.Activity

/**
 * Loads a rewarded ad and shows it; the callback hears each step. No ad SDK serves this build, so
 * the load fails at once and the callback's failure path runs.
 */
class RewardAdLoader(val activity: Activity, val callback: RewardCallback) {
    fun loadAd() {
        callback.onRewardLoading()
        callback.onRewardFailed()
    }
}
