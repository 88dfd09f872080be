/*
 * Turns FFmpeg statistics into a 0-to-1 progress fraction of a total given in milliseconds and
 * reports it to the listener stored in MergeListenerHolder.
 */
package app.ffmpeg;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

import kotlin.jvm.internal.Intrinsics;

public final class MaxMillisProgressUpdater implements StatisticsCallback {

    public final int maxMillis;

    public MaxMillisProgressUpdater(int maxMillis) {
        this.maxMillis = maxMillis;
    }

    @Override
    public final void apply(Statistics it) {
        float progress;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Example: 15000 ms done of 60000 gives 0.25; a fraction of 1 or more is dropped, so the
        // listener never receives 1 from here.
        progress = it.getTime() / (float) maxMillis;
        if (progress >= 1) {
            return;
        }
        OnExecCmdListener listener = MergeListenerHolder.listener;
        if (listener != null) {
            listener.onProgress(progress);
        }
    }
}
