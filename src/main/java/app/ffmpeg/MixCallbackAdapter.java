package app.ffmpeg;

import java.io.File;

public final class MixCallbackAdapter implements w.a {
    public final OnExecCmdListener listener;

    public final File outputFile;

    @Override
    public Boolean c() {
        this.listener.onSuccess(this.outputFile);
        return Boolean.TRUE;
    }

    @Override
    public void a(float it) {
        this.listener.onProgress(it);
    }

    @Override
    public void b() {
        this.listener.onFailure();
    }

    public MixCallbackAdapter(OnExecCmdListener listener, File outputFile) {
        this.listener = listener;
        this.outputFile = outputFile;
    }
}
