/*
 * Stand-in for Play Billing's BillingClientImpl under the names the code calls. It talks to the Play Store's billing
 * service once bound to it (see q); on a device without the Play Store nothing binds and it stays not ready.
 */
package b.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.vending.billing.IInAppBillingService;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class d extends c {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a_4;
    /** Library version handed to the store. */
    public final String b_4 = "4.0.0";
    public final w_2 d;
    public final Context e;
    /** The store's billing service, once connected. */
    public IInAppBillingService f;
    public q g;
    /** What the connected store supports: subscriptions, their update, extra buy params, acknowledge and pending
     * purchases, offer tokens, package names, multi-item purchases, pending purchases. */
    public boolean h, i, k, l, n, o, p, q;
    public ExecutorService r;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public d(Object unused, Context context, h purchasesUpdatedListener) {
        e = context.getApplicationContext();
        d = new w_2(e, purchasesUpdatedListener);
    }

    @Override
    public boolean a() {
        return a_4 == 2 && f != null && g != null;
    }

    /** The result to report when a call could not be scheduled. */
    public g b() {
        return a_4 == 0 || a_4 == 3 ? s.l : s.j;
    }

    /** Runs the call on the client's thread; past the timeout it is cancelled and onTimeout runs. */
    public <T> Future<T> d(Callable<T> call, long timeoutMs, Runnable onTimeout) {
        if (r == null) {
            r = Executors.newSingleThreadExecutor();
        }
        Future<T> future = r.submit(call);
        mainHandler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, timeoutMs);
        return future;
    }

    /** Hands a result to the app on the main thread. */
    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
