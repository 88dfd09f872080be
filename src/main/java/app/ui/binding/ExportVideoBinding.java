/*
 * Stores the views of the video export screen in public final fields, set once by the constructor
 * from views the caller has found, and returns the outer linear layout from getRoot. The fields
 * cover both states of the screen. Progress views include waterWaveProgress and tvExportProgress,
 * and the result views sit under layoutSaved with the player, the seek bar and the time labels.
 * Which state is visible is not decided here, and no field changes after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cjh.WaveProgressBarlibrary.WaveProgressBar;

/**
 * Views of a video export screen: the progress while the video is written, then the saved video
 * with its player, file details and share and delete buttons.
 */
public final class ExportVideoBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final LinearLayoutCompat btnDelete;
    public final AppCompatImageView btnHome;
    /**
     * btnPlayPause is a plain LinearLayout, unlike the LinearLayoutCompat of btnDelete and
     * btnShare, so these buttons share no common type below View.
     */
    public final LinearLayout btnPlayPause;
    public final AppCompatImageView btnSavedBack;
    public final LinearLayoutCompat btnShare;
    public final AppCompatImageView ivProgress;
    public final LinearLayoutCompat layoutLoading;
    public final FrameLayout layoutNativeAds;
    public final ConstraintLayout layoutSaved;
    public final ProgressBar progressBarLoading;
    public final SeekBar seekBar;
    public final AppCompatTextView tvEndTime;
    public final AppCompatTextView tvExportProgress;
    public final AppCompatTextView tvFileName;
    public final AppCompatTextView tvStartTime;
    public final AppCompatTextView tvStorageLocation;
    /**
     * videoView is the platform VideoView. seekBar and the two time labels are separate views, and
     * nothing in this class links them to its playback position.
     */
    public final VideoView videoView;
    public final WaveProgressBar waterWaveProgress;

    /**
     * Arguments follow the alphabetical order of their names after rootView. Several neighbours
     * share a type, such as the image views and the run of text views from tvEndTime to
     * tvStorageLocationLabel, so a swapped pair compiles and fails only on screen.
     */
    public ExportVideoBinding(LinearLayoutCompat rootView, LinearLayoutCompat btnDelete,
            AppCompatImageView btnHome, LinearLayout btnPlayPause, AppCompatImageView btnSavedBack,
            LinearLayoutCompat btnShare, AppCompatImageView ivPlayPause, AppCompatImageView ivProgress,
            FrameLayout layoutHeader, LinearLayoutCompat layoutLoading, FrameLayout layoutNativeAds,
            FrameLayout layoutProgress, ConstraintLayout layoutSaved, FrameLayout playerView,
            ProgressBar progressBarLoading, SeekBar seekBar, AppCompatTextView tvEndTime,
            AppCompatTextView tvExportProgress, AppCompatTextView tvFileName, AppCompatTextView tvStartTime,
            AppCompatTextView tvStorageLocation, AppCompatTextView tvStorageLocationLabel, VideoView videoView,
            WaveProgressBar waterWaveProgress) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnHome = btnHome;
        this.btnPlayPause = btnPlayPause;
        this.btnSavedBack = btnSavedBack;
        this.btnShare = btnShare;
        this.ivProgress = ivProgress;
        this.layoutLoading = layoutLoading;
        this.layoutNativeAds = layoutNativeAds;
        this.layoutSaved = layoutSaved;
        this.progressBarLoading = progressBarLoading;
        this.seekBar = seekBar;
        this.tvEndTime = tvEndTime;
        this.tvExportProgress = tvExportProgress;
        this.tvFileName = tvFileName;
        this.tvStartTime = tvStartTime;
        this.tvStorageLocation = tvStorageLocation;
        this.videoView = videoView;
        this.waterWaveProgress = waterWaveProgress;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
