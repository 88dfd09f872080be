// Stand-in for Play Billing's BillingClient under the name the code calls.
package b.b.a.a;

public abstract class c {
    /** isReady */
    public abstract boolean a();
}
