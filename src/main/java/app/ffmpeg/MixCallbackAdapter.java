/*
 * Adapts an OnExecCmdListener to FFmpegExec.Listener: progress and failure are forwarded
 * unchanged, and success adds the fixed output file.
 */
package app.ffmpeg;

import java.io.File;

public final class MixCallbackAdapter implements FFmpegExec.Listener {
    public final OnExecCmdListener listener;

    public final File outputFile;

    @Override
    public Boolean onSuccess() {
        this.listener.onSuccess(this.outputFile);
        // Always returns TRUE after the listener has been notified.
        return Boolean.TRUE;
    }

    @Override
    public void onProgress(float it) {
        this.listener.onProgress(it);
    }

    @Override
    public void onFailure() {
        this.listener.onFailure();
    }

    public MixCallbackAdapter(OnExecCmdListener listener, File outputFile) {
        this.listener = listener;
        this.outputFile = outputFile;
    }
}
