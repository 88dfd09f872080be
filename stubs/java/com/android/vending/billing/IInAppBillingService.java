/*
 * Stand-in for the Play Store's billing service interface, which a device without the Play Store (as here) does not
 * have: what the billing client asks the store. Nothing in the program implements it.
 */
package com.android.vending.billing;

import android.os.Bundle;

import java.util.List;

public interface IInAppBillingService {
    /** The purchase JSONs the user owns of a type ("subs", "inapp"). */
    List<String> getPurchases(String packageName, String skuType);

    /** The SKU details JSONs of the given SKUs. */
    List<String> getSkuDetails(String packageName, String skuType, List<String> skus);

    /** A billing response code. */
    int acknowledgePurchase(String packageName, String purchaseToken);

    /** RESPONSE_CODE and, on success, BUY_INTENT (a PendingIntent). */
    Bundle getBuyIntent(String packageName, String sku, String skuType, Bundle extras);
}
