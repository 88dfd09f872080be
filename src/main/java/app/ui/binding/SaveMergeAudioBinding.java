/*
 * Gives typed access to the views of R.layout.fragment_save_merge_audio: playback controls, action
 * buttons, progress and loading views, file and storage text, and a WaveProgressBar under a
 * LinearLayoutCompat root. The static inflate builds the tree, optionally adds it to a parent, and
 * looks up twenty-one required children by ID in a fixed order. If all are found, it passes them
 * to the constructor, which copies most of them into public final fields. If any is absent,
 * control breaks out of the labeled block, and inflate throws a NullPointerException naming that
 * ID. getRoot returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cjh.WaveProgressBarlibrary.WaveProgressBar;

import com.mp3cutter.mixaudio.musiceditor.R;

public class SaveMergeAudioBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final LinearLayoutCompat btnDelete;

  @NonNull
  public final AppCompatImageView btnHome;

  @NonNull
  public final AppCompatImageView btnPlayPause;

  @NonNull
  public final LinearLayoutCompat btnSetRingtone;

  @NonNull
  public final LinearLayoutCompat btnShare;

  @NonNull
  public final ConstraintLayout layoutContents;

  @NonNull
  public final LinearLayoutCompat layoutLoading;

  @NonNull
  public final FrameLayout layoutNativeAds;

  @NonNull
  public final FrameLayout layoutProgress;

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
  public final WaveProgressBar waterWaveProgress;

  /**
   * Takes the root and the twenty-one children in the same order that inflate looks them up.
   * actionBar, ivProgress and tvStorageLocationLabel must exist for inflate to succeed, yet no
   * field holds them, so this binding gives no handle to them.
   */
  public SaveMergeAudioBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout actionBar, @NonNull AppCompatImageView btnBack,
      @NonNull LinearLayoutCompat btnDelete, @NonNull AppCompatImageView btnHome,
      @NonNull AppCompatImageView btnPlayPause, @NonNull LinearLayoutCompat btnSetRingtone,
      @NonNull LinearLayoutCompat btnShare, @NonNull AppCompatImageView ivProgress,
      @NonNull ConstraintLayout layoutContents, @NonNull LinearLayoutCompat layoutLoading,
      @NonNull FrameLayout layoutNativeAds, @NonNull FrameLayout layoutProgress,
      @NonNull ProgressBar progressBarLoading, @NonNull SeekBar seekBar,
      @NonNull AppCompatTextView tvEndTime, @NonNull AppCompatTextView tvExportProgress,
      @NonNull AppCompatTextView tvFileName, @NonNull AppCompatTextView tvStartTime,
      @NonNull AppCompatTextView tvStorageLocation,
      @NonNull AppCompatTextView tvStorageLocationLabel,
      @NonNull WaveProgressBar waterWaveProgress) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnHome = btnHome;
    this.btnPlayPause = btnPlayPause;
    this.btnSetRingtone = btnSetRingtone;
    this.btnShare = btnShare;
    this.layoutContents = layoutContents;
    this.layoutLoading = layoutLoading;
    this.layoutNativeAds = layoutNativeAds;
    this.layoutProgress = layoutProgress;
    this.progressBarLoading = progressBarLoading;
    this.seekBar = seekBar;
    this.tvEndTime = tvEndTime;
    this.tvExportProgress = tvExportProgress;
    this.tvFileName = tvFileName;
    this.tvStartTime = tvStartTime;
    this.tvStorageLocation = tvStorageLocation;
    this.waterWaveProgress = waterWaveProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns a binding only when every required child exists. parent may be null only when
   * attachToParent is false.
   */
  @NonNull
  public static SaveMergeAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout parameters built for that
    // parent type without being added to it; the add happens below only when requested.
    View rootView = inflater.inflate(R.layout.fragment_save_merge_audio, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException. The root
    // is added before any child lookup, so if a required child is missing, the exception below is
    // thrown while the root is already inside parent.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    // Success returns from inside the block, so the code after it runs only after a break. id is
    // set before each lookup so that it still names the failed view. For example, if btn_home is
    // absent, id holds R.id.btn_home when control reaches the message.
    missingId: {
      id = R.id.actionBar;
      ConstraintLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      LinearLayoutCompat btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_home;
      AppCompatImageView btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      AppCompatImageView btnPlayPause = rootView.findViewById(id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btn_set_ringtone;
      LinearLayoutCompat btnSetRingtone = rootView.findViewById(id);
      if (btnSetRingtone == null) {
        break missingId;
      }

      id = R.id.btn_share;
      LinearLayoutCompat btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      // ivProgress is checked like the others, so the layout must contain it even though it only
      // reaches the constructor.
      id = R.id.ivProgress;
      AppCompatImageView ivProgress = rootView.findViewById(id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.layoutContents;
      ConstraintLayout layoutContents = rootView.findViewById(id);
      if (layoutContents == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      LinearLayoutCompat layoutLoading = rootView.findViewById(id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layoutNativeAds;
      FrameLayout layoutNativeAds = rootView.findViewById(id);
      if (layoutNativeAds == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      FrameLayout layoutProgress = rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = rootView.findViewById(id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvExportProgress;
      AppCompatTextView tvExportProgress = rootView.findViewById(id);
      if (tvExportProgress == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      AppCompatTextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_storage_location;
      AppCompatTextView tvStorageLocation = rootView.findViewById(id);
      if (tvStorageLocation == null) {
        break missingId;
      }

      // The storage label must also be present, or inflate fails here even though the binding
      // exposes no field for it.
      id = R.id.tv_storage_location_label;
      AppCompatTextView tvStorageLocationLabel = rootView.findViewById(id);
      if (tvStorageLocationLabel == null) {
        break missingId;
      }

      id = R.id.waterWaveProgress;
      WaveProgressBar waterWaveProgress = rootView.findViewById(id);
      if (waterWaveProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a
      // LinearLayoutCompat. The arguments follow the lookup order, which matches the constructor's
      // parameters position for position.
      return new SaveMergeAudioBinding((LinearLayoutCompat) rootView, actionBar, btnBack, btnDelete,
          btnHome, btnPlayPause, btnSetRingtone, btnShare, ivProgress, layoutContents,
          layoutLoading, layoutNativeAds, layoutProgress, progressBarLoading, seekBar, tvEndTime,
          tvExportProgress, tvFileName, tvStartTime, tvStorageLocation, tvStorageLocationLabel,
          waterWaveProgress);
    }
    // getResourceName returns the ID in package:type/entry form, ending in id/ and the entry name.
    // It throws Resources.NotFoundException if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates to the caller of inflate, so no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
