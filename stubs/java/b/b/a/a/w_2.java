// Stand-in for Play Billing's broadcast manager under the names the code calls: holds the purchases-updated receiver.
package b.b.a.a;

import android.content.Context;

public final class w_2 {
    public final Context a_4;
    public final v b_4;

    public w_2(Context context, h purchasesUpdatedListener) {
        a_4 = context;
        b_4 = new v(this, purchasesUpdatedListener);
    }

    /** Unregisters the receiver. */
    public void a() {
        if (b_4.b_4) {
            a_4.unregisterReceiver(b_4);
            b_4.b_4 = false;
        }
    }
}
