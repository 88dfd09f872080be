// Stand-in for the ad SDK's singletons under the names the code calls.
package app.messages;

public final class ns2 {
    public static final ns2 j = new ns2();

    public final ls2 b = new ls2();
}
