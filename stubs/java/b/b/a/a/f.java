// Stand-in for Play Billing's BillingFlowParams under the names the code calls.
package b.b.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public final class f {
    public boolean a;
    /** obfuscated account id */
    public String b;
    /** old SKU */
    public String c;
    /** old SKU purchase token */
    public String d;
    /** obfuscated profile id */
    public String e;
    /** proration mode */
    public int f;
    public ArrayList<SkuDetails> g;
    /** vr purchase flow */
    public boolean h;

    public f(Object unused) {
    }
}
