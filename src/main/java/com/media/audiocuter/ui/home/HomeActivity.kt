/*
 * Hosts the home screen and wires it to storage permissions, media loading and subscription state.
 * On first creation it adds a HomeFragment whose callback asks for read and write storage with
 * code 101. A grant posts a PlaceholderHolder on the default EventBus, and a denial shows
 * PermissionExplainDialog. bindObservers chains view model loads: audio and video lists feed
 * folder and category loads, and each folder emission reloads the user's own cut, merge and mix
 * lists. It also registers the app-wide BillingClientLifecycle as a lifecycle observer and maps
 * "monthly_user" and "yearly_user" purchase results onto UserPrefs flags.
 */
package com.media.audiocuter.ui.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseActivity
import app.audio.editor.databinding.ActivityHomeBinding
import app.settings.UserPrefs
import app.audio.home.Callback
import app.audio.home.HomeFragment
import app.audio.home.HomeViewModel
import app.audio.home.PlaceholderHolder
import app.ui.permission.PermissionExplainDialog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.media.audiocuter.App
import com.media.audiocuter.billing.BillingClientLifecycle
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class HomeActivity : BaseActivity<ViewBinding>() {
    companion object {
        const val NO_FLAGS = 0

        @JvmStatic
        fun createIntent(context: Context) = Intent(context, HomeActivity::class.java)
    }

    val homeViewModel by viewModels<HomeViewModel>()

    /**
     * Assigned in bindObservers, so it must not be read before that runs; handlePurchasesResult
     * only runs from an observer registered after the assignment.
     */
    lateinit var billingClientLifecycle: BillingClientLifecycle

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 101 is the storage permission request made for the home fragment
        if ((requestCode == 101)) {
            // An empty grantResults, as when the request is interrupted, shows the dialog. Only
            // index 0, the READ permission, decides the outcome.
            if ((grantResults.isNotEmpty() && grantResults[0] == PERMISSION_GRANTED)) {
                EventBus.getDefault().post(PlaceholderHolder())
            } else {
                PermissionExplainDialog().show(supportFragmentManager, PermissionExplainDialog::class.java.name)
            }
        }
    }

    override fun createBinding() = ActivityHomeBinding.inflate(layoutInflater)

    override fun setupFragments(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the existing fragment, so adding one here
        // only when there is no saved state avoids stacking a second HomeFragment.
        if ((savedInstanceState == null)) {
            with(supportFragmentManager.beginTransaction()) {
                // The binding is typed as ViewBinding in the base class, so it is cast back to the
                // ActivityHomeBinding that createBinding returns.
                add((binding as ActivityHomeBinding).rootHomeActivity.id, HomeFragment().apply {
                    permissionListener = object : Callback {
                        override fun onComplete() {
                            this@HomeActivity.requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 101)
                        }
                    }
                })
                commit()
            }
        }
    }

    override fun bindObservers() {
        // Taken from the App instance before any billing observer is attached, since those
        // observers and acknowledgePurchase both use this field.
        billingClientLifecycle = (application as App).billingClientLifecycle
        lifecycle.addObserver(billingClientLifecycle)

        homeViewModel.audios.observe(this) { list ->
            list?.let {
                homeViewModel.loadAlbums(it)
                homeViewModel.loadArtists(it)
                homeViewModel.loadAudioFolders(it)
                homeViewModel.loadOtherAudios(it)
            }
        }

        homeViewModel.videos.observe(this) { list ->
            list?.let {
                homeViewModel.loadVideoFolders(it)
            }
        }

        // The emitted value is ignored, so every audioFolders emission, null included, reruns all
        // five loads.
        homeViewModel.audioFolders.observe(this) {
            homeViewModel.loadMyCutAudios()
            homeViewModel.loadMyMergeAudios()
            homeViewModel.loadMyMixAudios()
            homeViewModel.loadMyMoreAudios()
            homeViewModel.loadMyVideoToAudios()
        }

        homeViewModel.videoFolders.observe(this) {
            homeViewModel.loadMyCutVideos()
            homeViewModel.loadMyMergeVideos()
        }

        billingClientLifecycle.purchasesResult.observe(this) {
            it?.apply {
                handlePurchasesResult(it)
            }
        }

        billingClientLifecycle.acknowledgeResult.observe(this) {
            Timber.d("acknowledgePurchase observe: ${it?.first?.sku} ${it?.second?.responseCode}")
            // The value pairs a purchase with its billing result. For example, a "yearly_user"
            // pair whose response code is not OK clears the yearly flag, and a null pair matches
            // no branch and changes nothing.
            if (it != null && it.second?.responseCode == BillingClient.BillingResponseCode.OK) {
                Timber.d("acknowledgePurchase observe: ${it.first.sku} BillingResponseCode.OK")
                when (it.first.sku) {
                    "monthly_user" -> UserPrefs.activateMonthlyVip()
                    "yearly_user" -> UserPrefs.activateYearlyVip()
                }
            } else {
                when (it?.first?.sku) {
                    "monthly_user" -> UserPrefs.clearMonthlyVip()
                    "yearly_user" -> UserPrefs.clearYearlyVip()
                }
            }
        }
    }

    /**
     * Starts by clearing the flag of any subscription SKU missing from the list, so an empty list
     * clears both. Each remaining purchase then clears, activates or awaits acknowledgement. For
     * example, a lone unacknowledged PURCHASED "monthly_user" clears yearly, leaves monthly as it
     * was and requests acknowledgement. The acknowledgeResult observer then sets the flag once the
     * response is OK.
     */
    private fun handlePurchasesResult(result: List<Purchase>) {
        Timber.d("handlePurchasesResult")
        val skuList = result.map { it.sku }
        if (!skuList.contains("monthly_user")) {
            Timber.d("handlePurchasesResult: disable due to not contain vip monthly")
            UserPrefs.clearMonthlyVip()
        }
        if (!skuList.contains("yearly_user")) {
            Timber.d("handlePurchasesResult: disable due to not contain vip yearly")
            UserPrefs.clearYearlyVip()
        }
        result.forEach {
            // Purchases with any other SKU are skipped and leave UserPrefs untouched.
            if ((it.sku == "monthly_user" || it.sku == "yearly_user")) {
                if ((it.purchaseState != Purchase.PurchaseState.PURCHASED)) {
                    when (it.sku) {
                        "monthly_user" -> {
                            UserPrefs.clearMonthlyVip()
                        }
                        "yearly_user" -> {
                            UserPrefs.clearYearlyVip()
                        }
                    }
                } else {
                    Timber.d("handlePurchasesResult: ${it.sku} PURCHASED")
                    if (it.isAcknowledged) {
                        Timber.d("handlePurchasesResult: ${it.sku} isAcknowledged")
                        when (it.sku) {
                            "monthly_user" -> {
                                UserPrefs.activateMonthlyVip()
                            }
                            "yearly_user" -> {
                                UserPrefs.activateYearlyVip()
                            }
                        }
                    } else {
                        Timber.d("handlePurchasesResult: ${it.sku} !isAcknowledged")
                        // No flag is set here; activation waits for the acknowledgement result to
                        // arrive through acknowledgeResult.
                        billingClientLifecycle.acknowledgePurchase(it)
                    }
                }
            }
        }
    }
}
