// Stand-in for the remote config's ConfigCacheClient: holds one set of values.
package b.f.d.v.m;

import app.messages.vi1;

public final class ConfigCache {
    public f container;

    /** get */
    public b.f.b.c.g.g<f> b() {
        return vi1.d(container);
    }

    /** put */
    public b.f.b.c.g.g<f> c(f container) {
        this.container = container;
        return vi1.d(container);
    }

    public String value(String key) {
        return container == null ? null : container.configs.optString(key, null);
    }
}
