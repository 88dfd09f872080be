/*
 * Turns each export progress value into UI: it hides the loading spinner, shows the percentage
 * label, drives the water-wave view and rewrites the label text. The value is unboxed, so it must
 * be a non-null Float.
 */
package app.result;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.binding.SaveMergeAudioBinding;

import com.mp3cutter.mixaudio.musiceditor.R;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ExportProgressObserver<T> implements Observer<Object> {


    @Override
    public final void onChanged(Object obj) {
        Float progress = (Float)obj;
        SaveMergeAudioBinding binding = owner.binding;
        Intrinsics.checkNotNull(binding);
        ProgressBar progressBarLoading = binding.progressBarLoading;
        Intrinsics.checkNotNullExpressionValue(progressBarLoading, "binding.progressBarLoading");
        // 8 is View.GONE; the spinner gives way once a progress value arrives.
        progressBarLoading.setVisibility(8);

        binding = owner.binding;
        Intrinsics.checkNotNull(binding);
        TextView tvExportProgress = binding.tvExportProgress;
        Intrinsics.checkNotNullExpressionValue(tvExportProgress, "binding.tvExportProgress");
        // 0 is View.VISIBLE.
        tvExportProgress.setVisibility(0);

        binding = owner.binding;
        Intrinsics.checkNotNull(binding);
        // The float is truncated, not rounded: 42.9 sets the wave to 42.
        binding.waterWaveProgress.setProgress((int)(progress).floatValue());

        binding = owner.binding;
        Intrinsics.checkNotNull(binding);
        tvExportProgress = binding.tvExportProgress;
        Intrinsics.checkNotNullExpressionValue(tvExportProgress, "binding.tvExportProgress");

        // The same truncated number fills the export_progress string, so 42.9 is passed as the
        // argument "42".
        tvExportProgress.setText(
                owner.getString(
                        R.string.export_progress,
                        String.valueOf((int)(progress).floatValue())
                )
        );
    }


    public ExportProgressObserver(ResultFragment fragment) {
        this.owner = fragment;
    }

    public final ResultFragment owner;
}
