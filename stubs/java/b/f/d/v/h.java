// Stand-in for FirebaseRemoteConfigSettings and its Builder under the names the code calls.
package b.f.d.v;

public final class h {
    /** Minimum fetch interval, in seconds. */
    public final long minimumFetchIntervalInSeconds;

    public h(b_2 builder, Object unused) {
        minimumFetchIntervalInSeconds = builder.a;
    }

    public static final class b_2 {
        public long a = b.f.d.v.m.k.i;
    }
}
