/*
 * Runs the app's shared BillingClientLifecycle inside a Robolectric activity's lifecycle, first
 * with no billing service on the device and then with a Store binder in its place. Store answers
 * purchase and SKU-detail queries with JSON built from its owned list, and installStore registers
 * it and binds it. settle alternates main-looper runs with short sleeps, so results from the
 * client's thread get posted and handled. startIn must add the lifecycle as an observer before
 * setup moves the activity through its states. Other test classes reuse installStore, Store and
 * settle.
 */
package com.media.audiocuter.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.Purchase;
import com.android.vending.billing.IInAppBillingService;
import com.media.audiocuter.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The billing lifecycle on a device without the Play Store (unpaid), and with a store a test puts there. */
@RunWith(RobolectricTestRunner.class)
public class BillingClientLifecycleTest {
    /** A Play Store billing service that owns the given subscriptions; only tests make one. */
    public static final class Store extends Binder implements IInAppBillingService {
        /**
         * Fixed at construction from the varargs; it decides both which purchases are reported and
         * nothing else.
         */
        final List<String> owned;

        public Store(String... owned) {
            this.owned = Arrays.asList(owned);
        }

        @Override
        public List<String> getPurchases(String packageName, String skuType) {
            List<String> purchases = new ArrayList<>();
            for (String sku : owned) {
                purchases.add("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"token-" + sku + "\",\"purchaseState\":1,\"acknowledged\":true}");
            }
            return purchases;
        }

        @Override
        public List<String> getSkuDetails(String packageName, String skuType, List<String> skus) {
            List<String> details = new ArrayList<>();
            for (String sku : skus) {
                // The price depends only on the SKU's prefix: "monthly_user" gets $1.99 and
                // "yearly_user" gets $9.99, whether or not it is owned.
                details.add("{\"productId\":\"" + sku + "\",\"type\":\"subs\",\"price\":\"" + (sku.startsWith("monthly") ? "$1.99" : "$9.99") + "\"}");
            }
            return details;
        }

        @Override
        public int acknowledgePurchase(String packageName, String purchaseToken) {
            // Every acknowledgement gets the same result code, 0, whatever the token.
            return 0;
        }

        @Override
        public Bundle getBuyIntent(String packageName, String sku, String skuType, Bundle extras) {
            Bundle bundle = new Bundle();
            // The bundle holds only this response code and carries no buy intent.
            bundle.putInt("RESPONSE_CODE", 3);
            return bundle;
        }
    }

    /** Puts a Play Store with this billing service on the device. */
    public static void installStore(Store store) throws Exception {
        // Works on the App singleton, so the store stays visible to the shared billing lifecycle.
        App app = App.getInstance();
        ComponentName component = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        // The service component is registered first, so that the intent filter added next has a
        // service to attach to.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(component);
        // Lets an intent with the BIND action resolve to this component.
        shadowOf(app.getPackageManager()).addIntentFilterForService(component, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        // Any bindService to the component connects to the given Binder, which is how the
        // lifecycle reaches the Store.
        shadowOf(app).setComponentNameAndServiceForBindService(component, store);
    }

    /** Lets the billing calls run: the main looper, and the client's thread. */
    public static void settle() throws InterruptedException {
        // Twenty rounds, each a main-looper run and a 20 ms sleep, give about 400 ms for work on
        // other threads to post back and be handled.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private BillingClientLifecycle startIn(ActivityController<AppCompatActivity> activity) throws InterruptedException {
        // The instance held by App is shared across tests in the process, so each test observes
        // the same object.
        BillingClientLifecycle billing = App.getInstance().billingClientLifecycle;
        // Added before setup so the create and start events of the activity reach the lifecycle.
        activity.get().getLifecycle().addObserver(billing);
        activity.setup();
        settle();
        return billing;
    }

    @Test
    public void withoutThePlayStoreNothingIsOwned() throws Exception {
        ActivityController<AppCompatActivity> activity = Robolectric.buildActivity(AppCompatActivity.class);
        BillingClientLifecycle billing = startIn(activity);
        assertFalse(billing.billingClient.a());
        // With no service to query, no SKU details are ever published.
        assertNull(billing.skuDetailsMap.getValue());
        billing.queryPurchases();
        settle();
        // An explicit query after settling still publishes nothing when no store is present.
        assertNull(billing.purchasesResult.getValue());
        activity.destroy();
    }

    @Test
    public void aStoreThatOwnsTheSubscriptionPublishesItAndItsPlans() throws Exception {
        installStore(new Store("monthly_user"));
        ActivityController<AppCompatActivity> activity = Robolectric.buildActivity(AppCompatActivity.class);
        BillingClientLifecycle billing = startIn(activity);
        assertTrue(billing.billingClient.a());
        List<Purchase> owned = billing.purchasesResult.getValue();
        // One owned SKU in the Store gives exactly one Purchase.
        assertEquals(1, owned.size());
        assertEquals("monthly_user", owned.get(0).getSku());
        // "yearly_user" is not owned, but its details are published too, and its price follows
        // Store's non-monthly rule.
        assertEquals("$9.99", billing.skuDetailsMap.getValue().get("yearly_user").getPrice());
        activity.destroy();
        assertFalse(billing.billingClient.a());
    }
}
