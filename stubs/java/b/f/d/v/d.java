// Stand-in for the remote config step after a fetch, under the name the code calls: nothing to pass on.
package b.f.d.v;

import app.messages.vi1;
import b.f.b.c.g.SuccessContinuation;
import b.f.d.v.m.f;

public final class d {
    public static final SuccessContinuation<f, Void> a = response -> vi1.d(null);
}
