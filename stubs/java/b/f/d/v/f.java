// Stand-in for the remote config step after the defaults are stored, under the name the code calls: nothing to pass on.
package b.f.d.v;

import app.messages.vi1;
import b.f.b.c.g.SuccessContinuation;

public final class f {
    public static final SuccessContinuation<b.f.d.v.m.f, Void> a = container -> vi1.d(null);
}
