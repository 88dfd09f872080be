package app.ffmpeg;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

import kotlin.jvm.internal.Intrinsics;

public final class FrameRateProgressListener implements StatisticsCallback {
    public final OnExecCmdListener listener;
    public final int totalFrames;

    public FrameRateProgressListener(OnExecCmdListener onExecCmdListener, int i) {
        this.listener = onExecCmdListener;
        this.totalFrames = i;
    }

    @Override // com.arthenica.mobileffmpeg.StatisticsCallback
    public final void apply(Statistics it) {
        OnExecCmdListener onExecCmdListener = this.listener;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // getTime divided by totalFrames, times 100, so 250 of 1000 gives 25.0. A totalFrames of
        // zero yields Infinity or NaN.
        onExecCmdListener.onProgress((((float) it.getTime()) / ((float) this.totalFrames)) * 100.0f);
    }
}
