/*
 * Holds the views of an editing screen: a back button, a preview card with a StyledPlayerView and
 * play/pause and stop controls, a timeline card with trim start and end handles and fade in and
 * out buttons, a file name field, format and quality spinners, and start, end, duration and status
 * labels. The class only exposes these as final fields, so playback, spinner contents and the time
 * labels are all handled by code that uses this binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class VideoEditorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final CardView cardPreview;

  @NonNull
  public final ConstraintLayout layoutControls;

  @NonNull
  public final AppCompatImageView ivPlayPause;

  @NonNull
  public final AppCompatImageView ivStop;

  @NonNull
  public final CardView cardTimeline;

  @NonNull
  public final AppCompatEditText etFileName;

  @NonNull
  public final FrameLayout frameOverlay;

  @NonNull
  public final AppCompatImageView ivTrimStart;

  @NonNull
  public final AppCompatImageView ivTrimEnd;

  @NonNull
  public final AppCompatImageView ivFadeIn;

  @NonNull
  public final AppCompatImageView ivFadeOut;

  /**
   * The view only displays a player; nothing here creates, attaches or releases one.
   */
  @NonNull
  public final StyledPlayerView playerView;

  /**
   * Neither spinner gets an adapter here, so each shows nothing until one is set.
   */
  @NonNull
  public final AppCompatSpinner spinnerFormat;

  @NonNull
  public final AppCompatSpinner spinnerQuality;

  /**
   * tvStart and tvEnd are filled from the constructor's textStart and textEnd arguments, so they
   * are passed under those names and read back under these.
   */
  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final AppCompatTextView tvEnd;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Many neighbouring parameters share a type, such as the four trim and fade image views and the
   * text views, so a shifted argument still compiles; positions must match the declaration
   * exactly.
   */
  public VideoEditorBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivBack,
      @NonNull CardView cardPreview, @NonNull ConstraintLayout layoutControls,
      @NonNull AppCompatImageView ivPlayPause, @NonNull AppCompatImageView ivStop,
      @NonNull CardView cardSettings, @NonNull CardView cardTimeline,
      @NonNull AppCompatEditText etFileName, @NonNull FrameLayout frameOverlay,
      @NonNull AppCompatImageView ivTrimStart, @NonNull AppCompatImageView ivTrimEnd,
      @NonNull AppCompatImageView ivFadeIn, @NonNull AppCompatImageView ivFadeOut,
      @NonNull LinearLayoutCompat layoutTimeInfo, @NonNull LinearLayoutCompat layoutTimeFade,
      @NonNull StyledPlayerView playerView, @NonNull AppCompatSpinner spinnerFormat,
      @NonNull AppCompatSpinner spinnerQuality, @NonNull AppCompatTextView textInputName,
      @NonNull AppCompatTextView textStart, @NonNull AppCompatTextView textEnd,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView textTimeFade,
      @NonNull AppCompatTextView textFadeIn, @NonNull AppCompatTextView textFadeOut,
      @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.cardPreview = cardPreview;
    this.layoutControls = layoutControls;
    this.ivPlayPause = ivPlayPause;
    this.ivStop = ivStop;
    this.cardTimeline = cardTimeline;
    this.etFileName = etFileName;
    this.frameOverlay = frameOverlay;
    this.ivTrimStart = ivTrimStart;
    this.ivTrimEnd = ivTrimEnd;
    this.ivFadeIn = ivFadeIn;
    this.ivFadeOut = ivFadeOut;
    this.playerView = playerView;
    this.spinnerFormat = spinnerFormat;
    this.spinnerQuality = spinnerQuality;
    this.tvStart = textStart;
    this.tvEnd = textEnd;
    this.tvDuration = tvDuration;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
