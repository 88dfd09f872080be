package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.xw.repo.BubbleSeekBar;

/**
 * Views of dialog_fade_in_out_config, in the order FadeInOutDialog looks them up.
 */
public final class DialogFadeInOutConfigBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final View btnCancel;
    public final CardView btnConfirm;
    public final AppCompatImageView cbFadeIn;
    public final AppCompatImageView cbFadeOut;
    public final AppCompatImageView ivFadeIn;
    public final AppCompatImageView ivFadeOut;
    public final BubbleSeekBar sbFadeIn;
    public final BubbleSeekBar sbFadeOut;
    public final AppCompatTextView tvFadeError;
    public final AppCompatTextView tvFadeIn;
    public final AppCompatTextView tvFadeOut;

    public DialogFadeInOutConfigBinding(FrameLayout rootView, View btnCancel, CardView btnConfirm,
            AppCompatImageView cbFadeIn, AppCompatImageView cbFadeOut, AppCompatImageView ivFadeIn,
            AppCompatImageView ivFadeOut, BubbleSeekBar sbFadeIn, BubbleSeekBar sbFadeOut,
            AppCompatTextView tvCancel, AppCompatTextView tvFadeError, AppCompatTextView tvFadeIn,
            AppCompatTextView tvFadeInLabel, AppCompatTextView tvFadeOut, AppCompatTextView tvFadeOutLabel) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.cbFadeIn = cbFadeIn;
        this.cbFadeOut = cbFadeOut;
        this.ivFadeIn = ivFadeIn;
        this.ivFadeOut = ivFadeOut;
        this.sbFadeIn = sbFadeIn;
        this.sbFadeOut = sbFadeOut;
        this.tvFadeError = tvFadeError;
        this.tvFadeIn = tvFadeIn;
        this.tvFadeOut = tvFadeOut;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
