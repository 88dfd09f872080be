// Stand-in for the ad SDK's ad size parcel under the name the code calls.
package app.messages;

public final class qr2 {
    /** The app-open size. */
    public static qr2 t() {
        return new qr2();
    }
}
