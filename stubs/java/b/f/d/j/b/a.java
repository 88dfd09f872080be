// Stand-in for Firebase Analytics' Kotlin accessor (Firebase.analytics) under the name the code calls.
package b.f.d.j.b;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class a {
    public static FirebaseAnalytics a(b.f.d.t.a firebase) {
        return FirebaseAnalytics.INSTANCE;
    }
}
