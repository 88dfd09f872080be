// Stand-in for Play Billing's ProxyBillingActivity (com.android.billingclient:billing): starts the store's buy intent.
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

/**
 * Unlike the library's, this has no onActivityResult, so the store's purchase result is never sent
 * back.
 */
public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        try {
            startIntentSenderForResult(buyIntent.getIntentSender(), 100, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException | NullPointerException e) {
            Log.w("ProxyBillingActivity", "Unable to launch the buy intent", e);
            finish();
        }
    }
}
