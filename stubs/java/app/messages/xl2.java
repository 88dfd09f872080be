// Stand-in for the ad SDK's app-open load listener under the name the code calls.
package app.messages;

public final class xl2 {
    public final b.f.b.c.a.v.a.a_2 callback;
    public final String adUnitId;

    public xl2(b.f.b.c.a.v.a.a_2 callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}
