// Stand-in for the remote config's activate step under the name the code calls.
package b.f.d.v;

import app.messages.vi1;
import b.f.b.c.g.SuccessContinuation;

public final class b_2 implements SuccessContinuation<Void, Boolean> {
    private final g remoteConfig;

    public b_2(g remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public b.f.b.c.g.g<Boolean> a(Void unused) {
        return vi1.d(remoteConfig.activate());
    }
}
