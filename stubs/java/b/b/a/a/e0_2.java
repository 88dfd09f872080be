// Stand-in for Play Billing's buy-intent call with extra params under the name the code calls: asks the store.
package b.b.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class e0_2 implements Callable<Bundle> {
    private final d client;
    private final SkuDetails skuDetails;
    private final String skuType;
    private final Bundle extras;

    public e0_2(d client, int apiVersion, SkuDetails skuDetails, String skuType, f params, Bundle extras) {
        this.client = client;
        this.skuDetails = skuDetails;
        this.skuType = skuType;
        this.extras = extras;
    }

    @Override
    public Bundle call() {
        return client.f.getBuyIntent(client.e.getPackageName(), skuDetails.getSku(), skuType, extras);
    }
}
