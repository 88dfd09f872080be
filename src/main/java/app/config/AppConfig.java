package app.config;

/**
 * Build-wide switches.
 */
public final class AppConfig {
    /** Ads are asked for (the ad SDK may still fill none). */
    public static boolean showAds = true;
}
