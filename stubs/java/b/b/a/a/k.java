// Stand-in for Play Billing's query-purchases call under the name the code calls: asks the store what is owned.
package b.b.a.a;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class k implements Callable<Purchase.PurchasesResult> {
    private final d client;
    private final String skuType;

    public k(d client, String skuType) {
        this.client = client;
        this.skuType = skuType;
    }

    @Override
    public Purchase.PurchasesResult call() throws Exception {
        List<Purchase> purchases = new ArrayList<>();
        for (String json : client.f.getPurchases(client.e.getPackageName(), skuType)) {
            purchases.add(new Purchase(json, null));
        }
        return new Purchase.PurchasesResult(s.k, purchases);
    }
}
