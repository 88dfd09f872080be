/*
 * Passes every view unchanged to the merge result binding it extends, then keeps two of them again
 * under other names. Code written for the cut's screen reads root and progressBar, while code
 * shared with the merge screen reads the inherited fields. Both names refer to the same view
 * objects passed to the constructor.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import cjh.WaveProgressBarlibrary.WaveProgressBar;

/** The cut's save screen: the views of the merge result screen, with the names the cut's screen reads. */
public final class ExportBinding extends SaveMergeAudioBinding {
    /**
     * Same object as the rootView argument handed to super.
     */
    public final LinearLayoutCompat root;
    /**
     * Same object as the waterWaveProgress argument. It is typed as WaveProgressBar, not as the
     * platform ProgressBar passed as progressBarLoading.
     */
    public final WaveProgressBar progressBar;

    public ExportBinding(LinearLayoutCompat rootView, ConstraintLayout actionBar, AppCompatImageView btnBack,
            LinearLayoutCompat btnDelete, AppCompatImageView btnHome, AppCompatImageView btnPlayPause,
            LinearLayoutCompat btnSetRingtone, LinearLayoutCompat btnShare, AppCompatImageView ivProgress,
            ConstraintLayout layoutContents, LinearLayoutCompat layoutLoading, FrameLayout layoutNativeAds,
            FrameLayout layoutProgress, ProgressBar progressBarLoading, SeekBar seekBar, AppCompatTextView tvEndTime,
            AppCompatTextView tvExportProgress, AppCompatTextView tvFileName, AppCompatTextView tvStartTime,
            AppCompatTextView tvStorageLocation, AppCompatTextView tvStorageLocationLabel,
            WaveProgressBar waterWaveProgress) {
        super(rootView, actionBar, btnBack, btnDelete, btnHome, btnPlayPause, btnSetRingtone, btnShare, ivProgress,
                layoutContents, layoutLoading, layoutNativeAds, layoutProgress, progressBarLoading, seekBar, tvEndTime,
                tvExportProgress, tvFileName, tvStartTime, tvStorageLocation, tvStorageLocationLabel, waterWaveProgress);
        this.root = rootView;
        this.progressBar = waterWaveProgress;
    }
}
