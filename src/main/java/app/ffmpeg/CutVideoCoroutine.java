/*
 * Cuts the part of inputFile between startSeconds and endSeconds into outputFile with ffmpeg; with
 * no codec option given, ffmpeg encodes with its defaults. invokeSuspend logs a start event,
 * builds the argument array, passes it to FFmpegCmd.exec with the cut length in microseconds, and
 * returns at once. Results arrive through CutCallback, which reads listener and outputFile from
 * the coroutine it holds. On failure, an analytics event and a Crashlytics exception carrying the
 * last ffmpeg log are sent before the listener hears of it. invoke and create let the coroutine
 * machinery start a fresh copy of this body with the same fields.
 */
package app.ffmpeg;

import Jni.FFmpegCmd;

import android.util.Log;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.ktx.Firebase;
import com.media.audiocuter.App;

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
@DebugMetadata(c = "com.media.audiocuter.ffmpeg.VideoCutterFactory$cutFromTo$1", f = "VideoCutterFactory.kt", l = {}, m = "invokeSuspend")
public final class CutVideoCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Audio bitrate for -b:a; zero or less leaves the option out.
    public final int bitrate;

    // Passed to -to as whole seconds.
    public final int endSeconds;

    public final File inputFile;

    public final OnExecCmdListener listener;

    public final File outputFile;

    public final int startSeconds;

    // Arity 2 matches Function2's scope and continuation arguments.
    public CutVideoCoroutine(File inputFile, int startSeconds, int endSeconds, int bitrate, File outputFile, OnExecCmdListener onExecCmdListener, Continuation continuation) {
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
        // Rethrows if the coroutine was resumed with a failure. Nothing in the body suspends, so
        // it runs through in one call.
        ResultKt.throwOnFailure(obj);
        Intrinsics.checkNotNullParameter("save_cut_video", "event");
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("save_cut_video", null);
        ArrayList arrayList = new ArrayList();
        arrayList.add("-y");
        arrayList.add("-i");
        arrayList.add(this.inputFile.getAbsolutePath());
        // -ss and -to come after -i, so they act as output options: ffmpeg decodes from the start
        // and discards what lies before startSeconds.
        arrayList.add("-ss");
        arrayList.add(String.valueOf(this.startSeconds));
        arrayList.add("-to");
        arrayList.add(String.valueOf(this.endSeconds));
        if (this.bitrate > 0) {
            arrayList.add("-b:a");
            arrayList.add(String.valueOf(this.bitrate));
        }
        arrayList.add(this.outputFile.getAbsolutePath());
        ArrayList argList = arrayList;
        Object[] array = argList.toArray(new String[0]);
        String[] cmds = (String[]) array;
        // Joined only for the debug log; unlike the audio entry points, no Crashlytics key is set
        // with the command.
        String s = ArraysKt.joinToString(array, " ", "", "", -1, "...", null);
        Intrinsics.checkNotNullParameter(s, "contents");
        Log.d("my_tags", s);
        // Cut length in microseconds, cast to long before multiplying so the product cannot
        // overflow int. For example, start 10 and end 70 give 60,000,000, and an end below the
        // start gives a negative value.
        FFmpegCmd.exec(cmds, ((long) (this.endSeconds - this.startSeconds)) * 1000000, new CutCallback(this));
        return Unit.INSTANCE;
    }

    // Holds the whole coroutine rather than copies of its fields, so listener and outputFile are
    // read from it on each callback.
    public static final class CutCallback implements FFmpegExec.Listener {
        public final CutVideoCoroutine coroutine;

        public CutCallback(CutVideoCoroutine cutVideoCoroutine) {
            this.coroutine = cutVideoCoroutine;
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
            Intrinsics.checkNotNullParameter("save_cut_video_error", "event");
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("save_cut_video_error", null);
            Exception e = new Exception("video_cutter_failed");
            String history = App.getInstance().getLastFfmpegLog();
            Intrinsics.checkNotNullParameter("last_ffmpeg", "key");
            Intrinsics.checkNotNullParameter(history, "value");
            FirebaseCrashlytics.getInstance().setCustomKey("last_ffmpeg", history);
            FirebaseCrashlytics.getInstance().recordException(e);
            this.coroutine.listener.onFailure();
            Intrinsics.checkNotNullParameter("onFailure", "contents");
            Log.d("my_tags", "onFailure");
        }

        @Override // FFmpegExec.Listener
        public Boolean onSuccess() {
            Intrinsics.checkNotNullParameter("onSuccess", "contents");
            Log.d("my_tags", "onSuccess");
            // Writes the debug line first, then returns the listener's answer for the coroutine's
            // output file.
            return this.coroutine.listener.onSuccess(this.coroutine.outputFile);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Creates a fresh instance bound to the given continuation and runs it with Unit as the
        // resumed value.
        return ((CutVideoCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // The scope argument obj is not used; only the fields and the completion continuation go
        // to the copy.
        return (Continuation<Unit>) (Continuation) new CutVideoCoroutine(this.inputFile, this.startSeconds, this.endSeconds, this.bitrate, this.outputFile, this.listener, continuation);
    }
}
