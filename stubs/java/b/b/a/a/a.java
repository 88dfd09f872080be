// Stand-in for Play Billing's AcknowledgePurchaseParams under the names the code calls.
package b.b.a.a;

public final class a {
    /** The purchase token. */
    public String a;
}
