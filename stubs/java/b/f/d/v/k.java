// Stand-in for Firebase's RemoteConfigComponent under the name the code calls: holds the default remote config.
package b.f.d.v;

import android.content.Context;

public final class k {
    private final g remoteConfig;

    public k(Context context) {
        remoteConfig = new g(context);
    }

    public g c() {
        return remoteConfig;
    }
}
