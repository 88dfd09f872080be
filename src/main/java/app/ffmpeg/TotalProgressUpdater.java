/*
 * Turns the FFmpeg statistics time into a fraction of total and passes it to the listener held in
 * MixListenerHolder, skipping fractions of 1 or more.
 */
package app.ffmpeg;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

import kotlin.jvm.internal.Intrinsics;

public final class TotalProgressUpdater implements StatisticsCallback {

    public final int total;

    public TotalProgressUpdater(int total) {
        this.total = total;
    }

    @Override
    public final void apply(Statistics it) {
        float progress;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Example: 20000 ms of a total of 80000 gives 0.25; with a total of zero any positive time
        // becomes infinity and is skipped.
        progress = it.getTime() / ((float)this.total);
        if (progress >= 1) {
            return;
        }
        OnExecCmdListener listener = MixListenerHolder.listener;
        if (listener != null) {
            listener.onProgress(progress);
        }
    }
}
