/*
 * Cuts inputFile between startSeconds and endSeconds into outputFile with "-c copy", so ffmpeg
 * copies the streams instead of encoding them. invokeSuspend logs a start event, stores the joined
 * command as the Crashlytics key ffmpeg_video_cut, and writes it to the debug log. It then hands
 * the array to FFmpegCmd.exec with the cut length in microseconds and returns at once. CutCallback
 * forwards progress, failure and success to the listener, and on failure logs only an analytics
 * event, with no Crashlytics exception. invoke and create start a fresh copy with the same fields.
 */
package app.ffmpeg;

import Jni.FFmpegCmd;

import android.util.Log;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.ktx.Firebase;

import java.io.File;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/* compiled from: VideoCutterFactory.kt */
@DebugMetadata(c = "com.media.audiocuter.ffmpeg.VideoCutterFactory$withoutReEncodeCutFromTo$1", f = "VideoCutterFactory.kt", l = {}, m = "invokeSuspend")
public final class CutVideoReEncodeCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Audio bitrate for -b:a, added only when above zero.
    public final int bitrate;
    public final int endSeconds;
    public final File inputFile;
    public final OnExecCmdListener listener;
    public final File outputFile;
    public final int startSeconds;

    // Arity 2 matches Function2's scope and continuation arguments.
    public CutVideoReEncodeCoroutine(File inputFile, int startSeconds, int endSeconds, int bitrate, File outputFile, OnExecCmdListener onExecCmdListener, Continuation continuation) {
        super(2, continuation);
        this.inputFile = inputFile;
        this.startSeconds = startSeconds;
        this.endSeconds = endSeconds;
        this.bitrate = bitrate;
        this.outputFile = outputFile;
        this.listener = onExecCmdListener;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result; nothing in the body suspends, so one call runs it to
        // the end.
        ResultKt.throwOnFailure(obj);
        Intrinsics.checkNotNullParameter("save_cut_video_re_encode", "event");
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("save_cut_video_re_encode", null);
        Intrinsics.checkNotNullParameter("cut from to", "contents");
        Log.d("my_tags", "cut from to");
        ArrayList arrayList = new ArrayList();
        arrayList.add("-y");
        arrayList.add("-i");
        arrayList.add(this.inputFile.getAbsolutePath());
        // -ss and -to follow -i as whole seconds, so they act on the output side.
        arrayList.add("-ss");
        arrayList.add(String.valueOf(this.startSeconds));
        arrayList.add("-to");
        arrayList.add(String.valueOf(this.endSeconds));
        if (this.bitrate > 0) {
            arrayList.add("-b:a");
            arrayList.add(String.valueOf(this.bitrate));
        }
        // -c copy covers every stream and must sit before the output path, which ffmpeg reads as
        // the last bare argument.
        arrayList.add("-c");
        arrayList.add("copy");
        arrayList.add(this.outputFile.getAbsolutePath());
        ArrayList argList = arrayList;
        Object[] array = argList.toArray(new String[0]);
        String[] cmds = (String[]) array;
        String command = ArraysKt.joinToString(array, " ", "", "", -1, "...", null);
        // Stored before exec, so anything Crashlytics reports during the run carries this command.
        Intrinsics.checkNotNullParameter("ffmpeg_video_cut", "key");
        Intrinsics.checkNotNullParameter(command, "value");
        FirebaseCrashlytics.getInstance().setCustomKey("ffmpeg_video_cut", command);
        // The same text as command, joined again from the same array for the debug log.
        String s = ArraysKt.joinToString(cmds, " ", "", "", -1, "...", null);
        Intrinsics.checkNotNullParameter(s, "contents");
        Log.d("my_tags", s);
        // Casting to long before multiplying keeps long spans from overflowing int; start 5 and
        // end 35 give 30,000,000 microseconds.
        FFmpegCmd.exec(cmds, ((long) (this.endSeconds - this.startSeconds)) * 1000000, new CutCallback(this));
        return Unit.INSTANCE;
    }

    // Reads listener and outputFile through the coroutine it holds.
    public static final class CutCallback implements FFmpegExec.Listener {
        public final CutVideoReEncodeCoroutine coroutine;

        public CutCallback(CutVideoReEncodeCoroutine cutVideoReEncodeCoroutine) {
            this.coroutine = cutVideoReEncodeCoroutine;
        }

        @Override // FFmpegExec.Listener
        public void onProgress(float f) {
            this.coroutine.listener.onProgress(f);
            String message = "onProgress: " + f;
            Intrinsics.checkNotNullParameter(message, "contents");
            Log.d("my_tags", message);
        }

        @Override // FFmpegExec.Listener
        public void onFailure() {
            Intrinsics.checkNotNullParameter("save_cut_video_error_re_encode", "event");
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("save_cut_video_error_re_encode", null);
            // Only an analytics event comes before the listener call; this job records no
            // Crashlytics exception or ffmpeg log.
            this.coroutine.listener.onFailure();
            Intrinsics.checkNotNullParameter("onFailure", "contents");
            Log.d("my_tags", "onFailure");
        }

        @Override // FFmpegExec.Listener
        public Boolean onSuccess() {
            Intrinsics.checkNotNullParameter("onSuccess", "contents");
            Log.d("my_tags", "onSuccess");
            return this.coroutine.listener.onSuccess(this.coroutine.outputFile);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Creates a fresh instance for the given continuation and runs it with Unit as the resumed
        // value.
        return ((CutVideoReEncodeCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // The scope argument obj is unused; every field is copied into the new instance.
        return (Continuation<Unit>) (Continuation) new CutVideoReEncodeCoroutine(this.inputFile, this.startSeconds, this.endSeconds, this.bitrate, this.outputFile, this.listener, continuation);
    }
}
