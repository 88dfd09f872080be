// Stand-in for Play Billing's BillingResult under the names the code calls: a response code and a message.
package b.b.a.a;

public final class g {
    public int a;
    public String b = "";

    public g() {
    }

    public g(int responseCode, String debugMessage) {
        a = responseCode;
        b = debugMessage;
    }

    public int getResponseCode() {
        return a;
    }
}
