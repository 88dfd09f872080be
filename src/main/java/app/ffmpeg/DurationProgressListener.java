/*
 * Turns each mobile-ffmpeg statistics update into a percentage of the source item's duration and
 * passes it to the listener.
 */
package app.ffmpeg;

import app.media.model.VideoItem;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

import kotlin.jvm.internal.Intrinsics;

public final class DurationProgressListener implements StatisticsCallback {
    public final OnExecCmdListener listener;
    public final VideoItem source;

    public DurationProgressListener(OnExecCmdListener onExecCmdListener, VideoItem videoItem) {
        this.listener = onExecCmdListener;
        this.source = videoItem;
    }

    @Override // com.arthenica.mobileffmpeg.StatisticsCallback
    public final void apply(Statistics it) {
        OnExecCmdListener onExecCmdListener = this.listener;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Ratio times 100, so a time of 30000 against a duration of 60000 gives 50.0. Both values
        // must share a unit, and a duration of zero gives Infinity or NaN.
        onExecCmdListener.onProgress((((float) it.getTime()) / ((float) this.source.duration)) * 100.0f);
    }
}
