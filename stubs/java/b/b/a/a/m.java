// Stand-in for Play Billing's SKU details query under the name the code calls: asks the store.
package b.b.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class m implements Callable<Void> {
    private final d client;
    private final String skuType;
    private final List<u_2> skus;
    private final i listener;

    public m(d client, String skuType, List<u_2> skus, i listener) {
        this.client = client;
        this.skuType = skuType;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        List<String> ids = new ArrayList<>();
        for (u_2 sku : skus) {
            ids.add(sku.a);
        }
        List<SkuDetails> details = new ArrayList<>();
        for (String json : client.f.getSkuDetails(client.e.getPackageName(), skuType, ids)) {
            details.add(new SkuDetails(json));
        }
        // This stub always reports OK with the store's list, while the real library passes on the
        // store's response code.
        client.post(() -> listener.g(s.k, details));
        return null;
    }
}
