package app.ffmpeg;

import kotlin.jvm.internal.Intrinsics;

public final class MaxSecondsProgressUpdater implements b.c.a.h {

    public final float maxSeconds;

    public MaxSecondsProgressUpdater(float maxSeconds) {
        this.maxSeconds = maxSeconds;
    }

    @Override
    public final void a(b.c.a.g it) {
        float progress;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        progress = it.f / (maxSeconds * 1000);
        if (progress >= 1) {
            return;
        }
        OnExecCmdListener listener = CutListenerHolder.listener;
        if (listener != null) {
            listener.onProgress(progress);
        }
    }
}
