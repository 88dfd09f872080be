// Stand-in for Play Billing's BillingClientStateListener under the names the code calls.
package b.b.a.a;

public interface e {
    /** onBillingSetupFinished */
    void e(g billingResult);

    /** onBillingServiceDisconnected */
    void h();
}
