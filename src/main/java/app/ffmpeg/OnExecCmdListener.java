/*
 * Receives progress, failure and the finished output file from every ffmpeg job here.
 */
package app.ffmpeg;

import java.io.File;

public interface OnExecCmdListener {
    void onFailure();

    boolean onSuccess(File file);

    void onProgress(float f);
}
