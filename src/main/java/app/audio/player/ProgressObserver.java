/*
 * Shows conversion progress on the player screen. Each Float value swaps the loading spinner for
 * the percent label, then pushes the whole-number percent to both the wave view and the label.
 * Repeated updates only redo the same visibility changes.
 */
package app.audio.player;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.mp3cutter.mixaudio.musiceditor.R;

import androidx.lifecycle.Observer;

/**
 * Shows the export progress on the player screen.
 */
public final class ProgressObserver<T> implements Observer {
    public final PlayerFragment fragment;

    public ProgressObserver(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Hides the loading bar and shows the given progress.
     *
     * @param progress The export progress in percent.
     */
    @Override
    public void onChanged(Object progress) {
        Float progressValue = (Float) progress;

        ProgressBar progressBar = fragment.binding.progressBarLoading;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBarLoading");
        // The loading bar is hidden on every update. This is harmless, and it means the very first
        // value switches the screen from waiting to showing numbers.
        progressBar.setVisibility(View.GONE);

        TextView textView = fragment.binding.tvExportProgress;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvExportProgress");
        textView.setVisibility(View.VISIBLE);

        // The cast truncates, so 42.9 appears as 42 in both the wave view and the label.
        fragment.binding.waterWaveProgress.setProgress((int) progressValue.floatValue());

        TextView tvExportProgress = fragment.binding.tvExportProgress;
        Intrinsics.checkNotNullExpressionValue(tvExportProgress, "binding.tvExportProgress");
        tvExportProgress.setText(fragment.getString(R.string.export_progress, String.valueOf((int) progressValue.floatValue())));
    }
}
