/*
 * Reports FFmpeg progress as a percentage of a total duration directly to the listener it was
 * built with, without any static holder.
 */
package app.ffmpeg;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MixProgressUpdater implements StatisticsCallback {
    public final int totalDuration;
    public final OnExecCmdListener listener;

    public MixProgressUpdater(int totalDuration, OnExecCmdListener listener) {
        this.totalDuration = totalDuration;
        this.listener = listener;
    }

    @Override
    public final void apply(@NotNull Statistics newStatistics) {
        Intrinsics.checkNotNullExpressionValue(newStatistics, "newStatistics");
        float timeInMilliseconds = (float) newStatistics.getTime();
        // A percentage, not a fraction as in the other updaters: 45000 ms of a total of 90000
        // gives 50. The total is treated in the same milliseconds as getTime, and values of 100 or
        // more are dropped.
        float progress = (timeInMilliseconds / (float)this.totalDuration) * (float) 100;
        if (progress >= (float) 100) {
            return;
        }
        this.listener.onProgress(progress);
    }
}
