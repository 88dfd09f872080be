package com.media.audiocuter;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.arthenica.mobileffmpeg.Config;
import com.media.audiocuter.ads.AppOpenManager;
import com.media.audiocuter.billing.BillingClientLifecycle;

import ec.NotificationSetter;
import hc.NotificationRepository;

/**
 * The application: holds the shared preferences, and is reached from anywhere through getInstance().
 */
public class App extends Application {
    private static App instance;

    public SharedPreferences appSharedPreferences;

    /** The billing client's lifecycle, observed by the screens that show or check purchases. */
    public BillingClientLifecycle billingClientLifecycle;

    public AppOpenManager appOpenManager;

    /** Set once onCreate has made what the screens need. */
    public boolean isReady;

    /** While set, the app-open ad is not shown. */
    public boolean adsSuppressed;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        billingClientLifecycle = new BillingClientLifecycle(this, null);
        appOpenManager = new AppOpenManager();
        // The first reminder; NotificationReceive schedules each next one.
        NotificationRepository reminder = new NotificationRepository(this);
        if (reminder.isEnabled()) {
            new NotificationSetter().schedule(this, reminder.getHour(), reminder.getMinute());
        }
        isReady = true;
    }

    /** What the last ffmpeg command printed, for the error reports. */
    public String getLastFfmpegLog() {
        return Config.getLastCommandOutput();
    }

    public String getLastFfmpegOutput() {
        return Config.getLastCommandOutput();
    }
}
