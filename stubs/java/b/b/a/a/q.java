/*
 * Stand-in for Play Billing's connection to the Play Store's billing service under the names the code calls. The
 * client is ready only once the store's service is bound; a device without the Play Store has none.
 */
package b.b.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

public final class q implements ServiceConnection {
    public final Object f = new Object();
    /** Set when the client ends the connection. */
    public boolean g;
    public e h;
    private final d client;

    public q(d client, e stateListener) {
        this.client = client;
        this.h = stateListener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.f = service instanceof IInAppBillingService ? (IInAppBillingService) service : null;
        if (client.f == null) {
            client.a_4 = 0;
            tell(s.c);
            return;
        }
        client.a_4 = 2;
        client.h = client.i = client.k = client.l = client.n = client.o = client.p = client.q = true;
        tell(s.k);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.f = null;
        client.a_4 = 0;
        synchronized (f) {
            if (h != null) {
                e listener = h;
                client.post(listener::h);
            }
        }
    }

    private void tell(g result) {
        synchronized (f) {
            if (!g && h != null) {
                e listener = h;
                client.post(() -> listener.e(result));
            }
        }
    }
}
