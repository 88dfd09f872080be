/*
 * Gathers every view of the upgrade dialog into one holder of final fields, so the dialog's code
 * can reach each plan card, action, icon and text by name. The constructor copies each argument
 * straight into the field of the same name, and getRoot returns the outer linear layout. Nothing
 * here inflates a layout or finds views, so whoever builds the binding must look up every view
 * first.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of dialog_upgrade_pro: the plans, their buttons, the trial countdown and the payment texts.
 */
public final class UpgradeProBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final AppCompatImageView btnBack;
    /**
     * Each plan is stored as a pair of separate card fields. The yearly pair is named
     * Active/Inactive while the trial and monthly pairs use Activate/Inactivate, so code must use
     * these exact names.
     */
    public final CardView btnFreeTrialActivate;
    public final CardView btnFreeTrialInactivate;
    public final CardView btnMonthlyActivate;
    public final CardView btnMonthlyInactivate;
    /**
     * The purchase and watch-ad actions are text views, not Buttons, so their clicks depend only
     * on the listeners the dialog sets on them.
     */
    public final AppCompatTextView btnPurchase;
    public final AppCompatTextView btnWatchAd;
    public final CardView btnYearlyActive;
    public final CardView btnYearlyInactive;
    public final AppCompatImageView ivCutAudio;
    public final AppCompatImageView ivMixAudio;
    public final AppCompatImageView ivRemoveAds;
    public final AppCompatImageView ivUpgrade;
    public final ConstraintLayout layoutContents;
    public final ConstraintLayout layoutCountdown;
    public final LinearLayoutCompat layoutPaymentExplain;
    public final AppCompatTextView tvAlreadyPurchase;
    public final AppCompatTextView tvDes;
    public final AppCompatTextView tvFreeTrial;
    public final AppCompatTextView tvFreeTrialInactivate;
    public final AppCompatTextView tvGooglePolicy;
    public final AppCompatTextView tvMonthly;
    public final AppCompatTextView tvMonthlyInactivate;
    public final AppCompatTextView tvPayment;
    public final AppCompatTextView tvUsingPro;
    /**
     * The countdown text and layoutCountdown are separate fields, and nothing in the binding ties
     * their visibility or content together.
     */
    public final AppCompatTextView tvVipTrialCountdown;
    public final AppCompatTextView tvYearlyActive;
    public final AppCompatTextView tvYearlyInactivate;
    /**
     * Guideline is an invisible ConstraintLayout helper, so these two fields matter only for
     * moving constraint positions at runtime, for example with setGuidelinePercent.
     */
    public final Guideline verticalGuideline1;
    public final Guideline verticalGuideline2;
    public final View viewCenter;

    /**
     * There are thirty-two positional parameters, and many share a type (CardView,
     * AppCompatTextView), so swapping two of them still compiles; callers must follow the field
     * order exactly.
     */
    public UpgradeProBinding(LinearLayoutCompat rootView,
            AppCompatImageView btnBack,
            CardView btnFreeTrialActivate,
            CardView btnFreeTrialInactivate,
            CardView btnMonthlyActivate,
            CardView btnMonthlyInactivate,
            AppCompatTextView btnPurchase,
            AppCompatTextView btnWatchAd,
            CardView btnYearlyActive,
            CardView btnYearlyInactive,
            AppCompatImageView ivCutAudio,
            AppCompatImageView ivMixAudio,
            AppCompatImageView ivRemoveAds,
            AppCompatImageView ivUpgrade,
            ConstraintLayout layoutContents,
            ConstraintLayout layoutCountdown,
            LinearLayoutCompat layoutPaymentExplain,
            AppCompatTextView tvAlreadyPurchase,
            AppCompatTextView tvDes,
            AppCompatTextView tvFreeTrial,
            AppCompatTextView tvFreeTrialInactivate,
            AppCompatTextView tvGooglePolicy,
            AppCompatTextView tvMonthly,
            AppCompatTextView tvMonthlyInactivate,
            AppCompatTextView tvPayment,
            AppCompatTextView tvUsingPro,
            AppCompatTextView tvVipTrialCountdown,
            AppCompatTextView tvYearlyActive,
            AppCompatTextView tvYearlyInactivate,
            Guideline verticalGuideline1,
            Guideline verticalGuideline2,
            View viewCenter) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnFreeTrialActivate = btnFreeTrialActivate;
        this.btnFreeTrialInactivate = btnFreeTrialInactivate;
        this.btnMonthlyActivate = btnMonthlyActivate;
        this.btnMonthlyInactivate = btnMonthlyInactivate;
        this.btnPurchase = btnPurchase;
        this.btnWatchAd = btnWatchAd;
        this.btnYearlyActive = btnYearlyActive;
        this.btnYearlyInactive = btnYearlyInactive;
        this.ivCutAudio = ivCutAudio;
        this.ivMixAudio = ivMixAudio;
        this.ivRemoveAds = ivRemoveAds;
        this.ivUpgrade = ivUpgrade;
        this.layoutContents = layoutContents;
        this.layoutCountdown = layoutCountdown;
        this.layoutPaymentExplain = layoutPaymentExplain;
        this.tvAlreadyPurchase = tvAlreadyPurchase;
        this.tvDes = tvDes;
        this.tvFreeTrial = tvFreeTrial;
        this.tvFreeTrialInactivate = tvFreeTrialInactivate;
        this.tvGooglePolicy = tvGooglePolicy;
        this.tvMonthly = tvMonthly;
        this.tvMonthlyInactivate = tvMonthlyInactivate;
        this.tvPayment = tvPayment;
        this.tvUsingPro = tvUsingPro;
        this.tvVipTrialCountdown = tvVipTrialCountdown;
        this.tvYearlyActive = tvYearlyActive;
        this.tvYearlyInactivate = tvYearlyInactivate;
        this.verticalGuideline1 = verticalGuideline1;
        this.verticalGuideline2 = verticalGuideline2;
        this.viewCenter = viewCenter;
    }

    @Override
    public View getRoot() {
        // Returns the outer linear layout, the first constructor argument.
        return rootView;
    }
}
