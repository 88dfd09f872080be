/*
 * Holds the views of a video player screen: a VideoView, play and fullscreen buttons, a SeekBar
 * with current and total time labels, title and info texts, and top, bottom and seek containers
 * with start, end and center frames, under a LinearLayoutCompat root. Nothing here links the
 * SeekBar to the VideoView, so callers update progress and the time texts themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat layoutTop;

  @NonNull
  public final AppCompatImageView ivPlay;

  /**
   * Typed as the framework LinearLayout, unlike the LinearLayoutCompat containers, so helpers
   * written for LinearLayoutCompat do not apply to it.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final AppCompatImageView ivFullscreen;

  @NonNull
  public final LinearLayoutCompat layoutSeek;

  @NonNull
  public final FrameLayout frameStart;

  @NonNull
  public final FrameLayout frameEnd;

  @NonNull
  public final FrameLayout frameCenter;

  /**
   * Progress runs from 0 to the bar's max, which is not set here; with the default max of 100, a
   * 50 s position in a 200 s video must be scaled to 25, or max must be set to the duration.
   */
  @NonNull
  public final SeekBar seekProgress;

  @NonNull
  public final AppCompatTextView tvCurrent;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final VideoView videoView;

  /**
   * frameStart, frameEnd and frameCenter share the FrameLayout type, so their argument order must
   * follow the declaration exactly.
   */
  public VideoPlayerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat layoutTop, @NonNull AppCompatImageView ivPlay,
      @NonNull LinearLayout layoutBottom, @NonNull AppCompatImageView ivFullscreen,
      @NonNull LinearLayoutCompat layoutSeek, @NonNull AppCompatImageView ivRight,
      @NonNull FrameLayout frameStart, @NonNull FrameLayout frameEnd,
      @NonNull ConstraintLayout layoutLeft, @NonNull FrameLayout frameCenter,
      @NonNull SeekBar seekProgress, @NonNull AppCompatTextView tvCurrent,
      @NonNull AppCompatTextView tvTotal, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvHeader,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.ivPlay = ivPlay;
    this.layoutBottom = layoutBottom;
    this.ivFullscreen = ivFullscreen;
    this.layoutSeek = layoutSeek;
    this.frameStart = frameStart;
    this.frameEnd = frameEnd;
    this.frameCenter = frameCenter;
    this.seekProgress = seekProgress;
    this.tvCurrent = tvCurrent;
    this.tvTotal = tvTotal;
    this.tvTitle = tvTitle;
    this.tvInfo = tvInfo;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
