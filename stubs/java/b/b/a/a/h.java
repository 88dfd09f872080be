// Stand-in for Play Billing's PurchasesUpdatedListener under the names the code calls.
package b.b.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface h {
    void d(g billingResult, List<Purchase> purchases);
}
