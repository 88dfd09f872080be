/*
 * Routes each launch to WelcomeActivity while the "terms" preference is not yet true, and
 * otherwise to HomeActivity after a 3000 ms delay, loading remote settings into AdConfig in the
 * meantime. setupFragments wipes the files directory, shows the logo, parses key/value defaults
 * from an XML resource and ends a request chain with b(this), so that this activity's b() copies
 * the values into AdConfig's static fields. onStart posts the delayed launch on mainHandler and
 * onStop clears that handler. onAppOpenAdsClose is a second way home, which is why the delayed
 * runnable skips the launch while an ad is showing.
 */
package com.media.audiocuter.ui.welcome;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.ads.AdConfig;
import app.events.PauseEvent;
import app.settings.UserPrefs;
import app.ui.base.BaseActivity;
import app.ui.binding.IconFrameBinding;

import app.messages.vi1;
import b.f.d.v.e;
import b.f.d.v.g;
import b.f.d.v.h;
import b.f.d.v.k;
import b.f.d.v.m.f;

import com.bumptech.glide.Glide;
import com.media.audiocuter.App;
import com.media.audiocuter.ads.AppOpenManager;
import com.media.audiocuter.ui.home.HomeActivity;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.FilesKt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public final class SplashActivity extends BaseActivity implements b.f.b.c.g.c<Boolean> {
    public static final int INITIAL_INDEX = 0;
    /**
     * Obtained once in the constructor; setupFragments and b() both work through this same
     * instance.
     */
    public final g remoteConfig;
    /**
     * Created only when onStart or onStop first reads it, so the Handler is tied to the main
     * looper, since those callbacks run on the main thread.
     */
    public final Lazy mainHandler = LazyKt.lazy(MainHandlerProvider.INSTANCE);

    public SplashActivity() {
        b.f.d.c instance = b.f.d.c.b();
        instance.a();
        g remoteConfigClient = instance.d_4.a(k.class).c();
        this.remoteConfig = remoteConfigClient;
    }

    /**
     * Calling finish() before startActivity still launches home, and it keeps the splash off the
     * back stack. Home counts the start in "rate_open_app" (UserPrefs.shouldShowRate).
     */
    public final void openHomeScreen() {
        finish();
        startActivity(new Intent(this, HomeActivity.class));
    }

    /**
     * The task argument is never inspected, so each call copies whatever remoteConfig.a(...)
     * returns for the eight keys at that moment. The last three are cast to int, which keeps only
     * the low 32 bits: 4294967297 would become 1.
     */
    @Override
    public void b(b.f.b.c.g.g<Boolean> task) {
        AdConfig.APP_OPEN_INTERVAL_MS = this.remoteConfig.a("ads_range");
        AdConfig.INTERSTITIAL_INTERVAL_MS = this.remoteConfig.a("interstitial_ads_gap");
        AdConfig.AD_PROBABILITY_PERCENT = this.remoteConfig.a("interstitial_percent");
        AdConfig.LOADED_AD_VALID_MS = this.remoteConfig.a("app_open_ads_open_first_time");
        AdConfig.SPLASH_DELAY_MS = this.remoteConfig.a("app_open_ads_gap");
        AdConfig.RETRY_COUNT = (int) this.remoteConfig.a("rate_export_threshold");
        AdConfig.MAX_RETRIES = (int) this.remoteConfig.a("rate_main_session_threshold");
        AdConfig.AD_COUNTER = (int) this.remoteConfig.a("rate_force_percent_2");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAppOpenAdsClose(PauseEvent appOpenAdsCloseEvent) {
        openHomeScreen();
    }

    @Override
    public void onStart() {
        super.onStart();
        UserPrefs userPrefs = UserPrefs.INSTANCE;
        // Until WelcomeActivity stores "terms" as true, every start goes to WelcomeActivity and
        // returns before the delayed launch is posted, so this splash opens no home.
        if (!UserPrefs.prefs.getBoolean("terms", false)) {
            finish();
            startActivity(new Intent(this, WelcomeActivity.class));
            return;
        }
        ((Handler) this.mainHandler.getValue()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                AppOpenManager appOpenManager = App.getInstance().appOpenManager;
                // If an ad is still showing when the 3000 ms delay ends, this run does nothing;
                // home is then reached only through onAppOpenAdsClose or a new onStart.
                if (!appOpenManager.isShowingAd) {
                    SplashActivity splashActivity = SplashActivity.this;
                    int i = SplashActivity.INITIAL_INDEX;
                    splashActivity.openHomeScreen();
                }
            }
        }, 3000L);
    }

    /** A splash the user has left opens no home later; the next onStart posts the delay again. */
    @Override
    public void onStop() {
        ((Handler) this.mainHandler.getValue()).removeCallbacksAndMessages(null);
        super.onStop();
    }

    @Override
    public ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(com.mp3cutter.mixaudio.musiceditor.R.layout.activity_splash, null, false);
        // id stays on iv_logo_app, the only required view, so a missing logo produces the
        // exception below, which names it.
        int id = com.mp3cutter.mixaudio.musiceditor.R.id.iv_logo_app;
        AppCompatImageView ivLogoApp = (AppCompatImageView) inflate.findViewById(com.mp3cutter.mixaudio.musiceditor.R.id.iv_logo_app);
        if (ivLogoApp != null) {
            IconFrameBinding iconFrameBinding = new IconFrameBinding((FrameLayout) inflate, ivLogoApp);
            return iconFrameBinding;
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupFragments(Bundle bundle) {
        // Deletes the app's internal files directory recursively, including the directory itself,
        // on every setupFragments call, so nothing written there in an earlier session survives.
        FilesKt.deleteRecursively(getFilesDir());
        Glide.with(this).load(Integer.valueOf(com.mp3cutter.mixaudio.musiceditor.R.drawable.logo_app_loading_screen)).into(((IconFrameBinding) getBinding()).icon);

        // Remote config settings with a one-hour minimum fetch interval
        h.b_2 remoteConfigSettingsBuilder = new h.b_2();
        remoteConfigSettingsBuilder.a = 3600L;
        h remoteConfigSettings = new h(remoteConfigSettingsBuilder, null);
        g remoteConfigClient = this.remoteConfig;
        vi1.b(remoteConfigClient.c, new e(remoteConfigClient, remoteConfigSettings));

        // Read the key/value defaults from the bundled XML resource
        g remoteConfigClient2 = this.remoteConfig;
        Context context = remoteConfigClient2.a;
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            // Without resources the map stays empty, and an empty JSON object is still built and
            // passed on below.
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xml = resources.getXml(com.mp3cutter.mixaudio.musiceditor.R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // 1 = end of document, 2 = start tag, 3 = end tag, 4 = text
                for (; eventType != 1; eventType = xml.next()) {
                    // Remembering the open tag lets the text event that follows be assigned to key
                    // or value.
                    if (eventType == 2) {
                        tagName = xml.getName();
                    } else if (eventType == 3) {
                        // Example: <entry><key>k1</key><value>v1</value></entry> sets key and then
                        // value from their text events, and the pair is stored here when </entry>
                        // closes. An entry lacking either is skipped with a warning, and a
                        // repeated key overwrites the earlier value.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            // Resetting both keeps one entry's key or value from completing the
                            // next entry.
                            key = null;
                            value = null;
                        }
                        // Any end tag clears tagName, so text after </key> or </value> is not read
                        // as another key or value.
                        tagName = null;
                    } else if (eventType == 4 && tagName != null) {
                        switch (tagName) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e1) {
            // Entries put before the error stay in defaults and are still used below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e1);
        }
        f defaultConfigs = null;
        try {
            Date initialFetchTime = f.f;
            new JSONObject();
            Date fetchTime = f.f;
            JSONArray emptyArray = new JSONArray();
            JSONObject emptyObject = new JSONObject();
            // The JSON object is built from the parsed map; if this throws, defaultConfigs stays
            // null and the hand-off below is skipped.
            JSONObject configJson = new JSONObject(defaults);
            defaultConfigs = new f(configJson, fetchTime, emptyArray, emptyObject);
        } catch (JSONException e1) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e1);
            vi1.d(null);
        }
        if (defaultConfigs != null) {
            remoteConfigClient2.f.c(defaultConfigs).m(b.f.d.v.f.a);
        }

        // Fetch and activate; the values are read in b() once the task completes
        g remoteConfigClient3 = this.remoteConfig;
        b.f.d.v.m.k fetchHandler = remoteConfigClient3.g;
        // The stored "minimum_fetch_interval_in_seconds" value takes priority over the default
        // b.f.d.v.m.k.i. It is read once, when setupFragments runs, and passed into the chain.
        long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", b.f.d.v.m.k.i);
        // This activity is passed as the listener at the end of the chain through the
        // b.f.b.c.g.c<Boolean> interface it implements.
        fetchHandler.e.b()
                .g(fetchHandler.c, new b.f.d.v.m.g(fetchHandler, minimumFetchInterval))
                .m(b.f.d.v.d.a)
                .n(remoteConfigClient3.c, new b.f.d.v.b_2(remoteConfigClient3))
                .b(this);
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }
}
