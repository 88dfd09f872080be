/*
 * Holds the video to audio export and result views in public final fields set once by the
 * constructor, with getRoot returning the layout stored as root. The parameter list matches
 * ExportBinding's in order and type, differing only in the first name, so the same sequence of
 * views fits either constructor. This class keeps its own fields instead of extending the merge
 * result binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cjh.WaveProgressBarlibrary.WaveProgressBar;

/**
 * Views of fragment_video_to_audio, the export and result screen of video to audio, in the order
 * VideoToAudioFragment looks them up.
 */
public final class FragmentVideoToAudioBinding implements ViewBinding {
    /**
     * Named root rather than rootView, and getRoot returns this field.
     */
    public final LinearLayoutCompat root;
    public final AppCompatImageView btnBack;
    public final LinearLayoutCompat btnDelete;
    public final AppCompatImageView btnHome;
    public final AppCompatImageView btnPlayPause;
    public final LinearLayoutCompat btnSetRingtone;
    public final LinearLayoutCompat btnShare;
    public final ConstraintLayout layoutContents;
    public final LinearLayoutCompat layoutLoading;
    public final FrameLayout layoutNativeAds;
    public final ProgressBar progressBarLoading;
    public final SeekBar seekBar;
    public final AppCompatTextView tvEndTime;
    public final AppCompatTextView tvExportProgress;
    public final AppCompatTextView tvFileName;
    public final AppCompatTextView tvStartTime;
    public final AppCompatTextView tvStorageLocation;
    /**
     * A WaveProgressBar, distinct from the platform progressBarLoading, so the two have different
     * APIs for showing progress.
     */
    public final WaveProgressBar waterWaveProgress;

    /**
     * Parameters follow alphabetical order after root. The run of text views from tvEndTime to
     * tvStorageLocationLabel shares one type, so a swap compiles and only shows on screen.
     */
    public FragmentVideoToAudioBinding(LinearLayoutCompat root, ConstraintLayout actionBar,
            AppCompatImageView btnBack, LinearLayoutCompat btnDelete, AppCompatImageView btnHome,
            AppCompatImageView btnPlayPause, LinearLayoutCompat btnSetRingtone, LinearLayoutCompat btnShare,
            AppCompatImageView ivProgress, ConstraintLayout layoutContents, LinearLayoutCompat layoutLoading,
            FrameLayout layoutNativeAds, FrameLayout layoutProgress, ProgressBar progressBarLoading,
            SeekBar seekBar, AppCompatTextView tvEndTime, AppCompatTextView tvExportProgress,
            AppCompatTextView tvFileName, AppCompatTextView tvStartTime, AppCompatTextView tvStorageLocation,
            AppCompatTextView tvStorageLocationLabel, WaveProgressBar waterWaveProgress) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnDelete = btnDelete;
        this.btnHome = btnHome;
        this.btnPlayPause = btnPlayPause;
        this.btnSetRingtone = btnSetRingtone;
        this.btnShare = btnShare;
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
        this.waterWaveProgress = waterWaveProgress;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
