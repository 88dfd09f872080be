// Stand-in for Play Billing's purchases-updated receiver under the names the code calls.
package b.b.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public final class v extends BroadcastReceiver {
    public final h a_4;
    /** Registered. */
    public boolean b_4;
    public final w_2 c;

    public v(w_2 manager, h purchasesUpdatedListener) {
        c = manager;
        a_4 = purchasesUpdatedListener;
    }

    /** The store tells of new purchases: their JSONs under INAPP_PURCHASE_DATA_LIST. */
    @Override
    public void onReceive(Context context, Intent intent) {
        int code = intent.getIntExtra("RESPONSE_CODE", 6);
        List<Purchase> purchases = null;
        ArrayList<String> data = intent.getStringArrayListExtra("INAPP_PURCHASE_DATA_LIST");
        if (data != null) {
            purchases = new ArrayList<>();
            try {
                for (String json : data) {
                    purchases.add(new Purchase(json, null));
                }
            } catch (JSONException e) {
                code = 6;
                purchases = null;
            }
        }
        a_4.d(new g(code, intent.getStringExtra("DEBUG_MESSAGE")), purchases);
    }
}
