// Stand-in for the ad SDK's request converter under the name the code calls.
package app.messages;

import android.content.Context;

public final class pr2 {
    public static final pr2 a = new pr2();

    public Object a(Context context, j1 request) {
        return request;
    }
}
