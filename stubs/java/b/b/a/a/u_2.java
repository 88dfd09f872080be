// Stand-in for one SKU of Play Billing's SkuDetailsParams under the name the code calls.
package b.b.a.a;

public final class u_2 {
    public final String a;

    public u_2(String sku) {
        a = sku;
    }
}
