// Stand-in for the remote config's setConfigSettings step under the name the code calls: stores the settings.
package b.f.d.v;

import java.util.concurrent.Callable;

public final class e implements Callable<Void> {
    private final g remoteConfig;
    private final h settings;

    public e(g remoteConfig, h settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.g.g.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).apply();
        return null;
    }
}
