/*
 * Drives the export progress display: for each progress value it swaps the loading spinner for the
 * percentage text and fills the wave bar to match.
 */
package app.audio.convert;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ui.binding.FragmentVideoToAudioBinding;

import cjh.WaveProgressBarlibrary.WaveProgressBar;

import com.mp3cutter.mixaudio.musiceditor.R;

public final class ExportProgressObserver<T> implements Observer<Float> {
    public final VideoToAudioFragment fragment;

    public ExportProgressObserver(VideoToAudioFragment videoToAudioFragment) {
        this.fragment = videoToAudioFragment;
    }

    @Override
    public final void onChanged(Float progress) {
        FragmentVideoToAudioBinding binding = this.fragment.binding;
        ProgressBar progressBar = binding.progressBarLoading;
        // 8 is View.GONE and 0 below is View.VISIBLE, so the first value received switches from
        // spinner to text, and later values reapply the same state.
        progressBar.setVisibility(8);
        binding = this.fragment.binding;
        TextView textView = binding.tvExportProgress;
        textView.setVisibility(0);
        binding = this.fragment.binding;
        WaveProgressBar progressBar2 = binding.waterWaveProgress;
        // The float is truncated, not rounded, for both the bar and the text, so 42.9 shows as 42.
        progressBar2.setProgress((int) progress.floatValue());
        binding = this.fragment.binding;
        TextView textView2 = binding.tvExportProgress;
        textView2.setText(this.fragment.getString(R.string.export_progress, String.valueOf((int) progress.floatValue())));
    }
}
