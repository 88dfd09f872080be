// Stand-in for Play Billing's SkuDetailsResponseListener under the names the code calls.
package b.b.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface i {
    void g(g billingResult, List<SkuDetails> skuDetailsList);
}
