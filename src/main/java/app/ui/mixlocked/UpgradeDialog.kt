/*
 * Shows the upgrade-to-pro dialog, where the user picks a free ad-unlocked trial, a monthly plan
 * or a yearly plan, and either watches a rewarded ad or buys a subscription. The view model drives
 * the trial countdown and emits purchase parameters. The app-wide `BillingClientLifecycle`
 * supplies prices, purchase lists and acknowledgement results. Observers set up in `initData` turn
 * those streams into `UserPrefs` VIP flags and view visibility, while `selectedPlan` links the
 * plan the user tapped to the flag set after acknowledgement. When purchase parameters arrive, the
 * dialog builds the buy request itself and starts the purchase screen.
 */
package app.ui.mixlocked

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBinding
import app.ads.SettingsAdDialog
import app.ads.reward.RewardAdLoader
import app.ads.reward.RewardCallback
import app.ads.AdConfig
import app.settings.UserPrefs
import app.ui.base.BaseBindingDialogFragment
import app.ui.binding.UpgradeProBinding
import b.b.a.a.e0_2
import b.b.a.a.f0
import b.b.a.a.j
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.android.gms.ads.rewarded.RewardItem
import com.media.audiocuter.App
import com.media.audiocuter.billing.BillingClientLifecycle
import com.mp3cutter.mixaudio.musiceditor.R
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import timber.log.Timber

/**
 * Dialog fragment that is also the single click listener for every tappable view in its layout;
 * `onClick` tells the views apart by identity.
 */
class UpgradeDialog : BaseBindingDialogFragment<ViewBinding>(), View.OnClickListener {

    /**
     * The view model is scoped to this dialog's own `viewModelStore`, so it lasts as long as the
     * dialog. Its factory receives the activity's `Application`.
     */
    private val viewModel: BillingViewModel by createViewModelLazy(
        BillingViewModel::class,
        { viewModelStore },
        { BillingViewModelFactory(requireActivity().application) }
    )

    /**
     * Casts the base class's generic binding back to the concrete type that `inflateBinding`
     * returns; it is valid only between inflation and view teardown.
     */
    private val binding: UpgradeProBinding
        get() = getBinding() as UpgradeProBinding
    /**
     * Created lazily and then reused, so repeated loading or premium events show the same prompt
     * instance.
     */
    private var promptDialog: SettingsAdDialog? = null

    fun showPromptDialog() {
        // Showing a dialog after the fragment has saved its state would throw from the fragment
        // manager, so the call is skipped in that window.
        if (!isStateSaved) {
            if (promptDialog == null) promptDialog = SettingsAdDialog()
            promptDialog?.show(childFragmentManager, SettingsAdDialog::class.java.name)
        }
    }

    /**
     * 0 is the free trial, 1 monthly and 2 yearly, matching `updatePlanButtons`. The
     * acknowledgement observer reads it later to decide which VIP flag to turn on, so it must
     * still hold the plan that was bought.
     */
    private var selectedPlan = 0

    /**
     * Assigned in `initData`; any use before that throws, which is why the restore click fetches
     * the instance from `App` directly.
     */
    private lateinit var billingClientLifecycle: BillingClientLifecycle

    /**
     * Set only by the "already purchased" tap. After that, an empty or null purchase query result
     * shows a not-found toast instead of being processed.
     */
    private var restoreRequested = false

    /**
     * Binds every required view by hand and fails fast with the resource name of the first one
     * missing. The root view is expected to be a `LinearLayoutCompat`.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_upgrade_pro, container, false)
        // Id of the first view that could not be found, reported in the exception below
        var missingId = R.id.btn_back
        // Each lookup first records its id in `missingId`, and a null result leaves the block
        // through `return@bind`. Example: if `tv_des` is absent, `missingId` still holds
        // `R.id.tv_des` when control falls through to the throw below.
        run bind@{
            val btnBack = view.findViewById<AppCompatImageView>(R.id.btn_back) ?: return@bind
            missingId = R.id.btn_free_trial_activate
            val btnFreeTrialActivate = view.findViewById<CardView>(R.id.btn_free_trial_activate) ?: return@bind
            missingId = R.id.btn_free_trial_inactivate
            val btnFreeTrialInactivate = view.findViewById<CardView>(R.id.btn_free_trial_inactivate) ?: return@bind
            missingId = R.id.btn_monthly_activate
            val btnMonthlyActivate = view.findViewById<CardView>(R.id.btn_monthly_activate) ?: return@bind
            missingId = R.id.btn_monthly_inactivate
            val btnMonthlyInactivate = view.findViewById<CardView>(R.id.btn_monthly_inactivate) ?: return@bind
            missingId = R.id.btn_purchase
            val btnPurchase = view.findViewById<AppCompatTextView>(R.id.btn_purchase) ?: return@bind
            missingId = R.id.btn_watch_ad
            val btnWatchAd = view.findViewById<AppCompatTextView>(R.id.btn_watch_ad) ?: return@bind
            missingId = R.id.btn_yearly_active
            val btnYearlyActive = view.findViewById<CardView>(R.id.btn_yearly_active) ?: return@bind
            missingId = R.id.btn_yearly_inactive
            val btnYearlyInactive = view.findViewById<CardView>(R.id.btn_yearly_inactive) ?: return@bind
            missingId = R.id.iv_cut_audio
            val ivCutAudio = view.findViewById<AppCompatImageView>(R.id.iv_cut_audio) ?: return@bind
            missingId = R.id.iv_mix_audio
            val ivMixAudio = view.findViewById<AppCompatImageView>(R.id.iv_mix_audio) ?: return@bind
            missingId = R.id.iv_remove_ads
            val ivRemoveAds = view.findViewById<AppCompatImageView>(R.id.iv_remove_ads) ?: return@bind
            missingId = R.id.iv_upgrade
            val ivUpgrade = view.findViewById<AppCompatImageView>(R.id.iv_upgrade) ?: return@bind
            missingId = R.id.layout_contents
            val layoutContents = view.findViewById<ConstraintLayout>(R.id.layout_contents) ?: return@bind
            missingId = R.id.layout_countdown
            val layoutCountdown = view.findViewById<ConstraintLayout>(R.id.layout_countdown) ?: return@bind
            missingId = R.id.layout_payment_explain
            val layoutPaymentExplain = view.findViewById<LinearLayoutCompat>(R.id.layout_payment_explain) ?: return@bind
            missingId = R.id.tv_already_purchase
            val tvAlreadyPurchase = view.findViewById<AppCompatTextView>(R.id.tv_already_purchase) ?: return@bind
            missingId = R.id.tv_des
            val tvDes = view.findViewById<AppCompatTextView>(R.id.tv_des) ?: return@bind
            missingId = R.id.tv_free_trial
            val tvFreeTrial = view.findViewById<AppCompatTextView>(R.id.tv_free_trial) ?: return@bind
            missingId = R.id.tv_free_trial_inactivate
            val tvFreeTrialInactivate = view.findViewById<AppCompatTextView>(R.id.tv_free_trial_inactivate) ?: return@bind
            missingId = R.id.tv_google_policy
            val tvGooglePolicy = view.findViewById<AppCompatTextView>(R.id.tv_google_policy) ?: return@bind
            missingId = R.id.tv_monthly
            val tvMonthly = view.findViewById<AppCompatTextView>(R.id.tv_monthly) ?: return@bind
            missingId = R.id.tv_monthly_inactivate
            val tvMonthlyInactivate = view.findViewById<AppCompatTextView>(R.id.tv_monthly_inactivate) ?: return@bind
            missingId = R.id.tv_payment
            val tvPayment = view.findViewById<AppCompatTextView>(R.id.tv_payment) ?: return@bind
            missingId = R.id.tv_using_pro
            val tvUsingPro = view.findViewById<AppCompatTextView>(R.id.tv_using_pro) ?: return@bind
            missingId = R.id.tv_vip_trial_countdown
            val tvVipTrialCountdown = view.findViewById<AppCompatTextView>(R.id.tv_vip_trial_countdown) ?: return@bind
            missingId = R.id.tv_yearly_active
            val tvYearlyActive = view.findViewById<AppCompatTextView>(R.id.tv_yearly_active) ?: return@bind
            missingId = R.id.tv_yearly_inactivate
            val tvYearlyInactivate = view.findViewById<AppCompatTextView>(R.id.tv_yearly_inactivate) ?: return@bind
            missingId = R.id.vertical_guideline_1
            val verticalGuideline1 = view.findViewById<Guideline>(R.id.vertical_guideline_1) ?: return@bind
            missingId = R.id.vertical_guideline_2
            val verticalGuideline2 = view.findViewById<Guideline>(R.id.vertical_guideline_2) ?: return@bind
            missingId = R.id.view_center
            val viewCenter = view.findViewById<View>(R.id.view_center) ?: return@bind
            // Reached only when all lookups succeed; this non-local `return` leaves
            // `inflateBinding` directly, so the throw below runs only on a missing view.
            return UpgradeProBinding(
                view as LinearLayoutCompat, btnBack,
                btnFreeTrialActivate, btnFreeTrialInactivate, btnMonthlyActivate, btnMonthlyInactivate, btnPurchase,
                btnWatchAd, btnYearlyActive, btnYearlyInactive, ivCutAudio, ivMixAudio,
                ivRemoveAds, ivUpgrade, layoutContents, layoutCountdown, layoutPaymentExplain,
                tvAlreadyPurchase, tvDes, tvFreeTrial, tvFreeTrialInactivate, tvGooglePolicy,
                tvMonthly, tvMonthlyInactivate, tvPayment, tvUsingPro, tvVipTrialCountdown,
                tvYearlyActive, tvYearlyInactivate, verticalGuideline1, verticalGuideline2,
                viewCenter
            )
        }
        // Converts the numeric id into its full resource name so the exception message says which
        // view is missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Starts the view model's trial countdown as soon as views exist; its results arrive through
     * `trialTimeLeft`, `trialExpired` and `isTrialActive` in `initData`.
     */
    override fun initViews() {
        viewModel.startTrialCountdown()
    }

    /**
     * Every button and the restore text route to `onClick`.
     */
    override fun initListeners() {
        binding.btnBack.setOnClickListener(this)

        binding.btnFreeTrialActivate.setOnClickListener(this)

        binding.btnFreeTrialInactivate.setOnClickListener(this)

        binding.btnMonthlyActivate.setOnClickListener(this)

        binding.btnMonthlyInactivate.setOnClickListener(this)

        binding.btnYearlyActive.setOnClickListener(this)

        binding.btnYearlyInactive.setOnClickListener(this)

        binding.btnWatchAd.setOnClickListener(this)

        binding.btnPurchase.setOnClickListener(this)

        binding.tvAlreadyPurchase.setOnClickListener(this)

        // Applied after listeners are set so a user who is already VIP sees the pro state instead
        // of the plan buttons.
        refreshProUi()
    }

    /**
     * Wires every data stream into the UI. The billing lifecycle must be assigned first because
     * each billing observer below dereferences it.
     */
    override fun initData() {
        val activity: Activity = requireActivity()
        billingClientLifecycle = (activity.application as App).billingClientLifecycle
        // Ties the billing client's start and stop to this dialog's lifecycle.
        lifecycle.addObserver(billingClientLifecycle)

        // Each premium-state emission only opens the prompt dialog; the emitted value is not read.
        viewModel.premiumState.observe(this) {
            showPromptDialog()
        }

        // Writes the countdown text as the view model formats it, null included.
        viewModel.trialTimeLeft.observe(this) { time: String? ->
            binding.tvVipTrialCountdown.text = time
        }

        // The expired and active events only switch the countdown block between invisible and
        // visible; their payloads are ignored.
        viewModel.trialExpired.observe(this) {
            binding.layoutCountdown.visibility = View.INVISIBLE
        }

        viewModel.isTrialActive.observe(this) {
            binding.layoutCountdown.visibility = View.VISIBLE
        }

        // Purchase updates after a purchase flow and results of an explicit query both end in
        // `handlePurchases`.
        billingClientLifecycle.purchaseUpdates.observe(this) { purchases: List<Purchase>? ->
            handlePurchases(purchases)
        }

        billingClientLifecycle.purchasesResult.observe(this) { result ->
            if (result?.isNotEmpty() != true && restoreRequested) {
                Toast.makeText(requireContext(), getString(R.string.purchase_information_not_found), Toast.LENGTH_SHORT).show()
            } else {
                handlePurchases(result)
            }
        }


        // Fills both the active and inactive card labels of a plan with the same price string.
        // Keys other than the two plan SKUs are ignored, and the `!!` means a null entry for
        // either plan key throws.
        billingClientLifecycle.skuDetailsMap.observe(this) { skuDetailsMap: Map<String, SkuDetails?> ->
            for ((key, value) in skuDetailsMap) {
                when (key) {
                    "monthly_user" -> {
                        binding.tvMonthly.text = value!!.price
                        binding.tvMonthlyInactivate.text = value.price
                    }

                    "yearly_user" -> {
                        binding.tvYearlyActive.text = value!!.price
                        binding.tvYearlyInactivate.text = value.price
                    }
                }
            }
        }

        // Runs only when the pair's second element exists and its `a` field is 0. The VIP flag is
        // chosen from `selectedPlan`, not from the purchase. Example: plan 2 selected gives
        // `activateYearlyVip`, while plan 0 sets no flag but still refreshes the UI.
        billingClientLifecycle.acknowledgeResult.observe(this) { result ->
            if (result?.second != null && result.second!!.a == 0) {
                when (selectedPlan) {
                    1 -> UserPrefs.activateMonthlyVip()
                    2 -> UserPrefs.activateYearlyVip()
                }
                refreshProUi()
            }
        }

        // When the view model emits parameters, builds and sends the buy request against the
        // billing client; null emissions are skipped.
        viewModel.purchaseParams.observe(this) { params ->
            if (params != null) {
                val activity: Activity = requireActivity()
                // Only the first item's SKU is logged, together with `params.c`, which later
                // decides whether the replace-SKU path is taken.
                val sku = params.g[0].sku
                Timber.d("launchBillingFlow: sku: " + sku + ", oldSku: " + params.c)
                // This check only logs; the launch block below repeats it and reports a failure
                // result when it fails.
                if (!billingClientLifecycle.billingClient.a()) {
                    Timber.d("launchBillingFlow: BillingClient is not ready")
                }
                // The block needs the concrete client type for its fields, so the cast throws if
                // the lifecycle holds any other implementation.
                val client = billingClientLifecycle.billingClient as b.b.a.a.d
                // Builds the buy intent and opens the purchase screen; every failure is reported to the purchase listener
                val billingResult: b.b.a.a.g = run launch@{
                    // Each early-exit gate below follows the same pattern: it picks a preset
                    // result, passes it with a null list to `client.d.b_4.a_4.d`, and makes it the
                    // block's value.
                    if (!client.a()) {
                        val result = b.b.a.a.s.l
                        client.d.b_4.a_4.d(result, null)
                        return@launch result
                    }
                    val skuDetailsList = ArrayList<SkuDetails>()
                    skuDetailsList.addAll(params.g)
                    val skuDetails = skuDetailsList[0]
                    val skuType = skuDetails.type
                    // Gates run in a fixed order: subscription type, old SKU, extra parameters,
                    // then item count. Each depends on one client flag, and the first that fails
                    // decides the result.
                    if (skuType == "subs" && !client.h) {
                        b.f.b.c.e.e.a.b("BillingClient", "Current client doesn't support subscriptions.")
                        val result = b.b.a.a.s.n
                        client.d.b_4.a_4.d(result, null)
                        return@launch result
                    }
                    val oldSku = params.c
                    if (oldSku != null && !client.i) {
                        b.f.b.c.e.e.a.b("BillingClient", "Current client doesn't support subscriptions update.")
                        val result = b.b.a.a.s.o
                        client.d.b_4.a_4.d(result, null)
                        return@launch result
                    }
                    // Any one of these parameter fields being set (true, non-null or non-zero)
                    // counts as an extra-parameter request and needs `client.k`. That same flag
                    // later selects the bundle-based request path.
                    val hasExtraParams = params.h || params.b != null || params.e != null || params.f != 0 || params.a
                    if (hasExtraParams && !client.k) {
                        b.f.b.c.e.e.a.b("BillingClient", "Current client doesn't support extra params for buy intent.")
                        val result = b.b.a.a.s.g
                        client.d.b_4.a_4.d(result, null)
                        return@launch result
                    }
                    // More than one item needs `client.p`; a single item never reaches this gate's
                    // failure.
                    if (skuDetailsList.size > 1 && !client.p) {
                        b.f.b.c.e.e.a.b("BillingClient", "Current client doesn't support multi-item purchases.")
                        val result = b.b.a.a.s.p
                        client.d.b_4.a_4.d(result, null)
                        return@launch result
                    }
                    // Joins the items' string forms with ", " separators and no trailing comma.
                    // Example: items A and B give "A, B". The text is used only in log messages.
                    var skusString = ""
                    for (i in skuDetailsList.indices) {
                        skusString = skusString + skuDetailsList[i]
                        if (i < skuDetailsList.size - 1) {
                            skusString = skusString + ", "
                        }
                    }
                    b.f.b.c.e.e.a.a("BillingClient", "Constructing buy intent for " + skusString + ", item type: " + skuType)
                    val future: Future<*>
                    // Chooses between the bundle-based request built below and the two simpler
                    // task types in the else branch.
                    if (client.k) {
                        val pendingPurchasesEnabled = client.l
                        val pendingPurchasesSupported = client.q
                        val bundle = Bundle()
                        bundle.putString("playBillingLibraryVersion", client.b_4)
                        if (params.f != 0) {
                            bundle.putInt("prorationMode", params.f)
                        }
                        if (!TextUtils.isEmpty(params.b)) {
                            bundle.putString("accountId", params.b)
                        }
                        if (!TextUtils.isEmpty(params.e)) {
                            bundle.putString("obfuscatedProfileId", params.e)
                        }
                        if (params.h) {
                            bundle.putBoolean("vr", true)
                        }
                        if (!TextUtils.isEmpty(params.c)) {
                            bundle.putStringArrayList("skusToReplace", arrayListOf(params.c))
                        }
                        if (!TextUtils.isEmpty(params.d)) {
                            bundle.putString("oldSkuPurchaseToken", params.d)
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("oldSkuPurchaseId", null)
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("paymentsPurchaseParams", null)
                        }
                        // The pending-purchases key is added only when both client flags are true.
                        if (pendingPurchasesEnabled && pendingPurchasesSupported) {
                            bundle.putBoolean("enablePendingPurchases", true)
                        }
                        val skuDetailsTokens = ArrayList<String>()
                        val offerIdTokens = ArrayList<String>()
                        val offerIds = ArrayList<String>()
                        val offerTypes = ArrayList<Int>()
                        var hasOfferIdToken = false
                        var hasOfferId = false
                        var hasOfferType = false
                        // Each offer list gets exactly one entry per item, empty or 0 when absent,
                        // so positions stay aligned with `skuDetailsList`. The `has*` flags record
                        // whether any entry carries a value. Example: two items where only the
                        // second has `offer_id` "x" produce `["", "x"]`.
                        for (details in skuDetailsList) {
                            val detailsJson = JSONObject(details.originalJson)
                            if (detailsJson.optString("skuDetailsToken").isNotEmpty()) {
                                skuDetailsTokens.add(detailsJson.optString("skuDetailsToken"))
                            }
                            var offerIdToken = ""
                            try {
                                offerIdToken = JSONObject(details.originalJson).optString("offer_id_token")
                            } catch (e: JSONException) {
                                // Malformed json leaves the token empty
                            }
                            val offerId = detailsJson.optString("offer_id")
                            val offerType = detailsJson.optInt("offer_type")
                            offerIdTokens.add(offerIdToken)
                            hasOfferIdToken = hasOfferIdToken or !TextUtils.isEmpty(offerIdToken)
                            offerIds.add(offerId)
                            hasOfferId = hasOfferId or !TextUtils.isEmpty(offerId)
                            offerTypes.add(offerType)
                            hasOfferType = hasOfferType or (offerType != 0)
                        }
                        // Unlike the offer lists, tokens are added only when non-empty, so this
                        // list can be shorter than the item list.
                        if (skuDetailsTokens.isNotEmpty()) {
                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                        }
                        // Any non-empty offer id token requires `client.n`; without it the whole
                        // launch fails here, before any request is sent.
                        if (hasOfferIdToken) {
                            if (!client.n) {
                                val result = b.b.a.a.s.h
                                client.d.b_4.a_4.d(result, null)
                                return@launch result
                            }
                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                        }
                        if (hasOfferId) {
                            bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds)
                        }
                        if (hasOfferType) {
                            bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes)
                        }
                        // Read from the first item's JSON only; whether it is present also feeds
                        // the `apiVersion` choice below.
                        val hasSkuPackageName: Boolean
                        val skuPackageName = JSONObject(skuDetails.originalJson).optString("packageName")
                        if (!TextUtils.isEmpty(skuPackageName)) {
                            bundle.putString("skuPackageName", skuPackageName)
                            hasSkuPackageName = true
                        } else {
                            hasSkuPackageName = false
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("accountName", null)
                        }
                        // The first item travels separately as `skuDetails`. Items from index 1 on
                        // go into two parallel lists of SKU names and types. Example: three items
                        // give two entries in each list.
                        if (skuDetailsList.size > 1) {
                            val additionalSkus = ArrayList<String>(skuDetailsList.size - 1)
                            val additionalSkuTypes = ArrayList<String>(skuDetailsList.size - 1)
                            for (i in 1 until skuDetailsList.size) {
                                additionalSkus.add(skuDetailsList[i].sku)
                                additionalSkuTypes.add(skuDetailsList[i].type)
                            }
                            bundle.putStringArrayList("additionalSkus", additionalSkus)
                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                        }
                        // A `PROXY_PACKAGE` extra on the hosting activity's intent is forwarded
                        // along with that package's version name. If the package is not installed,
                        // the fixed text "package not found" is sent instead.
                        if (!TextUtils.isEmpty(activity.intent.getStringExtra("PROXY_PACKAGE"))) {
                            val proxyPackage = activity.intent.getStringExtra("PROXY_PACKAGE")
                            bundle.putString("proxyPackage", proxyPackage)
                            try {
                                bundle.putString(
                                    "proxyPackageVersion",
                                    client.e.packageManager.getPackageInfo(proxyPackage!!, 0).versionName
                                )
                            } catch (e: PackageManager.NameNotFoundException) {
                                bundle.putString("proxyPackageVersion", "package not found")
                            }
                        }
                        // The first matching condition wins. Example: `client.o` true with a
                        // package name gives 15. `client.o` false and `client.l` true gives 9.
                        // Both false with `params.h` true gives 7, and otherwise 6.
                        val apiVersion = if (client.o && hasSkuPackageName) 15 else if (client.l) 9 else if (params.h) 7 else 6
                        // The task is handed to `client.d` with a 5000 ms value. Its outcome is
                        // read back only through the returned future.
                        future = client.d(e0_2(client, apiVersion, skuDetails, skuType, params, bundle), 5000L, null)
                    } else {
                        // Without `client.k`, a non-null old SKU picks the `f0` task and otherwise
                        // the `j` task; neither gets the extra bundle.
                        future = if (oldSku != null) client.d(f0(client, params, skuDetails), 5000L, null)
                        else client.d(j(client, skuDetails, skuType), 5000L, null)
                    }
                    // The wait is capped at 5000 ms. A timeout, a cancellation and any other
                    // exception each become a failure result in the catch below.
                    try {
                        val buyBundle = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                        val responseCode = b.f.b.c.e.e.a.d(buyBundle, "BillingClient")
                        val debugMessage = b.f.b.c.e.e.a.e(buyBundle, "BillingClient")
                        // Any nonzero `responseCode` is copied together with `debugMessage` into a
                        // new result object, reported through the same call as the gates and
                        // returned.
                        if (responseCode != 0) {
                            b.f.b.c.e.e.a.b("BillingClient", "Unable to buy item, Error response code: " + responseCode)
                            val result = b.b.a.a.g()
                            result.a = responseCode
                            result.b = debugMessage
                            client.d.b_4.a_4.d(result, null)
                            return@launch result
                        }
                        // On success, the `BUY_INTENT` pending intent from the reply is forwarded
                        // to `ProxyBillingActivity`, which this activity starts. The `!!` assumes
                        // a reply bundle exists whenever the code is 0.
                        val intent = Intent(activity, ProxyBillingActivity::class.java)
                        intent.putExtra("BUY_INTENT", buyBundle!!.getParcelable<PendingIntent>("BUY_INTENT"))
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        // Timeouts and cancellations return `s.m`, and every other exception
                        // returns `s.l`, the same result as the first gate.
                        if (e is TimeoutException || e is CancellationException) {
                            b.f.b.c.e.e.a.b(
                                "BillingClient",
                                "Time out while launching billing flow: ; for sku: " + skusString + "; try to reconnect"
                            )
                            val result = b.b.a.a.s.m
                            client.d.b_4.a_4.d(result, null)
                            return@launch result
                        }
                        b.f.b.c.e.e.a.b(
                            "BillingClient",
                            "Exception while launching billing flow: ; for sku: " + skusString + "; try to reconnect"
                        )
                        val result = b.b.a.a.s.l
                        client.d.b_4.a_4.d(result, null)
                        return@launch result
                    }
                    // Value of the whole block when the purchase screen was started.
                    b.b.a.a.s.k
                }
                // Only logged; the purchase outcome itself arrives later through
                // `purchaseUpdates`.
                Timber.d("launchBillingFlow: BillingResponse " + billingResult.a + " " + billingResult.b)
            }
        }

        // Null messages are skipped, and each non-null one shows a short toast.
        viewModel.errorMessage.observe(this) { msg ->
            if (msg != null) {
                Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * A null token removes every pending callback and message on the view model's handler, which
     * stops any countdown ticks that are still queued.
     */
    override fun releaseResources() {
        viewModel.handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Exactly one card of each pair is visible: the active one for the chosen plan and the
     * inactive one for the others. The watch-ad button shows only for plan 0 and the purchase
     * button only for plans 1 and 2. Example: plan 1 shows the monthly active card, the free-trial
     * and yearly inactive cards, and the purchase button.
     */
    private fun updatePlanButtons(plan: Int) {
        binding.btnFreeTrialActivate.visibility = if (plan == 0) View.VISIBLE else View.INVISIBLE
        binding.btnFreeTrialInactivate.visibility = if (plan == 0) View.INVISIBLE else View.VISIBLE
        binding.btnMonthlyActivate.visibility = if (plan == 1) View.VISIBLE else View.INVISIBLE
        binding.btnMonthlyInactivate.visibility = if (plan == 1) View.INVISIBLE else View.VISIBLE
        binding.btnYearlyActive.visibility = if (plan == 2) View.VISIBLE else View.INVISIBLE
        binding.btnYearlyInactive.visibility = if (plan == 2) View.INVISIBLE else View.VISIBLE
        binding.btnWatchAd.visibility = if (plan == 0) View.VISIBLE else View.INVISIBLE
        binding.btnPurchase.visibility = if (plan == 0) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Rebuilds the VIP flags from a full purchase list. Null leaves the flags unchanged, but an
     * empty list clears both.
     */
    private fun handlePurchases(purchases: List<Purchase>?) {
        Timber.d("handlePurchasedList")
        if (purchases == null) return

        // Collects the SKUs first so that absence can be checked before the per-purchase loop
        // runs.
        val skuList = Array(purchases.size) { purchases[it].sku }

        // A plan missing from the list loses its flag before the loop, so the loop can only set
        // flags for purchases present. Example: only an acknowledged monthly purchase clears
        // yearly and activates monthly.
        if ("monthly_user" !in skuList) {
            Timber.d("handlePurchasedList: disable due to not contain vip monthly")
            UserPrefs.clearMonthlyVip()
        }
        if ("yearly_user" !in skuList) {
            Timber.d("handlePurchasedList: disable due to not contain vip yearly")
            UserPrefs.clearYearlyVip()
        }

        // SKUs other than the two plan SKUs are ignored.
        for (purchase in purchases) {
            if ((purchase.sku == "monthly_user") || (purchase.sku == "yearly_user")) {
                Timber.d("handlePurchasedList: " + purchase.sku)
                val purchaseState = purchase.purchaseState
                // These are the billing library's purchase states: 1 is purchased and 2 is
                // pending. An unacknowledged purchased item is only acknowledged here; its flag is
                // set later in the acknowledgement observer.
                when (purchaseState) {
                    1 -> {
                        Timber.d("handlePurchasedList: " + purchase.sku + " PURCHASED")
                        if (purchase.isAcknowledged) {
                            Timber.d("handlePurchasedList: " + purchase.sku + " isAcknowledged")
                            when (purchase.sku) {
                                "monthly_user" -> UserPrefs.activateMonthlyVip()
                                "yearly_user" -> UserPrefs.activateYearlyVip()
                            }
                        } else {
                            Timber.d("handlePurchasedList: " + purchase.sku + " !isAcknowledged")
                            billingClientLifecycle.acknowledgePurchase(purchase)
                        }
                    }

                    // A pending purchase clears its plan's flag. Other state values change
                    // nothing.
                    2 -> when (purchase.sku) {
                        "monthly_user" -> UserPrefs.clearMonthlyVip()
                        "yearly_user" -> UserPrefs.clearYearlyVip()
                    }
                }
            }
        }
    }

    /**
     * Acts only for VIP users, hiding every plan and purchase control and showing the "using pro"
     * text. Non-VIP users keep whatever visibility the layout or `updatePlanButtons` set.
     */
    private fun refreshProUi() {
        if (UserPrefs.isVip()) {
            binding.tvPayment.visibility = View.INVISIBLE
            binding.layoutCountdown.visibility = View.INVISIBLE
            binding.tvUsingPro.visibility = View.VISIBLE
            binding.btnWatchAd.visibility = View.GONE
            binding.btnPurchase.visibility = View.GONE
            binding.tvUsingPro.text = getString(R.string.using_pro, getString(R.string.app_name))
            binding.btnFreeTrialActivate.visibility = View.GONE
            binding.btnFreeTrialInactivate.visibility = View.GONE
            binding.btnMonthlyInactivate.visibility = View.GONE
            binding.btnMonthlyActivate.visibility = View.GONE
            binding.btnYearlyInactive.visibility = View.GONE
            binding.btnYearlyActive.visibility = View.GONE
            binding.layoutPaymentExplain.visibility = View.GONE
        }
    }

    /**
     * Views are matched by identity against the binding. The active and inactive card of a plan
     * select the same plan, so a tap on either keeps `selectedPlan` and the buttons in step.
     */
    override fun onClick(view: View) {
        if (view === binding!!.btnBack) {
            dismiss()
        } else if (view === binding!!.btnFreeTrialActivate || view === binding!!.btnFreeTrialInactivate) {
            updatePlanButtons(0)
            selectedPlan = 0
        } else if (view === binding!!.btnMonthlyActivate || view === binding!!.btnMonthlyInactivate) {
            updatePlanButtons(1)
            selectedPlan = 1
        } else if (view === binding!!.btnYearlyActive || view === binding!!.btnYearlyInactive) {
            updatePlanButtons(2)
            selectedPlan = 2
        } else if (view === binding!!.btnWatchAd) {
            // The rewarded ad is requested only when `AdConfig` reports a connection; otherwise a
            // connection-failure dialog is shown.
            if (!AdConfig.isConnected) {
                FailedConnectDialog().show(childFragmentManager, FailedConnectDialog::class.simpleName)
            } else {
                val activity = requireActivity()
                // The prompt dialog opens while the ad is loading and is dismissed when the ad is
                // ready or fails. Dismissal is skipped after state is saved, for the same reason
                // as in `showPromptDialog`.
                val rewardAdLoader = RewardAdLoader(activity, object : RewardCallback {
                    override fun onRewardLoaded() {
                        // No-op
                    }

                    override fun onRewardReady() {
                        if (!isStateSaved) promptDialog?.dismiss()
                    }

                    override fun onRewardFailed() {
                        if (!isStateSaved) promptDialog?.dismiss()
                    }

                    // Earning the reward starts the trial in `UserPrefs` and restarts the view
                    // model countdown, which updates the countdown views through the observers.
                    override fun onRewarded(rewardItem: RewardItem?) {
                        UserPrefs.startTrial()
                        viewModel.startTrialCountdown()
                    }

                    override fun onRewardLoading() {
                        showPromptDialog()
                    }

                    // Closing the ad without a reward only shows a toast; no trial starts.
                    override fun onRewardClosed(isReward: Boolean) {
                        if (!isReward) Toast.makeText(requireContext(), getString(R.string.msg_please_watch_ads), Toast.LENGTH_SHORT).show()
                    }
                })
                rewardAdLoader.loadAd()
            }
        } else if (view === binding!!.btnPurchase) {
            // With a connection, plan 0 does nothing here because its action is the ad button.
            // Plans 1 and 2 ask the view model to start a purchase, which comes back through
            // `purchaseParams`.
            val isNetworkAvailable = AdConfig.isConnected
            if (isNetworkAvailable) {
                when (selectedPlan) {
                    1 -> viewModel.launchPurchase("monthly_user")
                    2 -> viewModel.launchPurchase("yearly_user")
                }
            } else {
                FailedConnectDialog().show(childFragmentManager, FailedConnectDialog::class.simpleName)
            }
        } else if (view === binding!!.tvAlreadyPurchase) {
            // The flag is set before the query so that an empty result triggers the not-found
            // toast in the `purchasesResult` observer.
            restoreRequested = true
            App.getInstance().billingClientLifecycle.queryPurchases()
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
