package app.ffmpeg;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MixProgressUpdater implements b.c.a.h {
    public final int totalDuration;
    public final OnExecCmdListener listener;

    public MixProgressUpdater(int totalDuration, OnExecCmdListener listener) {
        this.totalDuration = totalDuration;
        this.listener = listener;
    }

    @Override
    public final void a(@NotNull b.c.a.g newStatistics) {
        Intrinsics.checkNotNullExpressionValue(newStatistics, "newStatistics");
        float timeInMilliseconds = (float) newStatistics.f;
        float progress = (timeInMilliseconds / (float)this.totalDuration) * (float) 100;
        if (progress >= (float) 100) {
            return;
        }
        this.listener.onProgress(progress);
    }
}
