package app.ffmpeg;

import kotlin.jvm.internal.Intrinsics;

public final class MaxMillisProgressUpdater implements b.c.a.h {

    public final int maxMillis;

    public MaxMillisProgressUpdater(int maxMillis) {
        this.maxMillis = maxMillis;
    }

    @Override
    public final void a(b.c.a.g it) {
        float progress;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        progress = it.f / (maxMillis * 1000.0f);
        if (progress >= 1) {
            return;
        }
        OnExecCmdListener listener = MergeListenerHolder.listener;
        if (listener != null) {
            listener.onProgress(progress);
        }
    }
}
