// Stand-in for the ad SDK's ad request under the name the code calls.
package app.messages;

public final class j1 {
    public final i1 builder;

    public j1(i1 builder) {
        this.builder = builder;
    }
}
