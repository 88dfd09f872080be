package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes three card buttons, two rows, the effect name and the VIP badge.
 */
public final class CardGridBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final CardView btnCancel;
    public final CardView btnProVersion;
    public final CardView btnWatchAd;
    public final LinearLayoutCompat layoutFreeOneHour;
    public final LinearLayoutCompat layoutLoadingAds;
    public final AppCompatTextView tvEffectName;
    public final AppCompatImageView tvVip;

    public CardGridBinding(FrameLayout rootView, CardView btnCancel, CardView btnProVersion, CardView btnWatchAd, LinearLayoutCompat layoutFreeOneHour, LinearLayoutCompat layoutLoadingAds, AppCompatTextView tvEffectName, AppCompatImageView tvVip) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnProVersion = btnProVersion;
        this.btnWatchAd = btnWatchAd;
        this.layoutFreeOneHour = layoutFreeOneHour;
        this.layoutLoadingAds = layoutLoadingAds;
        this.tvEffectName = tvEffectName;
        this.tvVip = tvVip;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
