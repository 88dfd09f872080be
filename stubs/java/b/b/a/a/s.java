// Stand-in for Play Billing's fixed results under the names the code calls.
package b.b.a.a;

import com.android.billingclient.api.BillingClient.BillingResponseCode;

public final class s {
    public static final g b = new g(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Acknowledge is not supported.");
    public static final g c = new g(BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    public static final g d = new g(BillingResponseCode.DEVELOPER_ERROR, "Client is already in the process of connecting to billing service.");
    public static final g f = new g(BillingResponseCode.DEVELOPER_ERROR, "SKU type can't be empty.");
    public static final g g = new g(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Extra params are not supported.");
    public static final g h = new g(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Offer id tokens are not supported.");
    public static final g i = new g(BillingResponseCode.DEVELOPER_ERROR, "Invalid purchase token.");
    public static final g j = new g(BillingResponseCode.ERROR, "An internal error occurred.");
    public static final g k = new g(BillingResponseCode.OK, "");
    public static final g l = new g(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
    public static final g m = new g(BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.");
    public static final g n = new g(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Subscriptions are not supported.");
    public static final g o = new g(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Subscription updates are not supported.");
    public static final g p = new g(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Multi-item purchases are not supported.");
}
