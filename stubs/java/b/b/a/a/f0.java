// Stand-in for Play Billing's buy-intent call that replaces a SKU, under the name the code calls: asks the store.
package b.b.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class f0 implements Callable<Bundle> {
    private final d client;
    private final f params;
    private final SkuDetails skuDetails;

    public f0(d client, f params, SkuDetails skuDetails) {
        this.client = client;
        this.params = params;
        this.skuDetails = skuDetails;
    }

    @Override
    public Bundle call() {
        Bundle extras = new Bundle();
        ArrayList<String> replaced = new ArrayList<>();
        replaced.add(params.c);
        extras.putStringArrayList("skusToReplace", replaced);
        return client.f.getBuyIntent(client.e.getPackageName(), skuDetails.getSku(), skuDetails.getType(), extras);
    }
}
