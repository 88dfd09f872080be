/*
 * Reads and writes the VIP flags, a trial start time and two rolling counters in the App's shared
 * preferences, opened once in the static block along with one shared editor. Monthly and yearly
 * VIP are separate booleans: isVip is true if either is set, and hasAccess also admits an active
 * one-hour trial. The activate methods post a VipEvent only on the change from non-VIP to VIP, and
 * each counter cycles from 0 up to a limit and back to 0.
 */
package app.settings;

import android.content.SharedPreferences;

import app.events.VipEvent;

import com.media.audiocuter.App;

import org.greenrobot.eventbus.EventBus;

import org.jetbrains.annotations.NotNull;

/**
 * Shared preferences holding the VIP state, the trial start and the usage counters.
 */
public final class UserPrefs {
    public static final UserPrefs INSTANCE = null;

    @NotNull
    public static final SharedPreferences prefs;

    @NotNull
    public static SharedPreferences.Editor editor;

    /**
     * Clearing a plan posts no event, even when VIP status ends.
     */
    public static final void clearMonthlyVip() {
        editor.putBoolean("vip_monthly", false).apply();
    }

    public static final void clearYearlyVip() {
        editor.putBoolean("vip_yearly", false).apply();
    }

    public static final void activateMonthlyVip() {
        // The state is read before the write so that the event fires only when VIP turns on, not
        // when the other plan was already active.
        boolean vipBefore = isVip();
        editor.putBoolean("vip_monthly", true).apply();
        if (!vipBefore) {
            EventBus.getDefault().post(new VipEvent());
        }
    }

    /**
     * Stores the current time; calling it again restarts the hour.
     */
    public static final void startTrial() {
        editor.putLong("vip_trail", System.currentTimeMillis()).apply();
    }

    public static final void activateYearlyVip() {
        boolean vipBefore = isVip();
        editor.putBoolean("vip_yearly", true).apply();
        if (!vipBefore) {
            EventBus.getDefault().post(new VipEvent());
        }
    }

    /**
     * Returns true on the call that finds the stored count equal to the limit and resets it to 0;
     * otherwise it increments. With limit 3 the calls return false, false, false, true, then
     * repeat. A stored value already above the limit keeps growing and never matches.
     */
    public static final boolean rotateExportCounter(int maxExportsPerSession) {
        boolean maxExportsReached = prefs.getInt("export_file", 0) == maxExportsPerSession;
        if (maxExportsReached) {
            editor.putInt("export_file", 0).apply();
        } else {
            editor.putInt("export_file", prefs.getInt("export_file", 0) + 1).apply();
        }
        return maxExportsReached;
    }

    /**
     * Same cycle as rotateExportCounter, kept under its own key.
     */
    public static final boolean shouldShowRate(int maxSessionsPerRateRequest) {
        boolean maxExportsReached = prefs.getInt("rate_open_app", 0) == maxSessionsPerRateRequest;
        if (maxExportsReached) {
            editor.putInt("rate_open_app", 0).apply();
        } else {
            editor.putInt("rate_open_app", prefs.getInt("rate_open_app", 0) + 1).apply();
        }
        return maxExportsReached;
    }

    public static final boolean isVip() {
        return prefs.getBoolean("vip_monthly", false) || prefs.getBoolean("vip_yearly", false);
    }

    public static final boolean hasAccess() {
        return isVip() || isTrialActive();
    }

    public static final boolean isTrialActive() {
        // With no stored start the default 0 makes the difference the full epoch time, so the
        // trial reads as inactive.
        long trailMillis = prefs.getLong("vip_trail", 0L);
        long trialDurationMillis = 3600000; // 1 hour
        return System.currentTimeMillis() - trailMillis < trialDurationMillis;
    }

    static {
        // The editor is created once and reused; every write ends with apply, which saves
        // asynchronously.
        prefs = App.getInstance().appSharedPreferences;
        editor = prefs.edit();
    }
}
