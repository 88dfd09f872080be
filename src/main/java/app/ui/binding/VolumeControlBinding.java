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
 * Volume panel holder combining two BubbleSeekBar channels with a VolumeSeekBarHor control; ranges
 * and listeners are set by callers, not here.
 */
public final class VolumeControlBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final CardView cardVolume;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatImageView ivMute;

  @NonNull
  public final AppCompatImageView ivMax;

  @NonNull
  public final BubbleSeekBar seekBarLeft;

  @NonNull
  public final BubbleSeekBar seekBarRight;

  @NonNull
  public final VolumeSeekBarHor seekBarVolume;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvRight;

  /**
   * Left and right pairs share types at every step, so swapping seekBarLeft with seekBarRight or
   * tvLeft with tvRight compiles and mirrors the channels; no check runs here.
   */
  public VolumeControlBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull CardView cardVolume, @NonNull AppCompatImageView ivLeft,
      @NonNull AppCompatImageView ivRight, @NonNull AppCompatImageView ivMute,
      @NonNull AppCompatImageView ivMax, @NonNull BubbleSeekBar seekBarLeft,
      @NonNull BubbleSeekBar seekBarRight, @NonNull VolumeSeekBarHor seekBarVolume,
      @NonNull AppCompatTextView tvTitleLeft, @NonNull AppCompatTextView tvLeft,
      @NonNull AppCompatTextView tvTitleRight, @NonNull AppCompatTextView tvRight,
      @NonNull AppCompatTextView tvTitleVolume, @NonNull AppCompatTextView tvVolume) {
    this.rootView = rootView;
    this.divider = divider;
    this.cardVolume = cardVolume;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivMute = ivMute;
    this.ivMax = ivMax;
    this.seekBarLeft = seekBarLeft;
    this.seekBarRight = seekBarRight;
    this.seekBarVolume = seekBarVolume;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
