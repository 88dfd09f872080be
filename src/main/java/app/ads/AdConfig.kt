package app.ads

import android.net.ConnectivityManager
import com.media.audiocuter.App

/**
 * Ad and rate-dialog settings. Each starts at its remote config default (res/xml/remote_config_defaults.xml)
 * and the splash screen sets it again from the remote config.
 */
object AdConfig {
    /** Milliseconds since the last interstitial before an app-open ad may show ("ads_range"). */
    @JvmField
    var APP_OPEN_INTERVAL_MS = 30000L

    /** Milliseconds between two interstitials ("interstitial_ads_gap"). */
    @JvmField
    var INTERSTITIAL_INTERVAL_MS = 60000L

    /** Chance, in percent, that an interstitial is asked for ("interstitial_percent"). */
    @JvmField
    var AD_PROBABILITY_PERCENT = 100L

    /** Milliseconds after the first open before app-open ads may show ("app_open_ads_open_first_time"). */
    @JvmField
    var LOADED_AD_VALID_MS = 0L

    /** Milliseconds between two app-open ads ("app_open_ads_gap"). */
    @JvmField
    var SPLASH_DELAY_MS = 30000L

    /** Exports between two rate requests ("rate_export_threshold"). */
    @JvmField
    var RETRY_COUNT = 3

    /** App opens between two rate requests ("rate_main_session_threshold"). */
    @JvmField
    var MAX_RETRIES = 5

    /** Chance, in percent, that the rate dialog shows its rating bar ("rate_force_percent_2"). */
    @JvmField
    var AD_COUNTER = 30

    /** Whether the device has a connected network. */
    val isConnected: Boolean
        get() = App.getInstance().getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true
}
