// Stand-in for Play Billing's acknowledge call under the name the code calls: asks the store.
package b.b.a.a;

import java.util.concurrent.Callable;

public final class a0_2 implements Callable<Void> {
    private final d client;
    private final a params;
    private final b_2 listener;

    public a0_2(d client, a params, b_2 listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        int code = client.f.acknowledgePurchase(client.e.getPackageName(), params.a);
        client.post(() -> listener.a(new g(code, "")));
        return null;
    }
}
