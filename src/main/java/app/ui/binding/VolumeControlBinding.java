package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import com.media.audiocuter.view.volume.VolumeSeekBarHor;
import com.xw.repo.BubbleSeekBar;
import androidx.viewbinding.ViewBinding;

/**
 * Fade and volume panel holder: two BubbleSeekBar fades and a VolumeSeekBarHor volume; ranges and
 * listeners are set by callers, not here.
 */
public final class VolumeControlBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final View btnCancel;
    public final CardView btnConfirm;
    public final AppCompatImageView cbFadeIn;
    public final AppCompatImageView cbFadeOut;
    public final AppCompatImageView ivFadeIn;
    public final AppCompatImageView ivFadeOut;
    public final BubbleSeekBar sbFadeIn;
    public final BubbleSeekBar sbFadeOut;
    public final VolumeSeekBarHor sbVolume;
    public final AppCompatTextView tvCancel;
    public final AppCompatTextView tvFadeIn;
    public final AppCompatTextView tvFadeInLabel;
    public final AppCompatTextView tvFadeOut;
    public final AppCompatTextView tvFadeOutLabel;
    public final AppCompatTextView tvVolume;

    public VolumeControlBinding(FrameLayout rootView, View btnCancel, CardView btnConfirm, AppCompatImageView cbFadeIn, AppCompatImageView cbFadeOut, AppCompatImageView ivFadeIn, AppCompatImageView ivFadeOut, BubbleSeekBar sbFadeIn, BubbleSeekBar sbFadeOut, VolumeSeekBarHor sbVolume, AppCompatTextView tvCancel, AppCompatTextView tvFadeIn, AppCompatTextView tvFadeInLabel, AppCompatTextView tvFadeOut, AppCompatTextView tvFadeOutLabel, AppCompatTextView tvVolume) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.cbFadeIn = cbFadeIn;
        this.cbFadeOut = cbFadeOut;
        this.ivFadeIn = ivFadeIn;
        this.ivFadeOut = ivFadeOut;
        this.sbFadeIn = sbFadeIn;
        this.sbFadeOut = sbFadeOut;
        this.sbVolume = sbVolume;
        this.tvCancel = tvCancel;
        this.tvFadeIn = tvFadeIn;
        this.tvFadeInLabel = tvFadeInLabel;
        this.tvFadeOut = tvFadeOut;
        this.tvFadeOutLabel = tvFadeOutLabel;
        this.tvVolume = tvVolume;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
