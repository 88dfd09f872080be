/*
 * Exposes purchase and trial state to the screens of this package through LiveData. launchPurchase
 * looks a SKU up in the product map held by the application's billing lifecycle object, checks the
 * resulting list, and publishes the filled parameter object on purchaseParams; if the SKU is
 * unknown it posts an error text instead. startTrialCountdown runs a Handler loop on the main
 * looper. Once a second that loop publishes the remaining trial time until UserPrefs reports the
 * trial over, then posts trialExpired and clears the handler's queue. Each tick reads the handler
 * field again, so the field must stay set for the loop to repeat.
 */
package app.ui.mixlocked;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.SkuDetails;
import com.media.audiocuter.App;

import app.settings.UserPrefs;
import app.ui.base.SingleLiveEvent;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class BillingViewModel extends AndroidViewModel {
    /**
     * Product details keyed by SKU string; launchPurchase reads the current value and treats a map
     * that is not yet set like a SKU that is missing from it.
     */
    public final MutableLiveData<Map<String, SkuDetails>> skuDetailsMap;
    public final SingleLiveEvent<b.b.a.a.f> purchaseParams;
    public MutableLiveData<Boolean> premiumState;
    public MutableLiveData<String> trialTimeLeft;
    public MutableLiveData<Boolean> isTrialActive;
    public MutableLiveData<Boolean> trialExpired;
    /**
     * Set by startTrialCountdown; the countdown runnable reposts itself through this field, so
     * handler and countdownRunnable together make up one countdown loop.
     */
    public Handler handler;
    public Runnable countdownRunnable;

    /**
     * Receives the user-facing text when launchPurchase finds no details for the requested SKU;
     * postValue lets this be posted from any thread.
     */
    public final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();

    public BillingViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");

        // created and discarded
        new MutableLiveData<>();

        isTrialActive = new MutableLiveData<>();
        trialExpired = new MutableLiveData<>();


        premiumState = new MutableLiveData<>();
        trialTimeLeft = new MutableLiveData<>();
        // Shares the application's LiveData instance by reference, so products published by the
        // billing lifecycle appear here without further wiring; the cast requires the Application
        // to be App.
        skuDetailsMap = ((App) application).billingClientLifecycle.skuDetailsMap;


        purchaseParams = new SingleLiveEvent<>();
    }

    /**
     * Must run on the main thread, because the success path publishes with setValue, while the
     * failure path uses postValue. Example: asking for a SKU that is absent from the map gets a
     * null from get, skips the inner block, and reaches the log and error post.
     */
    public final void launchPurchase(String sku) {
        Intrinsics.checkNotNullParameter(sku, "sku");
        Map<String, SkuDetails> skuDetailsById = skuDetailsMap.getValue();

        if (skuDetailsById != null) {
            SkuDetails skuDetails = skuDetailsById.get(sku);
            if (skuDetails != null) {
                ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
                skuDetailsList.add(skuDetails);
                if (skuDetailsList.isEmpty()) {
                    throw new IllegalArgumentException("SkuDetails must be provided.");
                }
                int size = skuDetailsList.size();
                for (int index = 0; index < size; index++) {
                    if (skuDetailsList.get(index) == null) {
                        throw new IllegalArgumentException("SKU cannot be null.");
                    }
                }

                if (skuDetailsList.size() > 1) {
                    SkuDetails firstSkuDetails = skuDetailsList.get(0);
                    String skuType = firstSkuDetails.getType();
                    int typeCheckSize = skuDetailsList.size();
                    for (int index = 0; index < typeCheckSize; index++) {
                        SkuDetails skuDetailsItem = skuDetailsList.get(index);
                        // A type mismatch is rejected only when neither the first SKU nor the
                        // current one has the type play_pass_subs; the package-name loop below
                        // uses the same exemption.
                        if (!skuType.equals("play_pass_subs") && !skuDetailsItem.getType().equals("play_pass_subs")
                                && !skuType.equals(skuDetailsItem.getType())) {
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                    }

                    String packageName = packageName(firstSkuDetails);
                    int packageCheckSize = skuDetailsList.size();
                    for (int index = 0; index < packageCheckSize; index++) {
                        SkuDetails skuDetailsItem = skuDetailsList.get(index);
                        if (!skuType.equals("play_pass_subs") && !skuDetailsItem.getType().equals("play_pass_subs")
                                && !packageName.equals(packageName(skuDetailsItem))) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }
                    }
                }

                // Only the package-name flag and the validated single-entry list carry data; the
                // remaining fields are set to null, zero or false.
                b.b.a.a.f billingBuilder = new b.b.a.a.f(null);
                billingBuilder.a = !packageName(skuDetailsList.get(0)).isEmpty();
                billingBuilder.b = null;
                billingBuilder.e = null;
                billingBuilder.c = null;
                billingBuilder.d = null;
                billingBuilder.f = 0;
                billingBuilder.g = skuDetailsList;
                billingBuilder.h = false;
                Intrinsics.checkNotNullExpressionValue(billingBuilder, "billingBuilder.build()");
                // setValue delivers to active observers at once and requires the main thread.
                purchaseParams.setValue(billingBuilder);
                return;
            }
        }
        Log.e("Billing", "Could not find SkuDetails to make purchase.");
        errorMessage.postValue("Could not find item to make purchase.");
    }

    public final void startTrialCountdown() {
        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                // Each tick checks UserPrefs again, so the loop ends on the first tick after the
                // trial stops being active, not at a computed deadline.
                if (UserPrefs.isTrialActive()) {
                    isTrialActive.postValue(Boolean.TRUE);
                    // one-hour trial counted from the stored start time
                    long timeLeft = 3600000
                            - System.currentTimeMillis()
                            + UserPrefs.prefs.getLong("vip_trail", 0L);

                    // Example: a trial started 57 min 54.5 s ago leaves 125500 ms; toMinutes gives
                    // 2 and toSeconds gives 125, so the seconds part is 125 - 120 = 5 and the text
                    // reads 2 min, 5 sec.
                    String timeText = String.format(Locale.US ,"%d min, %d sec",
                            TimeUnit.MILLISECONDS.toMinutes(timeLeft),
                            // Lay time cho số phút có dư
                            TimeUnit.MILLISECONDS.toSeconds(timeLeft) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeLeft)));
                    trialTimeLeft.postValue(timeText);

                    Handler handler = BillingViewModel.this.handler;
                    if (handler != null) {
                        // Reposting this same runnable after 1000 ms is what keeps the loop going;
                        // with a null handler the loop ends after this tick.
                        handler.postDelayed(this, 1000);
                    }
                } else {
                    trialExpired.postValue(Boolean.TRUE);
                    Handler handler = BillingViewModel.this.handler;
                    if (handler != null) {
                        // Passing null removes every pending callback and message on this handler,
                        // which stops the loop.
                        handler.removeCallbacksAndMessages(null);
                    }
                }
            }
        };

        // A new Handler on the main looper replaces any earlier one, and the first tick runs as
        // soon as the main queue reaches it.
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(countdownRunnable, 0);
    }

    /** The package a SKU belongs to, as the store's SKU JSON names it. */
    private static String packageName(SkuDetails skuDetails) {
        try {
            // Malformed JSON yields an empty name instead of an exception, and optString also
            // returns an empty string for a missing key, so callers test for emptiness, never
            // null.
            return new org.json.JSONObject(skuDetails.getOriginalJson()).optString("packageName");
        } catch (org.json.JSONException e) {
            return "";
        }
    }
}
