/*
 * Keeps views that a caller has already looked up, so the save screen can reach its export
 * progress and the saved file's player and actions through fields. Each field is final and is set
 * once by the constructor from the matching argument, and getRoot returns the outer linear layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cjh.WaveProgressBarlibrary.WaveProgressBar;

/**
 * Views of R.layout.fragment_save_speed_change, looked up by SaveSpeedChangeFragment: the export
 * progress, then the saved file's player and actions. The action bar, the progress frame and the
 * storage label are accepted but not stored.
 */
public final class PlayerBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final LinearLayoutCompat btnDelete;

  @NonNull
  public final AppCompatImageView btnHome;

  @NonNull
  public final AppCompatImageView btnPlayPause;

  @NonNull
  public final AppCompatImageView btnSavedBack;

  @NonNull
  public final LinearLayoutCompat btnSetRingtone;

  @NonNull
  public final LinearLayoutCompat btnShare;

  @NonNull
  public final AppCompatImageView ivProgress;

  @NonNull
  public final ConstraintLayout layoutContents;

  @NonNull
  public final LinearLayoutCompat layoutLoading;

  @NonNull
  public final FrameLayout layoutNativeAds;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvExportProgress;

  @NonNull
  public final AppCompatTextView tvFileName;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvStorageLocation;

  @NonNull
  public final WaveProgressBar exportProgressBar;

  /**
   * Arguments are positional, and the three views that are not stored (actionBar, layoutProgress,
   * tvStorageLocationLabel) sit among them, so a caller must still pass every view in its exact
   * slot even though those three are dropped.
   */
  public PlayerBinding(@NonNull LinearLayoutCompat root, @NonNull ConstraintLayout actionBar,
      @NonNull LinearLayoutCompat btnDelete, @NonNull AppCompatImageView btnHome,
      @NonNull AppCompatImageView btnPlayPause, @NonNull AppCompatImageView btnSavedBack,
      @NonNull LinearLayoutCompat btnSetRingtone, @NonNull LinearLayoutCompat btnShare,
      @NonNull AppCompatImageView ivProgress, @NonNull ConstraintLayout layoutContents,
      @NonNull LinearLayoutCompat layoutLoading, @NonNull FrameLayout layoutNativeAds,
      @NonNull FrameLayout layoutProgress, @NonNull ProgressBar progressBarLoading,
      @NonNull SeekBar seekBar, @NonNull AppCompatTextView tvEndTime,
      @NonNull AppCompatTextView tvExportProgress, @NonNull AppCompatTextView tvFileName,
      @NonNull AppCompatTextView tvStartTime, @NonNull AppCompatTextView tvStorageLocation,
      @NonNull AppCompatTextView tvStorageLocationLabel, @NonNull WaveProgressBar waterWaveProgress) {
    this.root = root;
    this.btnDelete = btnDelete;
    this.btnHome = btnHome;
    this.btnPlayPause = btnPlayPause;
    this.btnSavedBack = btnSavedBack;
    this.btnSetRingtone = btnSetRingtone;
    this.btnShare = btnShare;
    this.ivProgress = ivProgress;
    this.layoutContents = layoutContents;
    this.layoutLoading = layoutLoading;
    this.layoutNativeAds = layoutNativeAds;
    this.progressBarLoading = progressBarLoading;
    this.seekBar = seekBar;
    this.tvEndTime = tvEndTime;
    this.tvExportProgress = tvExportProgress;
    this.tvFileName = tvFileName;
    this.tvStartTime = tvStartTime;
    this.tvStorageLocation = tvStorageLocation;
    // The wave progress view arrives as waterWaveProgress but is stored as exportProgressBar, and
    // code must use that name to reach it.
    this.exportProgressBar = waterWaveProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the first constructor argument, the whole layout tree, not a section such as
    // layoutContents or layoutLoading.
    return root;
  }
}
