// Stand-in for the ad SDK's ad manager under the names the code calls.
package app.messages;

public interface t {
    void h1(wr2 appOpenMode);

    void Q2(xl2 loadListener);

    void W(Object request);
}
