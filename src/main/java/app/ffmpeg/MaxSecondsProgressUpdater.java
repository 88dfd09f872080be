/*
 * Converts FFmpeg statistics into a 0-to-1 fraction of a duration given in seconds and forwards it
 * to the listener held in CutListenerHolder.
 */
package app.ffmpeg;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

import kotlin.jvm.internal.Intrinsics;

public final class MaxSecondsProgressUpdater implements StatisticsCallback {

    public final float maxSeconds;

    public MaxSecondsProgressUpdater(float maxSeconds) {
        this.maxSeconds = maxSeconds;
    }

    @Override
    public final void apply(Statistics it) {
        float progress;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Seconds are scaled to milliseconds to match getTime; for example 7500 ms of a 30 s cut
        // gives 0.25, and fractions of 1 or more are dropped.
        progress = it.getTime() / (maxSeconds * 1000);
        if (progress >= 1) {
            return;
        }
        OnExecCmdListener listener = CutListenerHolder.listener;
        if (listener != null) {
            listener.onProgress(progress);
        }
    }
}
