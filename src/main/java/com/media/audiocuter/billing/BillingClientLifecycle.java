/*
 * Owns a billing client tied to a lifecycle owner: ON_CREATE builds the client and starts binding
 * to the com.android.vending billing service, ON_DESTROY unbinds and closes it. The object itself
 * is passed to the client as its listener, so results come back through its d, e, g and h methods.
 * When e reports code 0, it queries SKU details for the two subscription SKUs and then the current
 * "subs" purchases. Results are published through LiveData fields: updates from d go to a
 * single-event stream, queried purchases to purchasesResult, SKU details to a map keyed by SKU,
 * and acknowledgement outcomes to acknowledgeResult. The client's state field a_4 passes through 1
 * while connecting, returns to 0 after a failed bind and is set to 3 when closed; a closed client
 * refuses to reconnect.
 */
package com.media.audiocuter.billing;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;

import app.ui.base.SingleLiveEvent;

import b.b.a.a.a0_2;
import b.b.a.a.b0_2;
import b.b.a.a.b_2;
import b.b.a.a.c;
import b.b.a.a.d;
import b.b.a.a.e;
import b.b.a.a.g;
import b.b.a.a.h;
import b.b.a.a.i;
import b.b.a.a.m;
import b.b.a.a.q;
import b.b.a.a.s;
import b.b.a.a.u_2;
import b.b.a.a.v;
import b.b.a.a.w_2;
import b.b.a.a.x_2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

import timber.log.Timber;

public final class BillingClientLifecycle implements LifecycleObserver, h, e, i {
    public static volatile BillingClientLifecycle instance;
    public static final Companion Companion = new Companion(null);
    /**
     * Fixed two-entry list; querySkuDetails copies it as the request, and g compares the number of
     * distinct SKUs returned with its size.
     */
    public static final List<String> subscriptionSkus;
    public final Application application;
    /**
     * Assigned only in create; every other method casts it to d and dereferences it, so calling
     * them before ON_CREATE throws NullPointerException.
     */
    public c billingClient;
    public final SingleLiveEvent<List<Purchase>> purchaseUpdates;
    public final MutableLiveData<List<Purchase>> purchasesResult;
    public final MutableLiveData<Map<String, SkuDetails>> skuDetailsMap;
    public final MutableLiveData<Pair<Purchase, g>> acknowledgeResult;

    static {
        final String[] samples = new String[]{"monthly_user", "yearly_user"};
        subscriptionSkus = Arrays.asList(samples);
    }

    /**
     * Only stores the application and creates the LiveData holders; no connection starts until
     * ON_CREATE.
     */
    public BillingClientLifecycle(Application application, DefaultConstructorMarker marker) {
        this.application = application;
        this.purchaseUpdates = new SingleLiveEvent();
        this.purchasesResult = new MutableLiveData<>();
        this.skuDetailsMap = new MutableLiveData<>();
        this.acknowledgeResult = new MutableLiveData<>();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void create() {
        String tag = "BillingLifecycle";
        Log.d(tag, "ON_CREATE");
        Context context = this.application.getApplicationContext();
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        } else {
            // Passing this as the third argument routes the client's callbacks to this object's d,
            // e, g and h.
            c client = new d(null, context, this);

            this.billingClient = client;
            if (!client.a()) {
                Log.d(tag, "BillingClient: Start connection...");
                d clientImpl = (d) this.billingClient;
                if (clientImpl.a()) {
                    b.f.b.c.e.e.a.a("BillingClient", "Service connection is valid. No need to re-initialize.");
                    e(s.k);
                } else {
                    // Value 1 means a connection is already under way and 3 means closed, both
                    // reported through e; any other value begins a fresh bind.
                    int state = clientImpl.a_4;
                    if (state == 1) {
                        b.f.b.c.e.e.a.b("BillingClient",
                                "Client is already in the process of connecting to billing service.");
                        e(s.d);
                    } else if (state == 3) {
                        b.f.b.c.e.e.a.b("BillingClient",
                                "Client was already closed and can't be reused. Please create another instance.");
                        e(s.l);
                    } else {
                        // Marked as connecting before binding, so a second call while this one is
                        // pending takes the state == 1 branch.
                        clientImpl.a_4 = 1;
                        w_2 broadcastManager = clientImpl.d;
                        v receiver = broadcastManager.b_4;
                        Context receiverContext = broadcastManager.a_4;
                        IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                        // The b_4 flag keeps the PURCHASES_UPDATED receiver from being registered
                        // twice across retries.
                        if (!receiver.b_4) {
                            receiverContext.registerReceiver(receiver.c.b_4, filter);
                            receiver.b_4 = true;
                        }
                        b.f.b.c.e.e.a.a("BillingClient", "Starting in-app billing setup.");
                        clientImpl.g = new q(clientImpl, this);
                        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                        intent.setPackage("com.android.vending");
                        // The bind intent is restricted to the com.android.vending package; only
                        // the first resolved service is considered.
                        List<ResolveInfo> services = clientImpl.e.getPackageManager().queryIntentServices(intent, 0);
                        if (services != null && !services.isEmpty()) {
                            ServiceInfo serviceInfo = services.get(0).serviceInfo;
                            if (serviceInfo != null) {
                                String packageName = serviceInfo.packageName;
                                String name = serviceInfo.name;
                                // The service must belong to com.android.vending and have a class
                                // name; otherwise no bind is attempted.
                                if ("com.android.vending".equals(packageName) && name != null) {
                                    ComponentName component = new ComponentName(packageName, name);
                                    Intent explicitIntent = new Intent(intent);
                                    explicitIntent.setComponent(component);
                                    explicitIntent.putExtra("playBillingLibraryVersion", clientImpl.b_4);
                                    // Flag 1 is Context.BIND_AUTO_CREATE. On success the method
                                    // returns without calling e here.
                                    if (clientImpl.e.bindService(explicitIntent, clientImpl.g, 1)) {
                                        b.f.b.c.e.e.a.a("BillingClient", "Service was bonded successfully.");
                                        return;
                                    }
                                    b.f.b.c.e.e.a.b("BillingClient", "Connection to Billing service is blocked.");
                                } else {
                                    b.f.b.c.e.e.a.b("BillingClient", "The device doesn't have valid Play Store.");
                                }
                            }
                        }
                        // Every failure path falls through to this point: no services, a null
                        // serviceInfo, a wrong package or a refused bind. Resetting to 0 lets a
                        // later attempt start again.
                        clientImpl.a_4 = 0;
                        b.f.b.c.e.e.a.a("BillingClient", "Billing service unavailable on device.");
                        e(s.c);
                    }
                }
            }
        }
    }

    @Override
    public void d(g billingResult, List<Purchase> purchases) {
        // Code 0 forwards the list, null included, to processPurchases; codes 1, 5 and 7 only log,
        // and any other code is ignored.
        int responseCode = billingResult.a;

        String debugMessage = billingResult.b;

        String message = "onPurchasesUpdated: " + responseCode + ' ' + debugMessage;
        Object[] objects = new Object[0];
        Timber.d(message, objects);


        switch (responseCode) {
            case 0:
                if (purchases == null) {
                    Timber.d("onPurchasesUpdated: null purchase list", new Object[0]);
                    this.processPurchases(null);
                } else {
                    this.processPurchases(purchases);
                }
                break;
            case 1:
                Timber.i("onPurchasesUpdated: User canceled the purchase");
                break;
            case 5:
                Timber.e("onPurchasesUpdated: Developer error means that Google Play does not recognize the configuration. If you are just getting started, make sure you have configured the application correctly in the Google Play Console. The SKU product ID must match and the APK you are using must be signed with release keys.", new Object[0]);
                break;
            case 7:
                Timber.i("onPurchasesUpdated: The user already owns this item", new Object[0]);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void destroy() {
        Log.d("BillingLifecycle", "ON_DESTROY");
        c client = this.billingClient;

        // Only a client whose a() returns true is closed; a client still connecting (state 1) is
        // left in that state.
        if (client.a()) {
            String message = "BillingClient can only be used once -- closing connection";
            Log.d("BillingLifecycle", message);
            d clientImpl = (d) this.billingClient;
            Objects.requireNonNull(clientImpl);
            try {
                w_2 broadcastManager = clientImpl.d;
                broadcastManager.a();
                q connection = clientImpl.g;
                if (connection != null) {
                    synchronized (connection.f) {
                        connection.h = null;
                        connection.g = true;

                    }

                }
                // Unbinds only when both the connection g and field f are set; f is then cleared
                // either way.
                if (clientImpl.g != null && clientImpl.f != null) {
                    b.f.b.c.e.e.a.a("BillingClient", "Unbinding from service.");
                    clientImpl.e.unbindService(clientImpl.g);
                    clientImpl.g = null;
                }
                clientImpl.f = null;
                ExecutorService executor = clientImpl.r;
                if (executor != null) {
                    executor.shutdownNow();
                    clientImpl.r = null;

                }

            } catch (Exception ex) {
                String error = String.valueOf(ex);
                // 48 is the length of the fixed prefix, so the builder is sized for prefix plus
                // message.
                b.f.b.c.e.e.a.b("BillingClient", (new StringBuilder(48 + error.length())).append("There was an exception while ending connection: ").append(error).toString());

            } finally {
                // In finally, so the client ends in state 3 even if closing throws, and a later
                // bind attempt on it reports it as closed.
                clientImpl.a_4 = 3;
            }

        }
    }



    @Override
    public void e(g billingResult) {
        int responseCode = billingResult.a;
        String debugMessage = billingResult.b;

        String message = "onBillingSetupFinished: " + responseCode + ' ' + debugMessage;
        Log.d("BillingLifecycle", message);
        // Only a successful setup starts the queries; queryPurchases blocks for up to 5000 ms on
        // the thread that called e.
        if (responseCode == 0) {
            this.querySkuDetails();
            this.queryPurchases();
        }
    }

    @Override
    public void g(g billingResult, List<SkuDetails> skuDetailsList) {

        int responseCode = billingResult.a;

        String debugMessage = billingResult.b;

        String message;
        // Codes -2, 1, 7 and 8 go to Log.wtf, -1 and 2 through 6 to Log.e, 0 is processed, and
        // other codes are dropped without logging; only code 0 updates skuDetailsMap.
        switch (responseCode) {
            case -2:
            case 1:
            case 7:
            case 8:
                Log.wtf("BillingLifecycle", "onSkuDetailsResponse: " + responseCode + ' ' + debugMessage);
                break;
            case -1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                Log.e("BillingLifecycle", "onSkuDetailsResponse: " + responseCode + ' ' + debugMessage);
                break;
            case 0:
                message = "onSkuDetailsResponse: " + responseCode + ' ' + debugMessage;
                Timber.i(message, new Object[0]);
                int expectedSkuDetailsCount = subscriptionSkus.size();
                if (skuDetailsList == null) {
                    // A null list publishes an empty map.
                    this.skuDetailsMap.postValue(Collections.emptyMap());
                    Timber.e("onSkuDetailsResponse: Expected " + expectedSkuDetailsCount + ", " + "Found null SkuDetails. " + "Check to see if the SKUs you requested are correctly published " + "in the Google Play Console.", new Object[0]);
                } else {
                    Map<String, SkuDetails> newSkuDetailsMap = new HashMap<>();

                    for (SkuDetails skuDetails : skuDetailsList) {
                        // Entries are keyed by SKU. Duplicate keys collapse with the last one
                        // kept, so the count can fall below the number requested.
                        newSkuDetailsMap.put(skuDetails.getSku(), skuDetails);
                    }

                    int uniqueSkuDetailsSize = newSkuDetailsMap.size();
                    String result;
                    // For example, a list holding monthly_user twice and no yearly_user gives a
                    // map of size 1, logged as "Expected 2, Found 1".
                    if (uniqueSkuDetailsSize == expectedSkuDetailsCount) {
                        result = "onSkuDetailsResponse: Found " + uniqueSkuDetailsSize + " SkuDetails";
                        Timber.i(result, new Object[0]);
                    } else {
                        result = "onSkuDetailsResponse: Expected " + expectedSkuDetailsCount + ", Found " + uniqueSkuDetailsSize + " SkuDetails. Check to see if the SKUs you requested are correctly published in the Google Play Console.";
                        Timber.e(result, new Object[0]);
                    }

                    // The map is published even when it holds fewer SKUs than requested.
                    this.skuDetailsMap.postValue(newSkuDetailsMap);

                }
                break;
            default:
                break;
        }
    }


    @Override
    public void h() {
        // Only logged; no reconnection is attempted here.
        Log.d("BillingLifecycle", "onBillingServiceDisconnected");

    }

    /**
     * Every outcome reaches the listener, so acknowledgeResult receives the purchase paired with
     * its result on each path.
     */
    public final void acknowledgePurchase(Purchase purchase) {
        Object[] objects = new Object[0];
        Timber.d("acknowledgePurchase", objects);
        // A missing token is "", which reaches the empty-token check below.
        String token = purchase.getPurchaseToken();
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        b.b.a.a.a params = new b.b.a.a.a();
        params.a = token;
        c client = this.billingClient;
        b_2 listener = new b_2() {
            @Override
            public final void a(g billingResult) {
                acknowledgeResult.postValue(new Pair<>(purchase, billingResult));

                int responseCode = billingResult.a;


                String debugMessage = billingResult.b;

                String msg = "acknowledgePurchase: " + responseCode + ' ' + debugMessage;

                Object[] arguments = new Object[0];

                Timber.d(msg, arguments);

            }
        };

        d clientImpl = (d) client;

        // Checks in order: a client that isn't ready gives s.l, an empty token s.i, a false l flag
        // s.b; otherwise the request is submitted with a 30000 ms limit and b0_2 as the fallback,
        // and a null future reports clientImpl.b().
        if (!clientImpl.a()) {
            listener.a(s.l);
        } else if (TextUtils.isEmpty(params.a)) {
            b.f.b.c.e.e.a.b("BillingClient", "Please provide a valid purchase token.");
            listener.a(s.i);
        } else if (!clientImpl.l) {
            listener.a(s.b);
        } else if ((Future) clientImpl.d(new a0_2(clientImpl, params, listener), 30000L, new b0_2(listener)) == null) {
            listener.a(clientImpl.b());
        }
    }

    /**
     * Counts by isAcknowledged(); an empty list logs 0 and 0.
     */
    public final void logAcknowledgementStatus(List<? extends Purchase> purchasesList) {
        int ack_yes = 0;
        int ack_no = 0;

        for (Purchase it : purchasesList) {
            if (it.isAcknowledged()) {
                ++ack_yes;
            } else {
                ++ack_no;
            }
        }

        String message = "logAcknowledgementStatus: " + "acknowledged=" + ack_yes + " unacknowledged=" + ack_no;
        Object[] objects = new Object[0];
        Timber.d(message, objects);

    }

    /**
     * A null list is posted to purchaseUpdates as null and logged as "null purchase(s)"; the
     * acknowledgement count runs only for a non-null list.
     */
    public final void processPurchases(List<? extends Purchase> purchasesList) {


        Timber.d("processPurchases: " + (purchasesList != null ? Integer.valueOf(purchasesList.size()) : null) + " purchase(s)", new Object[0]);


        this.purchaseUpdates.postValue((List<Purchase>) purchasesList);
        if (purchasesList != null) {
            logAcknowledgementStatus(purchasesList);
        }
    }

    /**
     * Same handling as processPurchases, but the list goes to purchasesResult.
     */
    public final void processSubscriptionPurchases(List<? extends Purchase> purchaseList) {


        Timber.d("processPurchases: " + (purchaseList != null ? Integer.valueOf(purchaseList.size()) : null) + " purchase(s)", new Object[0]);


        this.purchasesResult.postValue((List<Purchase>) purchaseList);
        if (purchaseList != null) {
            logAcknowledgementStatus(purchaseList);
        }
    }

    public final void queryPurchases() {
        c client = this.billingClient;
        // Only logs; execution continues, and the readiness check below then produces a result
        // with a null list.
        if (!client.a()) {
            Timber.e("queryPurchases: BillingClient is not ready", new Object[0]);
        }

        Timber.d("queryPurchases: SUBS", new Object[0]);
        Purchase.PurchasesResult purchasesResult;
        String skuType = "subs";
        d clientImpl = (d) this.billingClient;
        if (!clientImpl.a()) {
            purchasesResult = new Purchase.PurchasesResult(s.l, null);
        } else if (TextUtils.isEmpty(skuType)) {
            b.f.b.c.e.e.a.b("BillingClient", "Please provide a valid SKU type.");
            purchasesResult = new Purchase.PurchasesResult(s.f, null);
        } else {
            // Submitted with a 5000 ms limit and waited on for up to 5000 ms; a timeout or
            // cancellation becomes s.m and any other exception s.j, each with a null list.
            Future future = clientImpl.d(new b.b.a.a.k(clientImpl, skuType), 5000L, null);

            try {
                purchasesResult = (Purchase.PurchasesResult) future.get(5000L, TimeUnit.MILLISECONDS);
            } catch (TimeoutException | CancellationException ex) {
                purchasesResult = new Purchase.PurchasesResult(s.m, null);
            } catch (Exception ex) {
                purchasesResult = new Purchase.PurchasesResult(s.j, null);
            }
        }

        List<Purchase> purchasesList = purchasesResult.getPurchasesList();


        // A null list reaches observers as null, and the event name purchase_list_null is passed
        // to b.f.d.j.b.a.
        if (purchasesList == null) {
            Timber.i("queryPurchases: null purchase list", new Object[0]);
            this.processSubscriptionPurchases(null);
            b.f.d.j.b.a.a(b.f.d.t.a.a).a.e(null, "purchase_list_null", null, false, true, null);
        } else {
            this.processSubscriptionPurchases(purchasesList);
        }
    }

    public final void querySkuDetails() {
        String message = "querySkuDetails";
        Object[] objects = new Object[0];
        Timber.d(message, objects);
        // A copy, so the request list can't change the shared SKU list.
        List<String> skuList = new ArrayList<>(subscriptionSkus);
        objects = new Object[0];
        Timber.i("querySkuDetailsAsync", objects);

        c client = this.billingClient;
        d clientImpl = (d) client;

        String skuType = "subs";
        // Failures before submission call g directly with a null list, so observers hear of them
        // only through that method's switch.
        if (!clientImpl.a()) {
            this.g(s.l, null);
        } else if (TextUtils.isEmpty(skuType)) {
            b.f.b.c.e.e.a.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
            this.g(s.f, null);
        } else {

            ArrayList<u_2> skuRequests = new ArrayList<>();

            for (String sku : skuList) {
                // Throws on an empty SKU; neither entry of the fixed list is empty.
                if (TextUtils.isEmpty(sku)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }

                skuRequests.add(new u_2(sku));
            }

            // Results arrive asynchronously through g, with x_2(this) given as the fallback; when
            // no future is returned, g is called at once with clientImpl.b().
            Future future = (Future) clientImpl.d(new m(clientImpl, skuType, skuRequests, this), 30000L, new x_2(this));

            if (future == null) {
                this.g(clientImpl.b(), null);
            }
        }
    }

    /**
     * Holds no members; it only fills the static Companion field.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
