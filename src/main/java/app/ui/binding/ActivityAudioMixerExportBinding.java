/*
 * Binding for the mix export screen: inflate builds the layout with no parent, and the private
 * constructor looks up each view by id from that root once, so the screen reads fields instead of
 * calling findViewById; getRoot returns the root for setContentView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cjh.WaveProgressBarlibrary.WaveProgressBar;

import com.mp3cutter.mixaudio.musiceditor.R;

/**
 * Binding for R.layout.activity_audio_mixer_export: the export progress, then the saved mix with
 * its player and actions.
 */
public final class ActivityAudioMixerExportBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, as are delete, done, ringtone and share, so any view class in the layout
   * fits these ids.
   */
  @NonNull
  public final View btnBack;

  @NonNull
  public final View btnDelete;

  @NonNull
  public final View btnDone;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final View btnRingtone;

  @NonNull
  public final View btnShare;

  @NonNull
  public final ImageView ivThumbnail;

  /**
   * Typed as ViewGroup, so either container may be any layout class.
   */
  @NonNull
  public final ViewGroup layoutContents;

  @NonNull
  public final ViewGroup layoutLoading;

  @NonNull
  public final FrameLayout layoutNativeAds;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvExportProgress;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStorageLocation;

  @NonNull
  public final WaveProgressBar waveProgressBar;

  private ActivityAudioMixerExportBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.btnBack = rootView.findViewById(R.id.btn_back);
    this.btnDelete = rootView.findViewById(R.id.btn_delete);
    this.btnDone = rootView.findViewById(R.id.btn_done);
    this.btnHome = rootView.findViewById(R.id.btn_home);
    this.btnPlayPause = rootView.findViewById(R.id.btn_play_pause);
    this.btnRingtone = rootView.findViewById(R.id.btn_ringtone);
    this.btnShare = rootView.findViewById(R.id.btn_share);
    this.ivThumbnail = rootView.findViewById(R.id.iv_thumbnail);
    this.layoutContents = rootView.findViewById(R.id.layout_contents);
    this.layoutLoading = rootView.findViewById(R.id.layout_loading);
    this.layoutNativeAds = rootView.findViewById(R.id.layout_native_ads);
    this.progressBarLoading = rootView.findViewById(R.id.progress_bar_loading);
    this.seekBar = rootView.findViewById(R.id.seek_bar);
    this.tvEndTime = rootView.findViewById(R.id.tv_end_time);
    this.tvExportProgress = rootView.findViewById(R.id.tv_export_progress);
    this.tvFileName = rootView.findViewById(R.id.tv_file_name);
    this.tvStartTime = rootView.findViewById(R.id.tv_start_time);
    this.tvStorageLocation = rootView.findViewById(R.id.tv_storage_location);
    this.waveProgressBar = rootView.findViewById(R.id.wave_progress_bar);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioMixerExportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach returns the layout's root itself, unattached, ready to become
    // the screen's content.
    return new ActivityAudioMixerExportBinding(
        inflater.inflate(R.layout.activity_audio_mixer_export, null, false));
  }
}
