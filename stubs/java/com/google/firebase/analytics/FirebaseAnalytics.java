/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry here serves:
 * events are written to the log only.
 */
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    public static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    /** The measurement client, which the code reaches under its short name. */
    public final FirebaseAnalytics a = this;

    public static final class Event {
        public static final String SCREEN_VIEW = "screen_view";
    }

    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseAnalytics", "event " + name + " " + params);
    }

    /** Logs an event as the measurement client does: origin, name, parameters. */
    public void e(String origin, String name, Bundle params, boolean a, boolean b, Long timestamp) {
        logEvent(name, params);
    }
}
