/*
 * Loads and displays an app-open ad when the whole process returns to the foreground. The
 * constructor registers the object for per-activity callbacks, which track the activity last
 * started or resumed, and for process lifecycle events, whose ON_START handler decides between
 * handing the cached ad to that activity and loading a new one. The cached ad and its load time
 * are shared state: loadAd fills them through an asynchronous callback, and isAdAvailable accepts
 * them for four hours. Display is further gated by timestamps in shared preferences,
 * UserPrefs.isVip() and the app's adsSuppressed flag.
 */
package com.media.audiocuter.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import app.ads.AdConfig;
import app.ads.AppOpenAdCallback;
import app.settings.UserPrefs;
import b.f.b.c.a.m;
import b.f.b.c.a.v.a;
import app.messages.bd;
import app.messages.es2;
import app.messages.i1;
import app.messages.j1;
import app.messages.ls2;
import app.messages.ns2;
import app.messages.pr2;
import app.messages.qr2;
import app.messages.t;
import app.messages.wr2;
import app.messages.xl2;

import com.media.audiocuter.App;

import java.util.Date;
import java.util.Objects;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public a appOpenAd;

    public a.a_2 loadCallback;
    public Activity currentActivity;

    public final App app;


    /**
     * While true, onStart skips the display path and only calls loadAd.
     */
    public boolean isShowingAd = false;

    /**
     * Wall-clock milliseconds stamped when the callback receives an ad; isAdAvailable measures the
     * ad's age from it.
     */
    public long loadTime;
    /**
     * Needs App.getInstance() to be set already, since both registrations go through that
     * application object.
     */
    public AppOpenManager() {
        this.app = App.getInstance();
        Application application = this.app;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {

        // Returning early keeps a still-valid cached ad from being replaced by a new request.
        if (this.isAdAvailable()) {
            return;
        }
        // Kept in a field and also passed to xl2 below; on success it caches the loaded object and
        // resets the four-hour window.
        this.loadCallback = new a.a_2() {
            @Override
            public void b(Object loaded) {
                a appOpenAd = (a) loaded;
                AppOpenManager.this.appOpenAd = appOpenAd;
                AppOpenManager.this.loadTime = (new Date()).getTime();
            }

            @Override
            public void a(m loadAdError) {
                // load failures are ignored; the next start tries again
            }
        };
        i1 request = new i1();
        request.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        j1 request1 = new j1(request);
        Context context = app;
        a.a_2 callback = this.loadCallback;
        int mode = 1;
        Objects.requireNonNull(context, "Context cannot be null.");
        Objects.requireNonNull("ca-app-pub-0000000000000000/0000000000", "adUnitId cannot be null.");
        bd adapterCreator = new bd();
        pr2 requestConverter = pr2.a;

        try {
            if (false) {
                throw (RemoteException) null;
            }
            qr2 adSize = qr2.t();
            ls2 serviceRegistry = ns2.j.b;
            Objects.requireNonNull(serviceRegistry);
            t adManager = (t) (new es2(serviceRegistry, context, adSize, "ca-app-pub-0000000000000000/0000000000", adapterCreator)).d(context, false);
            wr2 appOpenMode = new wr2(mode);
            // When d returns null, no request goes out and the callback never fires, so appOpenAd
            // keeps its previous value.
            if (adManager != null) {
                adManager.h1(appOpenMode);
                adManager.Q2(new xl2(callback, "ca-app-pub-0000000000000000/0000000000"));
                adManager.W(requestConverter.a(context, request1));
            }
        } catch (RemoteException e) {
            // The call ends without an ad; the next foreground start runs loadAd again.
            Log.w("Ads", "#007 Could not call remote method.", e);
        }
    }


    public final boolean isAdAvailable() {
        // 4 × 3,600,000 = 14,400,000 ms. An ad loaded at 10:00 counts until just before 14:00; at
        // exactly four hours the strict comparison fails.
        if (this.appOpenAd != null && (new Date()).getTime() - this.loadTime < (long) 4 * 3600000L) {
            return true;
        }
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed update the reference, so it follows whichever activity most
        // recently came forward.
        this.currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared whichever activity was destroyed, so onStart skips display until another
        // activity starts or resumes.
        this.currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }


    /**
     * Fires on the process-wide lifecycle, so it runs once when the app as a whole becomes
     * visible, not on each activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {

        if (!this.isShowingAd && this.isAdAvailable() && !this.app.adsSuppressed) {
            UserPrefs userPrefs = UserPrefs.INSTANCE;
            long loadedAdValidMs = AdConfig.LOADED_AD_VALID_MS;
            long currentTimeMillis = System.currentTimeMillis();

            SharedPreferences prefs = UserPrefs.prefs;
            long openTime = prefs.getLong("open_app_first_time", (long) 0);
            // A missing key reads 0, so the age equals the current epoch time and the check passes
            // for any smaller LOADED_AD_VALID_MS.
            boolean loadedAdValid = (currentTimeMillis - openTime) >= loadedAdValidMs;


            boolean shouldShowAppOpen = loadedAdValid && !App.getInstance().adsSuppressed;
            shouldShowAppOpen = shouldShowAppOpen && !UserPrefs.isVip();
            if (shouldShowAppOpen) {
                long splashDelayMs = AdConfig.SPLASH_DELAY_MS;
                long lastAppOpenDisplayAd = prefs.getLong("app_open_ad_display", 0L);

                // Strict comparison: an elapsed time equal to SPLASH_DELAY_MS still blocks
                // display.
                shouldShowAppOpen = System.currentTimeMillis() - lastAppOpenDisplayAd > splashDelayMs;


                long lastInterstitialDisplay = prefs.getLong("interstitial_display", 0L);


                // Measured against the last interstitial display, using APP_OPEN_INTERVAL_MS
                // rather than the splash delay.
                shouldShowAppOpen = (System.currentTimeMillis() - lastInterstitialDisplay > AdConfig.APP_OPEN_INTERVAL_MS && shouldShowAppOpen);
            }
            if (shouldShowAppOpen) {


                AppOpenAdCallback callback = new AppOpenAdCallback(this);
                Activity activity = this.currentActivity;
                if (activity != null) {
                    if (this.appOpenAd != null) {
                        // a(callback) is called before b(activity), so the callback is attached by
                        // the time b runs.
                        this.appOpenAd.a(callback);
                    }
                    if (this.appOpenAd != null) {
                        this.appOpenAd.b(activity);
                    }
                }
            } else {
                // Since an ad is available here, loadAd returns immediately and the cached ad
                // stays for a later start.
                this.loadAd();
                return;

            }


        } else {
            this.loadAd();
        }
    }
}
