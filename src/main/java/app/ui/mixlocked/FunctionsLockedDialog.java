/*
 * Dialog shown for a locked feature; it names the feature from the audio_name argument and offers
 * three choices. Cancel dismisses it, Pro dismisses it and opens UpgradeDialog, and Watch ad
 * starts a RewardAdLoader with this dialog as its RewardCallback. The callbacks then show a
 * SettingsAdDialog as a child while the ad loads and close it when the ad is ready or fails. They
 * also start a trial through UserPrefs when the reward is earned and close this dialog once the ad
 * has been shown. adDialog is the state these callbacks share.
 */
package app.ui.mixlocked;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import app.ads.SettingsAdDialog;
import app.ads.reward.RewardAdLoader;
import app.ads.reward.RewardCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import app.settings.UserPrefs;
import app.ui.base.BaseBindingDialogFragment;
import app.ui.binding.CardGridBinding;

import com.mp3cutter.mixaudio.musiceditor.R;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionsLockedDialog extends BaseBindingDialogFragment<CardGridBinding> implements View.OnClickListener, RewardCallback {

    /**
     * Created on the first onRewardLoading; the ready and failed callbacks dismiss it only when it
     * exists and the state is not saved.
     */
    public SettingsAdDialog adDialog;
    /**
     * Empty until initArguments runs; initViews formats it into the music_genres string.
     */
    public String audioName = "";

    @Override
    public CardGridBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_functions_locked, container, false);
        // id of the view that is checked last, reported if it is missing
        int missingId = R.id.btn_cancel;
        CardView btnCancel = (CardView) view.findViewById(R.id.btn_cancel);
        if (btnCancel != null) {
            missingId = R.id.btn_pro_version;
            CardView btnProVersion = (CardView) view.findViewById(R.id.btn_pro_version);
            if (btnProVersion != null) {
                missingId = R.id.btn_watch_ad;
                CardView btnWatchAd = (CardView) view.findViewById(R.id.btn_watch_ad);
                if (btnWatchAd != null) {
                    // Example: if layout_free_one_hour is missing after the three buttons were
                    // found, missingId now names layout_free_one_hour and the exception carries
                    // that resource name.
                    missingId = R.id.layout_free_one_hour;
                    LinearLayoutCompat layoutFreeOneHour = (LinearLayoutCompat) view.findViewById(R.id.layout_free_one_hour);
                    if (layoutFreeOneHour != null) {
                        missingId = R.id.layout_loading_ads;
                        LinearLayoutCompat layoutLoadingAds = (LinearLayoutCompat) view.findViewById(R.id.layout_loading_ads);
                        if (layoutLoadingAds != null) {
                            missingId = R.id.tv_effect_name;
                            AppCompatTextView tvEffectName = (AppCompatTextView) view.findViewById(R.id.tv_effect_name);
                            if (tvEffectName != null) {
                                missingId = R.id.tv_vip;
                                AppCompatImageView tvVip = (AppCompatImageView) view.findViewById(R.id.tv_vip);
                                if (tvVip != null) {
                                    CardGridBinding inflate = new CardGridBinding((FrameLayout) view, btnCancel,
                                            btnProVersion, btnWatchAd, layoutFreeOneHour, layoutLoadingAds,
                                            tvEffectName, tvVip);
                                    Intrinsics.checkNotNullExpressionValue(inflate, "DialogFunctionsLockedBin…flater, container, false)");
                                    return inflate;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Reads the audio_name entry from getArguments(), not from the bundle parameter, so the text
     * comes from the arguments set on this fragment.
     */
    @Override
    public void initArguments(Bundle bundle) {
        audioName = String.valueOf(getArguments() != null ? getArguments().getString("audio_name") : null);
    }

    @Override
    public void initViews() {
        AppCompatTextView appCompatTextView = getBinding().tvEffectName;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvEffectName");
        appCompatTextView.setText(getString(R.string.music_genres, audioName));
    }

    /**
     * All three buttons share this dialog as listener; onClick tells them apart by comparing the
     * clicked view with the binding's fields.
     */
    @Override
    public void initListeners() {
        getBinding().btnCancel.setOnClickListener(this);
        getBinding().btnWatchAd.setOnClickListener(this);
        getBinding().btnProVersion.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        // A view that matches none of the three fields is ignored.
        if (Intrinsics.areEqual(view, getBinding().btnCancel)) {
            dismiss();
        } else if (Intrinsics.areEqual(view, getBinding().btnWatchAd)) {
            // requireActivity throws if the dialog is no longer attached; each tap builds a new
            // loader and calls loadAd on it.
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            (new RewardAdLoader(activity, this)).loadAd();
        } else if (Intrinsics.areEqual(view, getBinding().btnProVersion)) {
            // The dialog is dismissed before the UpgradeDialog is created and shown with the
            // tag "UpgradeProDialog".
            dismiss();
            (new UpgradeDialog()).show(getParentFragmentManager(), "UpgradeProDialog");
        }
    }

    @Override
    public void onRewardLoading() {
        // Skipped while the state is saved; otherwise the same adDialog instance is reused across loads.
        if (!isStateSaved()) {
            if (adDialog == null) {
                adDialog = new SettingsAdDialog();
            }
            DialogFragment adDialog = this.adDialog;
            if (adDialog != null) {
                // The child fragment manager ties the loading dialog to this dialog, and the tag
                // is the SettingsAdDialog class name.
                adDialog.show(getChildFragmentManager(), SettingsAdDialog.class.getName());
            }
        }
    }

    /**
     * Closes the loading dialog once the ad can be shown; as in onRewardLoading, the step is
     * skipped while the state is saved.
     */
    @Override
    public void onRewardReady() {
        if (!isStateSaved()) {
            DialogFragment adDialog = this.adDialog;
            if (adDialog != null) {
                adDialog.dismiss();
            }
        }
    }

    /**
     * Starts the trial in UserPrefs when the reward is earned; closing this dialog is left to
     * onRewardClosed.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        Intrinsics.checkNotNullParameter(rewardItem, "rewardItem");
        UserPrefs.startTrial();
    }

    @Override
    public void onRewardClosed(boolean shown) {
        // When shown is false, this dialog is not dismissed, only a toast with
        // R.string.msg_please_watch_ads.
        if (shown) {
            dismiss();
        } else {
            Toast.makeText(requireContext(), getString(R.string.msg_please_watch_ads), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRewardFailed() {
        // The toast appears even while the state is saved; only the adDialog step depends on the saved state.
        Toast.makeText(requireContext(), getString(R.string.can_not_load_ad), Toast.LENGTH_SHORT).show();
        if (!isStateSaved()) {
            DialogFragment adDialog = this.adDialog;
            if (adDialog != null) {
                adDialog.dismiss();
            }
        }
    }

    /**
     * Left empty; the loading dialog is closed from onRewardReady or onRewardFailed.
     */
    @Override
    public void onRewardLoaded() {
    }
}
