/*
 * Stand-in for FirebaseApp (com.google.firebase:firebase-common) under the names the code calls: the default app,
 * made for the running application on first use, whose components give the remote config.
 */
package b.f.d;

import android.app.Application;

import b.f.d.v.k;

public final class c {
    private static c instance;

    public final Components d_4;

    private c(Application application) {
        d_4 = new Components(new k(application));
    }

    /** The default app. */
    public static synchronized c b() {
        if (instance == null) {
            try {
                instance = new c((Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Default FirebaseApp is not initialized", e);
            }
        }
        return instance;
    }

    /** Checks the app is not deleted (it never is). */
    public void a() {
    }

    public static final class Components {
        private final k remoteConfig;

        Components(k remoteConfig) {
            this.remoteConfig = remoteConfig;
        }

        public <T> T a(Class<T> type) {
            return type.cast(remoteConfig);
        }
    }
}
