// Stand-in for Firebase Crashlytics (FirebaseCrashlytics) under the names the code calls: logs only.
package b.f.d.l;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class e {
    private static final e INSTANCE = new e();

    public static e a() {
        return INSTANCE;
    }

    /** Records an exception. */
    public void b(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    /** Sets a custom key. */
    public void c(String key, String value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }
}
