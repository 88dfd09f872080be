// Stand-in for Play Billing's plain buy-intent call under the name the code calls: asks the store.
package b.b.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class j implements Callable<Bundle> {
    private final d client;
    private final SkuDetails skuDetails;
    private final String skuType;

    public j(d client, SkuDetails skuDetails, String skuType) {
        this.client = client;
        this.skuDetails = skuDetails;
        this.skuType = skuType;
    }

    @Override
    public Bundle call() {
        return client.f.getBuyIntent(client.e.getPackageName(), skuDetails.getSku(), skuType, new Bundle());
    }
}
