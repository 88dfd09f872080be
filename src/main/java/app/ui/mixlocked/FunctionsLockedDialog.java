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
import app.settings.UserPrefs;
import app.ui.base.BaseBindingDialogFragment;
import app.ui.binding.CardGridBinding;

import com.mp3cutter.mixaudio.musiceditor.R;

import y.n.c.l;
import y.n.c.o;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionsLockedDialog extends BaseBindingDialogFragment<CardGridBinding> implements View.OnClickListener, RewardCallback {

    /**
     * Created on the first loading callback and reused after that. It stays null if no loading
     * callback has run.
     */
    public SettingsAdDialog adDialog;
    /**
     * Stays empty until initArguments sets it.
     */
    public String audioName = "";

    @Override
    public CardGridBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // This uses the same lookup chain as the other dialogs: seven views in fixed order, with
        // the first missing one named in the exception.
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

    @Override
    public void initArguments(Bundle bundle) {
        audioName = String.valueOf(k_2 != null ? k_2.getString("audio_name") : null);
    }

    @Override
    public void initViews() {
        AppCompatTextView appCompatTextView = getBinding().tvEffectName;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvEffectName");
        // Shows audioName through the R.string.music_genres format, or an empty name if
        // initArguments has not set it.
        appCompatTextView.setText(P(R.string.music_genres, audioName));
    }

    @Override
    public void initListeners() {
        // All three buttons share this fragment's onClick, which tells them apart by comparing the
        // clicked view.
        getBinding().btnCancel.setOnClickListener(this);
        getBinding().btnWatchAd.setOnClickListener(this);
        getBinding().btnProVersion.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Views other than the three buttons fall through with no effect.
        if (Intrinsics.areEqual(view, getBinding().btnCancel)) {
            W0(false, false);
        } else if (Intrinsics.areEqual(view, getBinding().btnWatchAd)) {
            // Every tap makes a new RewardAdLoader, which reports back to this fragment through
            // RewardCallback.
            o activity = this.H0();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            (new RewardAdLoader(activity, this)).loadAd();
        } else if (Intrinsics.areEqual(view, getBinding().btnProVersion)) {
            // W0 runs on this dialog before the UpgradeDialog is created and passed to Z0 with the
            // tag "UpgradeProDialog".
            W0(false, false);
            (new UpgradeDialog()).Z0(F(), "UpgradeProDialog");
        }
    }

    @Override
    public void onRewardLoading() {
        // Skipped while s0 is set; otherwise the same adDialog instance is reused across loads.
        if (!s0) {
            if (adDialog == null) {
                adDialog = new SettingsAdDialog();
            }
            l adDialog = this.adDialog;
            if (adDialog != null) {
                adDialog.Z0(this.u(), SettingsAdDialog.class.getName());
            }
        }
    }

    @Override
    public void onRewardReady() {
        if (!s0) {
            l adDialog = this.adDialog;
            if (adDialog != null) {
                adDialog.W0(false, false);
            }
        }
    }

    @Override
    public void onRewarded(b.f.b.c.a.f0.a rewardItem) {
        Intrinsics.checkNotNullParameter(rewardItem, "rewardItem");
        // The trial starts only from this callback; closing the ad does not start it.
        UserPrefs.startTrial();
    }

    @Override
    public void onRewardClosed(boolean shown) {
        // When shown is false, this dialog gets no W0 call, only a toast with
        // R.string.msg_please_watch_ads.
        if (shown) {
            W0(false, false);
        } else {
            Toast.makeText(J0(), O(R.string.msg_please_watch_ads), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRewardFailed() {
        // The toast appears even while s0 is set; only the adDialog step depends on s0.
        Toast.makeText(J0(), O(R.string.can_not_load_ad), Toast.LENGTH_SHORT).show();
        if (!s0) {
            l adDialog = this.adDialog;
            if (adDialog != null) {
                adDialog.W0(false, false);
            }
        }
    }

    /**
     * Nothing to do here; onRewardLoading and onRewardReady handle the loading and ready states.
     */
    @Override
    public void onRewardLoaded() {
    }
}
