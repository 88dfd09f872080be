// Stand-in for the remote config's ConfigFetchHandler under the names the code calls.
package b.f.d.v.m;

import android.content.Context;

import java.util.concurrent.Executor;

public final class k {
    /** Default minimum fetch interval, in seconds (12 hours). */
    public static final long i = 43200L;

    public final Executor c = Runnable::run;
    /** The fetched values. */
    public final ConfigCache e;
    /** Fetch metadata. */
    public final Metadata g;

    public k(Context context, ConfigCache fetched) {
        e = fetched;
        g = new Metadata(context);
    }

    public static final class Metadata {
        public final android.content.SharedPreferences a;

        Metadata(Context context) {
            a = context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE);
        }
    }
}
