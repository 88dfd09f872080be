/*
 * Joins the input files end to end into outputFile in one FFmpeg run of the concat filter, written
 * as a coroutine body that invoke runs synchronously on a fresh copy made by create. Before
 * running, it stores the listener in the static MixListenerHolder and registers a
 * TotalProgressUpdater built from bitrate, which reads that same holder. Progress and the result
 * therefore go to whichever listener the holder has at the moment they fire. The exit code selects
 * success, a silent cancel on 255 or failure reporting, and each of these paths clears the
 * statistics callback.
 */
package app.ffmpeg;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.media.audiocuter.App;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
        c = "com.media.audiocuter.ffmpeg.AudioMergeFactory$newExportMerge$2",
        f = "AudioMergeFactory.kt",
        l = {},
        m = "invokeSuspend"
)
public final class MergeAudioTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final OnExecCmdListener listener;

    // Raw list whose elements are cast to File; its order becomes the order of the joined output.
    public final ArrayList inputFiles;

    public final File outputFile;

    // Used only as the total given to TotalProgressUpdater; it never appears in the FFmpeg
    // command.
    public final int bitrate;

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object result) {

        ResultKt.throwOnFailure(result);
        // Set here and again before execute; the holder is shared static state read by the
        // progress callback and by the result branches.
        MixListenerHolder.listener = listener;
        Intrinsics.checkNotNullParameter("save_merge_music", "event");
        b.f.d.j.b.a.a(b.f.d.t.a.a).a.e(null, "save_merge_music", null, false, true, null);
        StringBuilder command = new StringBuilder();

        StringBuilder filter = new StringBuilder();
        int index = 0;
        // One pass builds both parts: an -i option per file and a matching [index:a:0] label, so
        // the n-th label selects the first audio stream of the n-th input.
        for (Iterator iterator = inputFiles.iterator(); iterator.hasNext(); ++index) {
            Object item = iterator.next();
            // Guard against the int index wrapping negative; it cannot trip unless the list has
            // more than Integer.MAX_VALUE elements.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            filter.append("[" + new Integer(index) + ":a:0]");
            command.append("-i ");
            command.append("\"" + ((File) item).getAbsolutePath() + "\" ");
        }

        command.append("-filter_complex ");
        // Example with two files: -i "/a.mp3" -i "/b.mp3" -filter_complex
        // [0:a:0][1:a:0]concat=n=2:v=0:a=1[outa] -map [outa] "/out.mp3"; v=0:a=1 asks for one
        // audio output and no video.
        command.append(filter.append("concat=n=" + inputFiles.size() + ":v=0:a=1[outa] ").toString());
        command.append("-map [outa] \"" + outputFile.getAbsolutePath() + "\"");
        // Registered just before execute so that statistics arrive during the run.
        Config.enableStatisticsCallback(new TotalProgressUpdater(this.bitrate));
        MixListenerHolder.listener = listener;
        String commandText = command.toString();
        Intrinsics.checkNotNullExpressionValue(commandText, "command.toString()");
        b.f.d.l.e.a().c("ffmpeg_audio_merge", commandText);
        OnExecCmdListener current;
        // Blocking call; the exit code it returns picks the branch.
        switch (FFmpeg.execute(command.toString())) {
            case 0:
                current = MixListenerHolder.listener;
                if (current != null) {
                    current.onSuccess(outputFile);
                }

                Config.enableStatisticsCallback(null);
                break;
            // Cancel code: the callback is cleared and the listener is not called.
            case 255:
                Config.enableStatisticsCallback(null);
                break;
            default:
                Config.enableStatisticsCallback(null);
                Exception error = new Exception("new_audio_cutter_failed");
                String lastLog = App.getInstance().getLastFfmpegLog();
                Intrinsics.checkNotNullParameter("last_ffmpeg", "key");
                Intrinsics.checkNotNullParameter(lastLog, "value");
                b.f.d.l.e.a().c("last_ffmpeg", lastLog);
                b.f.d.l.e.a().b(error);
                b.f.d.j.b.a.a(b.f.d.t.a.a).a.e(null, "save_merge_audio_error", null, false, true, null);
                current = MixListenerHolder.listener;
                // If the holder has no listener, the failure path returns null instead of Unit,
                // after the error has already been passed on.
                if (current == null) {
                    return null;
                }
                current.onFailure();
        }

        return Unit.INSTANCE;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Copies the captured values into a new task bound to completion, so each invoke gets its
        // own instance.
        Function2 task = (Function2) (new MergeAudioTask(this.listener, this.inputFiles, this.outputFile, this.bitrate, completion));
        return (Continuation) task;
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        // Runs the body at once with Unit as the previous result.
        return ((MergeAudioTask) (Object) this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    public MergeAudioTask(OnExecCmdListener listener, ArrayList inputFiles, File outputFile, int bitrate, Continuation completion) {
        super(2, completion);
        this.listener = listener;
        this.inputFiles = inputFiles;
        this.outputFile = outputFile;
        this.bitrate = bitrate;
    }
}
