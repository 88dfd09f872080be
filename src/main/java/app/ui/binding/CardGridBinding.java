package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

/**
 * Exposes three CardViews and the effect name label.
 */
public final class CardGridBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final CardView btnCancel;

    public final CardView btnProVersion;

    public final CardView btnWatchAd;

    public final AppCompatTextView tvEffectName;

    /**
     * btnCancel, btnProVersion and btnWatchAd are positional CardView arguments. Their order here, not their
     * names, decides which field each one lands in.
     */
    public CardGridBinding(FrameLayout rootView, CardView btnCancel,
            CardView btnProVersion, CardView btnWatchAd,
            LinearLayoutCompat llT1, LinearLayoutCompat llT2,
            AppCompatTextView tvEffectName, AppCompatImageView tvRand) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnProVersion = btnProVersion;
        this.btnWatchAd = btnWatchAd;
        this.tvEffectName = tvEffectName;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
