/*
 * Drives the export screen's playback readout. Each run reads the player's current position in
 * milliseconds, passes it to the fragment's ExportViewModel, moves the seek bar to it and writes
 * it as a clock string into the start-time label. It then re-posts the fragment's current
 * progressTicker on the fragment's handler after 100 ms. SaveCutFragment installs an instance of
 * this class as that ticker, so the run repeats until the handler's callbacks are removed.
 */
package app.albetia.export;

import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ui.binding.ExportBinding;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressUpdater implements Runnable {
    public final SaveCutFragment fragment;

    public ProgressUpdater(SaveCutFragment saveCutFragment) {
        this.fragment = saveCutFragment;
    }

    @Override
    public final void run() {
        SaveCutFragment saveCutFragment = this.fragment;
        MediaPlayer mediaPlayer = saveCutFragment.mediaPlayer;
        if (mediaPlayer != null) {
            int currentPosition = mediaPlayer.getCurrentPosition();
            // The same millisecond value feeds the view model, the seek bar and the label, so all
            // three agree on each tick.
            saveCutFragment.getViewModel().setState(currentPosition);
            ExportBinding exportBinding = saveCutFragment.binding;
            Intrinsics.checkNotNull(exportBinding);
            SeekBar seekBar = exportBinding.seekBar;
            Intrinsics.checkNotNullExpressionValue(seekBar, "binding.seekBar");
            seekBar.setProgress(currentPosition);
            ExportBinding exportBinding2 = saveCutFragment.binding;
            Intrinsics.checkNotNull(exportBinding2);
            TextView textView = exportBinding2.tvStartTime;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvStartTime");
            // Whole seconds are split into clock parts, and hours wrap at 24. For example, 3725000
            // ms gives 3725 s, that is 5 s, 2 min and 1 h, printed as "01:02:05". 65000 ms has no
            // hours and prints as "01:05".
            int i = currentPosition / 1000;
            int i2 = i % 60;
            int i3 = (i / 60) % 60;
            int i4 = (i / 3600) % 24;
            String str = i4 != 0 ? "%02d:%02d:%02d" : "%02d:%02d";
            Object[] objArr = new Object[3];
            if (i4 != 0) {
                objArr[0] = Integer.valueOf(i4);
                objArr[1] = Integer.valueOf(i3);
                objArr[2] = Integer.valueOf(i2);
            } else {
                objArr[0] = Integer.valueOf(i3);
                objArr[1] = Integer.valueOf(i2);
            }
            // The argument array is cut to the number of fields that the chosen pattern uses.
            String format = String.format(str, Arrays.copyOf(objArr, i4 != 0 ? 3 : 2));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            textView.setText(format);
            saveCutFragment.handler.postDelayed(saveCutFragment.progressTicker, 100);
            return;
        }
        // This is reached when the player was never assigned. The run then throws instead of
        // re-posting, so the loop ends.
        Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
        throw null;
    }
}
