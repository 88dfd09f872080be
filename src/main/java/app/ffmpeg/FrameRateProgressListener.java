/*
 * Reports ffmpeg progress to the listener as a percentage of a fixed total, once per mobile-ffmpeg
 * statistics update.
 */
package app.ffmpeg;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

import kotlin.jvm.internal.Intrinsics;

public final class FrameRateProgressListener implements StatisticsCallback {
    public final OnExecCmdListener listener;
    /**
     * Denominator for every progress value, fixed at construction; getTime is compared against it
     * unchanged.
     */
    public final int totalMillis;

    public FrameRateProgressListener(OnExecCmdListener onExecCmdListener, int i) {
        this.listener = onExecCmdListener;
        this.totalMillis = i;
    }

    @Override // com.arthenica.mobileffmpeg.StatisticsCallback
    public final void apply(Statistics it) {
        OnExecCmdListener onExecCmdListener = this.listener;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // getTime divided by totalMillis, times 100, so 250 of 1000 gives 25.0. A totalMillis of
        // zero yields Infinity or NaN.
        onExecCmdListener.onProgress((((float) it.getTime()) / ((float) this.totalMillis)) * 100.0f);
    }
}
