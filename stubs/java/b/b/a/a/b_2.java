// Stand-in for Play Billing's AcknowledgePurchaseResponseListener under the names the code calls.
package b.b.a.a;

public interface b_2 {
    void a(g billingResult);
}
