/*
 * Cuts the span from startTime to endTime out of inputFile into outputFile with one FFmpeg
 * command, written as a coroutine body. invoke builds a fresh copy through create and runs
 * invokeSuspend on it at once; the body has no suspension points, so the whole cut runs inside
 * that call. Progress comes from a MaxSecondsProgressUpdater registered as the global statistics
 * callback, which reads the listener from the static CutListenerHolder that this task fills before
 * executing. The exit code selects success, a silent cancel or failure reporting, and each of the
 * three paths unregisters the statistics callback.
 */
package app.ffmpeg;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.media.audiocuter.App;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
        c = "com.media.audiocuter.ffmpeg.AudioCutterFactory$newCutFromTo$1",
        f = "AudioCutterFactory.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CutAudioTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // Both times are in seconds and go straight into -to and -ss.
    public final float endTime;

    public final float startTime;

    public final OnExecCmdListener listener;

    // Audio bitrate for -b:a; a value of zero or less leaves the option out.
    public final int bitrate;

    // When false the command uses -c copy instead of encoding.
    public final boolean reencode;

    public final File inputFile;

    public final File outputFile;

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        OnExecCmdListener current;
        ResultKt.throwOnFailure(result);
        // Cut length in seconds; for example start 12.5 and end 42.5 give 30, so progress is
        // measured against 30000 ms.
        float duration = endTime - startTime;
        // Registered before execute so that statistics arrive while the command runs.
        Config.enableStatisticsCallback(new MaxSecondsProgressUpdater(duration));
        // The updater reads this static holder rather than the task, so the listener must be set
        // before FFmpeg starts.
        CutListenerHolder.listener = listener;
        String bitrateArg = "";
        if (bitrate > 0) {
            bitrateArg = "-b:a " + bitrate;
        }

        String reencodeArg = "";
        if (!reencode) {
            reencodeArg = "-c copy";
        }

        // Example: input /a.mp3, start 1.0, end 5.0, bitrate 128, reencode false gives -i "/a.mp3"
        // -ss 1.0 -to 5.0 -b:a 128 -map 0:a -c copy "/out.mp3". The -map 0:a option keeps only
        // audio streams, and the double quotes keep a path containing spaces as one argument.
        String cmd = "-i \"" + this.inputFile.getAbsolutePath() + "\" -ss " + startTime + " -to " + endTime + ' ' + bitrateArg + " -map 0:a " + reencodeArg + " \"" + outputFile.getAbsolutePath() + '"';
        b.f.d.l.e.a().c("ffmpeg_audio_cutter", cmd);
        // FFmpeg.execute blocks until the command ends and returns its exit code, which picks the
        // branch below.
        switch (FFmpeg.execute(cmd)) {
            case 0:
                // The listener is read from the holder, not from the field, so whichever listener
                // the holder has now receives the output file.
                current = CutListenerHolder.listener;
                if (current != null) {
                    current.onSuccess(outputFile);
                }

                // Cleared after success so statistics from a later run never reach this updater.
                Config.enableStatisticsCallback(null);
                break;
            // 255 is mobile-ffmpeg's cancel code; only the callback is cleared and the listener is
            // not called.
            case 255:
                Config.enableStatisticsCallback(null);
                break;
            // Any other exit code is a failure: the exception and the last FFmpeg log are passed
            // on under last_ffmpeg before the listener receives onFailure.
            default:
                Config.enableStatisticsCallback(null);
                Exception error = new Exception("new_audio_cutter_failed");
                String lastLog = App.getInstance().getLastFfmpegLog();
                Intrinsics.checkNotNullParameter("last_ffmpeg", "key");
                Intrinsics.checkNotNullParameter(lastLog, "value");
                b.f.d.l.e.a().c("last_ffmpeg", lastLog);
                b.f.d.l.e.a().b(error);
                b.f.d.j.b.a.a(b.f.d.t.a.a).a.e(null, "save_cut_music_error", null, false, true, null);
                current = CutListenerHolder.listener;
                if (current != null) {
                    current.onFailure();
                }
        }

        return Unit.INSTANCE;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Copies every captured value into a new task bound to completion, so each invoke runs on
        // its own instance.
        Function2 task = (Function2) (new CutAudioTask(this.endTime, this.startTime, this.listener, this.bitrate, this.reencode, this.inputFile, this.outputFile, completion));
        return (Continuation) task;
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        // Runs the body immediately with Unit as the previous result, which lets throwOnFailure
        // pass.
        return ((CutAudioTask) (Object) this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    // Arity 2 matches the scope and continuation parameters of Function2.
    public CutAudioTask(float endTime, float startTime, OnExecCmdListener listener, int bitrate, boolean reencode, File inputFile, File outputFile, Continuation completion) {
        super(2, completion);
        this.endTime = endTime;
        this.startTime = startTime;
        this.listener = listener;
        this.bitrate = bitrate;
        this.reencode = reencode;
        this.inputFile = inputFile;
        this.outputFile = outputFile;
    }
}
