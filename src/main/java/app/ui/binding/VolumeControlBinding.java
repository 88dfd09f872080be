package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.media.audiocuter.view.volume.VolumeSeekBarHor;
import com.xw.repo.BubbleSeekBar;

/**
 * Fade and volume panel holder: two BubbleSeekBar fades and a VolumeSeekBarHor volume; ranges
 * and listeners are set by callers, not here.
 */
public final class VolumeControlBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View btnCancel;

  @NonNull
  public final CardView btnConfirm;

  @NonNull
  public final AppCompatImageView cbFadeIn;

  @NonNull
  public final AppCompatImageView cbFadeOut;

  @NonNull
  public final AppCompatImageView ivFadeIn;

  @NonNull
  public final AppCompatImageView ivFadeOut;

  @NonNull
  public final BubbleSeekBar sbFadeIn;

  @NonNull
  public final BubbleSeekBar sbFadeOut;

  @NonNull
  public final VolumeSeekBarHor sbVolume;

  @NonNull
  public final AppCompatTextView tvFadeIn;

  @NonNull
  public final AppCompatTextView tvFadeOut;

  /**
   * Left and right pairs share types at every step, so swapping sbFadeIn with sbFadeOut or
   * tvFadeIn with tvFadeOut compiles and mirrors the channels; no check runs here.
   */
  public VolumeControlBinding(@NonNull FrameLayout rootView, @NonNull View btnCancel,
      @NonNull CardView btnConfirm, @NonNull AppCompatImageView cbFadeIn,
      @NonNull AppCompatImageView cbFadeOut, @NonNull AppCompatImageView ivFadeIn,
      @NonNull AppCompatImageView ivFadeOut, @NonNull BubbleSeekBar sbFadeIn,
      @NonNull BubbleSeekBar sbFadeOut, @NonNull VolumeSeekBarHor sbVolume,
      @NonNull AppCompatTextView tvTitleLeft, @NonNull AppCompatTextView tvFadeIn,
      @NonNull AppCompatTextView tvTitleRight, @NonNull AppCompatTextView tvFadeOut,
      @NonNull AppCompatTextView tvTitleVolume, @NonNull AppCompatTextView tvVolume) {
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
    this.tvFadeIn = tvFadeIn;
    this.tvFadeOut = tvFadeOut;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
