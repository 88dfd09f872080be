/*
 * Stand-in for the ad SDK's ad manager creator under the name the code calls. No ad SDK serves this build, so no ad
 * manager is made and no ad request is sent.
 */
package app.messages;

import android.content.Context;

public final class es2 {
    public es2(ls2 registry, Context context, qr2 adSize, String adUnitId, bd adapterCreator) {
    }

    /** The ad manager, or null when there is none. */
    public Object d(Context context, boolean remote) {
        return null;
    }
}
