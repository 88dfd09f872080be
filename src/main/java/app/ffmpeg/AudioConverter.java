/*
 * Converts one media file into another by building an ffmpeg argument array and handing it to
 * FFmpegCmd.exec, along with the duration in microseconds and a callback. The three entry points
 * build the same arguments: overwrite flag, input, an optional audio bitrate, then output. They
 * differ only in the analytics event, the Crashlytics key and which callback they pass. Each
 * callback forwards progress and success to the caller's OnExecCmdListener, handing over the
 * output file. On failure, each callback also attaches the last ffmpeg log to Crashlytics and
 * records an exception. fadeFilter stands apart and only builds an afade filter string.
 */
package app.ffmpeg;

import Jni.FFmpegCmd;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.ktx.Firebase;
import com.media.audiocuter.App;

import java.io.File;
import java.util.ArrayList;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state of its own; each run's state lives in the callback object its static entry point
 * creates.
 */
public final class AudioConverter {

    /**
     * Bridges FFmpegExec.Listener to the caller's OnExecCmdListener for convertAudio, keeping the
     * output file so success can hand it on. On failure it reports first and notifies second, so
     * the analytics event and the Crashlytics record go out even if the listener throws.
     */
    public static final class ConvertCallback implements FFmpegExec.Listener {
        public final OnExecCmdListener listener;
        public final File outputFile;

        public ConvertCallback(OnExecCmdListener onExecCmdListener, File file) {
            this.listener = onExecCmdListener;
            this.outputFile = file;
        }

        @Override // FFmpegExec.Listener
        public void onProgress(float progress) {
            this.listener.onProgress(progress);
        }

        @Override // FFmpegExec.Listener
        public void onFailure() {
            Intrinsics.checkNotNullParameter("save_convert_error", "event");
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("save_convert_error", null);
            Exception e = new Exception("media_convert");
            // The latest ffmpeg log is read from the App singleton at failure time and set as a
            // custom key before recordException, so the recorded exception carries it.
            String history = App.getInstance().getLastFfmpegLog();
            Intrinsics.checkNotNullParameter("last_ffmpeg", "key");
            Intrinsics.checkNotNullParameter(history, "value");
            FirebaseCrashlytics.getInstance().setCustomKey("last_ffmpeg", history);
            FirebaseCrashlytics.getInstance().recordException(e);
            this.listener.onFailure();
        }

        @Override // FFmpegExec.Listener
        public Boolean onSuccess() {
            // Returns the listener's answer, boxed as Boolean, for the output file given to
            // convertAudio.
            return this.listener.onSuccess(this.outputFile);
        }
    }

    /**
     * durationSeconds is scaled to microseconds, so 90 seconds becomes 90,000,000. A bitrate of
     * 128000 gives "-y -i /in.wav -b:a 128000 /out.mp3". A bitrate of zero or less leaves -b:a out
     * and lets ffmpeg choose.
     */
    public static final void convertAudio(File originFile, File outputFile, long durationSeconds, int bitrate, OnExecCmdListener onExecCmdListener) {
        Intrinsics.checkNotNullParameter(originFile, "originFile");
        Intrinsics.checkNotNullParameter(outputFile, "outputFile");
        Intrinsics.checkNotNullParameter(onExecCmdListener, "onExecCmdListener");
        Intrinsics.checkNotNullParameter("save_convert", "event");
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("save_convert", null);
        ArrayList arrayList = new ArrayList();
        // -y lets ffmpeg overwrite an existing output file instead of stopping to ask.
        arrayList.add("-y");
        arrayList.add("-i");
        arrayList.add(originFile.getAbsolutePath());
        if (bitrate > 0) {
            arrayList.add("-b:a");
            arrayList.add(String.valueOf(bitrate));
        }
        // The output path goes last; ffmpeg reads the trailing bare argument as the output.
        arrayList.add(outputFile.getAbsolutePath());
        ArrayList argList = arrayList;
        Object[] array = argList.toArray(new String[0]);
        String[] cmds = (String[]) array;
        // The joined text is used only for the Crashlytics key, and a limit of -1 means nothing is
        // truncated. ffmpeg itself receives the array, so a path containing spaces stays one
        // argument.
        String command = ArraysKt.joinToString(array, " ", "", "", -1, "...", null);
        Intrinsics.checkNotNullParameter("ffmpeg_media_converter_1", "key");
        Intrinsics.checkNotNullParameter(command, "value");
        // Set before exec, so anything Crashlytics reports during the run carries this command.
        FirebaseCrashlytics.getInstance().setCustomKey("ffmpeg_media_converter_1", command);
        // The product is computed in long because durationSeconds is long, so long durations do
        // not wrap at the int limit.
        FFmpegCmd.exec(cmds, durationSeconds * 1000 * 1000, new ConvertCallback(onExecCmdListener, outputFile));
    }

    /**
     * Same bridge as ConvertCallback, but its failure path logs no analytics event and tells the
     * listener before reporting.
     */
    public static final class SilentConvertCallback implements FFmpegExec.Listener {
        public final OnExecCmdListener listener;
        public final File outputFile;

        public SilentConvertCallback(OnExecCmdListener onExecCmdListener, File file) {
            this.listener = onExecCmdListener;
            this.outputFile = file;
        }

        @Override // FFmpegExec.Listener
        public void onProgress(float progress) {
            this.listener.onProgress(progress);
        }

        @Override // FFmpegExec.Listener
        public void onFailure() {
            // The listener is called before the Crashlytics report, so a listener that throws here
            // stops the report from being sent.
            this.listener.onFailure();
            Exception e = new Exception("media_convert");
            String history = App.getInstance().getLastFfmpegLog();
            Intrinsics.checkNotNullParameter("last_ffmpeg", "key");
            Intrinsics.checkNotNullParameter(history, "value");
            FirebaseCrashlytics.getInstance().setCustomKey("last_ffmpeg", history);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        @Override // FFmpegExec.Listener
        public Boolean onSuccess() {
            return this.listener.onSuccess(this.outputFile);
        }
    }

    /**
     * Builds the same arguments and timing as convertAudio, but logs no start event, stores the
     * command under ffmpeg_converter_2 and pairs with SilentConvertCallback.
     */
    public static final void convertAudioSilently(File originFile, File outputFile, long durationSeconds, int bitrate, OnExecCmdListener onExecCmdListener) {
        Intrinsics.checkNotNullParameter(originFile, "originFile");
        Intrinsics.checkNotNullParameter(outputFile, "outputFile");
        Intrinsics.checkNotNullParameter(onExecCmdListener, "onExecCmdListener");
        ArrayList arrayList = new ArrayList();
        arrayList.add("-y");
        arrayList.add("-i");
        arrayList.add(originFile.getAbsolutePath());
        if (bitrate > 0) {
            arrayList.add("-b:a");
            arrayList.add(String.valueOf(bitrate));
        }
        arrayList.add(outputFile.getAbsolutePath());
        ArrayList argList = arrayList;
        Object[] array = argList.toArray(new String[0]);
        String[] cmds = (String[]) array;
        String command = ArraysKt.joinToString(array, " ", "", "", -1, "...", null);
        Intrinsics.checkNotNullParameter("ffmpeg_converter_2", "key");
        Intrinsics.checkNotNullParameter(command, "value");
        FirebaseCrashlytics.getInstance().setCustomKey("ffmpeg_converter_2", command);
        FFmpegCmd.exec(cmds, durationSeconds * 1000 * 1000, new SilentConvertCallback(onExecCmdListener, outputFile));
    }

    /**
     * Bridge for extractAudio. Its failure path mirrors ConvertCallback but uses the
     * save_video_to_mp3_error event and a video_to_audio exception, so the two jobs can be told
     * apart in reports.
     */
    public static final class ExtractCallback implements FFmpegExec.Listener {
        public final OnExecCmdListener listener;
        public final File outputFile;

        public ExtractCallback(OnExecCmdListener onExecCmdListener, File file) {
            this.listener = onExecCmdListener;
            this.outputFile = file;
        }

        @Override // FFmpegExec.Listener
        public void onProgress(float progress) {
            this.listener.onProgress(progress);
        }

        @Override // FFmpegExec.Listener
        public void onFailure() {
            Intrinsics.checkNotNullParameter("save_video_to_mp3_error", "event");
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("save_video_to_mp3_error", null);
            Exception e = new Exception("video_to_audio");
            String history = App.getInstance().getLastFfmpegLog();
            Intrinsics.checkNotNullParameter("last_ffmpeg", "key");
            Intrinsics.checkNotNullParameter(history, "value");
            FirebaseCrashlytics.getInstance().setCustomKey("last_ffmpeg", history);
            FirebaseCrashlytics.getInstance().recordException(e);
            this.listener.onFailure();
        }

        @Override // FFmpegExec.Listener
        public Boolean onSuccess() {
            return this.listener.onSuccess(this.outputFile);
        }
    }

    /**
     * The fade passes' filter, fade lengths in seconds and the fade-out's start in milliseconds: 3, 115500
     * and 5 give "afade=t=in:st=0:d=3,afade=t=out:st=115500ms:d=5". A fade that is off ("0") is anull,
     * which passes the audio on: afade reads d=0 as one second.
     */
    public static String fadeFilter(String fadeIn, long fadeOutStartMillis, String fadeOut) {
        // Only the exact string "0" turns a fade off, so "0.0" still builds an afade. A null fade
        // length becomes the text "null", because equals called on the literal accepts null.
        return ("0".equals(fadeIn) ? "anull" : "afade=t=in:st=0:d=" + fadeIn) + ","
                + ("0".equals(fadeOut) ? "anull" : "afade=t=out:st=" + fadeOutStartMillis + "ms:d=" + fadeOut);
    }

    /**
     * Same arguments and timing as convertAudio; only the event name, the Crashlytics key and the
     * callback differ. No stream-selection option is added, so which streams reach the output
     * follows ffmpeg's defaults.
     */
    public static final void extractAudio(File originFile, File outputFile, long durationSeconds, int bitrate, OnExecCmdListener onExecCmdListener) {
        Intrinsics.checkNotNullParameter(originFile, "originFile");
        Intrinsics.checkNotNullParameter(outputFile, "outputFile");
        Intrinsics.checkNotNullParameter(onExecCmdListener, "onExecCmdListener");
        Intrinsics.checkNotNullParameter("save_video_to_mp3", "event");
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("save_video_to_mp3", null);
        ArrayList arrayList = new ArrayList();
        arrayList.add("-y");
        arrayList.add("-i");
        arrayList.add(originFile.getAbsolutePath());
        if (bitrate > 0) {
            arrayList.add("-b:a");
            arrayList.add(String.valueOf(bitrate));
        }
        arrayList.add(outputFile.getAbsolutePath());
        ArrayList argList = arrayList;
        Object[] array = argList.toArray(new String[0]);
        String[] cmds = (String[]) array;
        String command = ArraysKt.joinToString(array, " ", "", "", -1, "...", null);
        Intrinsics.checkNotNullParameter("ffmpeg_converter_3", "key");
        Intrinsics.checkNotNullParameter(command, "value");
        FirebaseCrashlytics.getInstance().setCustomKey("ffmpeg_converter_3", command);
        FFmpegCmd.exec(cmds, durationSeconds * 1000 * 1000, new ExtractCallback(onExecCmdListener, outputFile));
    }
}
