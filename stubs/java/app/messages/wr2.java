// Stand-in for the ad SDK's app-open orientation parcel under the name the code calls.
package app.messages;

public final class wr2 {
    public final int orientation;

    public wr2(int orientation) {
        this.orientation = orientation;
    }
}
