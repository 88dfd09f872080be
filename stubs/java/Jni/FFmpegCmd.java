/*
 * Stand-in for the FFmpegCmd library's Jni.FFmpegCmd (not served here): starts the ffmpeg program on PATH on a thread
 * of its own and tells the listener the share done, then success or failure.
 */
package Jni;

import app.ffmpeg.FFmpegExec;

import com.arthenica.mobileffmpeg.FFmpeg;

public class FFmpegCmd {
    /** durationMicros: the output's expected length in microseconds, against which progress is measured. */
    public static void exec(String[] cmds, long durationMicros, FFmpegExec.Listener listener) {
        new Thread(() -> {
            int returnCode = FFmpeg.run(cmds, statistics -> {
                if (durationMicros > 0) {
                    listener.onProgress(Math.min(1f, statistics.getTime() * 1000f / durationMicros));
                }
            });
            if (returnCode == 0) {
                listener.onSuccess();
            } else {
                listener.onFailure();
            }
        }, "FFmpegCmd").start();
    }
}
