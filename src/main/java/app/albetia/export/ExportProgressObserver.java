/*
 * Shows export progress from a Float LiveData. Every update hides the indeterminate loading bar,
 * shows the progress label, and writes the value to both the progress bar and a formatted string
 * resource.
 */
package app.albetia.export;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.mp3cutter.mixaudio.musiceditor.R;

import androidx.lifecycle.Observer;

public final class ExportProgressObserver<T> implements Observer<Float> {
    public final SaveCutFragment exportFragment;

    public ExportProgressObserver(SaveCutFragment exportFragment) {
        this.exportFragment = exportFragment;
    }

    @Override
    public void onChanged(Float progress) {
        ProgressBar progressBarLoading = exportFragment.binding.progressBarLoading;
        Intrinsics.checkNotNullExpressionValue(progressBarLoading, "binding.progressBarLoading");
        // These visibility switches repeat on every update; only the first value actually swaps
        // the spinner for the numeric label.
        progressBarLoading.setVisibility(View.GONE);
        TextView tvExportProgress = exportFragment.binding.tvExportProgress;
        Intrinsics.checkNotNullExpressionValue(tvExportProgress, "binding.tvExportProgress");
        tvExportProgress.setVisibility(View.VISIBLE);
        // intValue truncates toward zero, so a progress of 42.9 sets both the bar and the label to
        // 42.
        exportFragment.binding.progressBar.setProgress(progress.intValue());
        exportFragment.binding.tvExportProgress
                .setText(exportFragment
                        .getString(R.string.export_progress, String.valueOf(progress.intValue())));
    }
}
