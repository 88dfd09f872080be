/*
 * Stand-in for the remote config's fetch step under the name the code calls. There is no server on this device:
 * the fetch brings nothing new and completes with the values fetched before.
 */
package b.f.d.v.m;

import b.f.b.c.g.Continuation;

public final class g implements Continuation<f, b.f.b.c.g.g<f>> {
    private final k fetchHandler;

    public g(k fetchHandler, long minimumFetchIntervalInSeconds) {
        this.fetchHandler = fetchHandler;
    }

    @Override
    public b.f.b.c.g.g<f> a(b.f.b.c.g.g<f> cached) {
        return fetchHandler.e.b();
    }
}
