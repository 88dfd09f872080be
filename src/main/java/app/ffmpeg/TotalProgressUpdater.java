package app.ffmpeg;

import kotlin.jvm.internal.Intrinsics;

public final class TotalProgressUpdater implements b.c.a.h {

    public final int total;

    public TotalProgressUpdater(int total) {
        this.total = total;
    }

    @Override
    public final void a(b.c.a.g it) {
        float progress;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        progress = it.f / ((float)this.total);
        if (progress >= 1) {
            return;
        }
        OnExecCmdListener listener = MixListenerHolder.listener;
        if (listener != null) {
            listener.onProgress(progress);
        }
    }
}
