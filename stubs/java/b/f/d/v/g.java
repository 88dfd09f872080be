/*
 * Stand-in for FirebaseRemoteConfig under the names the code calls. There is no server here: a fetch brings
 * nothing new, so each key answers the value activated before, else its default.
 */
package b.f.d.v;

import android.content.Context;

import java.util.concurrent.Executor;

import b.f.d.v.m.ConfigCache;
import b.f.d.v.m.k;

public final class g {
    public final Context a;
    public final Executor c = Runnable::run;
    /** The defaults. */
    public final ConfigCache f = new ConfigCache();
    /** The values fetched and the values activated. */
    public final ConfigCache fetched = new ConfigCache();
    public final ConfigCache activated = new ConfigCache();
    public final k g;

    public g(Context context) {
        a = context;
        g = new k(context, fetched);
    }

    /** The key's value as a long: activated, else default, else 0. */
    public long a(String key) {
        String value = activated.value(key);
        if (value == null) {
            value = f.value(key);
        }
        try {
            return value == null ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** Makes the fetched values the active ones; true when there were any to activate. */
    public boolean activate() {
        if (fetched.container == null || fetched.container == activated.container) {
            return false;
        }
        activated.container = fetched.container;
        return true;
    }
}
