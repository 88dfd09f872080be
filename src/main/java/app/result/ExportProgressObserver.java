package app.result;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.binding.SaveMergeAudioBinding;

import com.mp3cutter.mixaudio.musiceditor.R;

import y.q.s;

/**
 * Every update hides the spinner and shows the percentage text. Values must be non-null Floats and
 * are cut toward zero for both the wave and the text, so 42.9 shows 42.
 */
public final class ExportProgressObserver<T> implements s {


    @Override
    public final void a(Object obj) {
        Float progress = (Float)obj;
        SaveMergeAudioBinding binding = owner.binding;
        b0.k.b.g.c(binding);
        ProgressBar progressBarLoading = binding.progressBarLoading;
        b0.k.b.g.d(progressBarLoading, "binding.progressBarLoading");
        progressBarLoading.setVisibility(8);

        binding = owner.binding;
        b0.k.b.g.c(binding);
        TextView tvExportProgress = binding.tvExportProgress;
        b0.k.b.g.d(tvExportProgress, "binding.tvExportProgress");
        tvExportProgress.setVisibility(0);

        binding = owner.binding;
        b0.k.b.g.c(binding);
        binding.waterWaveProgress.setProgress((int)(progress).floatValue());

        binding = owner.binding;
        b0.k.b.g.c(binding);
        tvExportProgress = binding.tvExportProgress;
        b0.k.b.g.d(tvExportProgress, "binding.tvExportProgress");

        tvExportProgress.setText(
                owner.P(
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
