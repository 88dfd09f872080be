/*
 * Shows a dialog listing the audio names passed in its arguments, with buttons to cancel, open the
 * upgrade dialog, or watch a rewarded ad. initArguments stores the names, and initViews, which
 * needs them, feeds them to FeatureLockAdapter. Watching an ad hands this dialog to RewardAdLoader
 * as its callback. Loading shows a SettingsAdDialog, and ready or failed hides it. A reward starts
 * a trial through UserPrefs, and closing after a reward dismisses this dialog.
 */
package app.ui.mixlocked

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ads.SettingsAdDialog
import app.ads.reward.RewardAdLoader
import app.ads.reward.RewardCallback
import app.settings.UserPrefs
import app.ui.base.BaseBindingDialogFragment
import app.ui.binding.CardListBinding
import com.google.android.gms.ads.rewarded.RewardItem
import com.mp3cutter.mixaudio.musiceditor.R

class MixLockedDialog :
    BaseBindingDialogFragment<CardListBinding>(),
    View.OnClickListener,
    RewardCallback {
    var adapter: FeatureLockAdapter? = null
    var audioNames: ArrayList<String>? = null
    var adDialog: SettingsAdDialog? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CardListBinding {
        val view = inflater.inflate(R.layout.dialog_mix_locked, container, false)
        // Tracks the id of the first required view that is missing
        var missingId = R.id.btn_cancel
        // Example: with btn_cancel and btn_pro_version present but btn_watch_ad absent, missingId
        // is R.id.btn_watch_ad when the checks stop, and the exception names it.
        val cardOne = view.findViewById<CardView>(R.id.btn_cancel)
        if (cardOne != null) {
            missingId = R.id.btn_pro_version
            val cardTwo = view.findViewById<CardView>(R.id.btn_pro_version)
            if (cardTwo != null) {
                missingId = R.id.btn_watch_ad
                val cardThree = view.findViewById<CardView>(R.id.btn_watch_ad)
                if (cardThree != null) {
                    missingId = R.id.layout_free_one_hour
                    val freeOneHourLayout =
                        view.findViewById<LinearLayoutCompat>(R.id.layout_free_one_hour)
                    if (freeOneHourLayout != null) {
                        missingId = R.id.layout_loading_ads
                        val loadingAdsLayout =
                            view.findViewById<LinearLayoutCompat>(R.id.layout_loading_ads)
                        if (loadingAdsLayout != null) {
                            missingId = R.id.rvSoundName
                            val recyclerView = view.findViewById<RecyclerView>(R.id.rvSoundName)
                            if (recyclerView != null) {
                                // The root must be a FrameLayout; cardOne, cardTwo and cardThree
                                // are the cancel, pro-version and watch-ad buttons that onClick
                                // matches.
                                return CardListBinding(
                                    view as FrameLayout,
                                    cardOne,
                                    cardTwo,
                                    cardThree,
                                    freeOneHourLayout,
                                    loadingAdsLayout,
                                    recyclerView
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initArguments(bundle: Bundle?) {
        (arguments?.getStringArrayList("audio_names") as ArrayList<String>).also {
            audioNames = it
        }
    }

    override fun initViews() {
        // Without names, neither the adapter nor the list content is set.
        audioNames?.let {
            adapter = FeatureLockAdapter(it)
            binding.recyclerView.adapter = adapter
        }
    }

    override fun initListeners() {
        binding.cardOne.setOnClickListener(this)
        binding.cardThree.setOnClickListener(this)
        binding.cardTwo.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Matches the clicked view against the three bound cards; any other view does nothing.
        when (v) {
            binding.cardOne -> {
                dismiss()
            }

            binding.cardThree -> {
                requireActivity().run {
                    // Inside run, this is the activity; the dialog itself is passed as the
                    // callback.
                    RewardAdLoader(this, callback = this@MixLockedDialog).loadAd()
                }
            }

            binding.cardTwo -> {
                dismiss()
                UpgradeDialog().show(parentFragmentManager, "UpgradeProDialog")
            }
        }
    }

    override fun onRewardLoading() {
        if (!isStateSaved) {
            // One SettingsAdDialog is created lazily and reused for later loads.
            if (adDialog == null) {
                adDialog = SettingsAdDialog()
            }
            adDialog?.show(childFragmentManager, SettingsAdDialog::class.java.name)
        }
    }

    override fun onRewardLoaded() {

    }

    /**
     * Hides the loading dialog once the ad is ready, unless state is already saved.
     */
    override fun onRewardReady() {
        if (!isStateSaved) {
            adDialog?.dismiss()
        }
    }

    override fun onRewardFailed() {
        // The toast appears even after state is saved; only the dismissal is guarded.
        Toast.makeText(
            requireContext(),
            getString(R.string.can_not_load_ad),
            Toast.LENGTH_SHORT
        ).show()

        if (!isStateSaved) {
            adDialog?.dismiss()
        }
    }

    override fun onRewardClosed(rewarded: Boolean) {
        // Only an ad closed after granting a reward closes this dialog; otherwise the user is
        // asked to watch it.
        if (rewarded) {
            dismiss()
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.msg_please_watch_ads),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onRewarded(rewardItem: RewardItem) {
        // Granting the trial is kept apart from closing, which onRewardClosed handles.
        UserPrefs.startTrial()
    }


}
