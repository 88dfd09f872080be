/*
 * Runs the merge command held in pathRef through the blocking FFmpeg.execute and maps the return
 * code to a listener call. Before running, it stores the command as the Crashlytics key
 * ffmpeg_merge_video, so anything reported mid-merge carries it. A return of 0 hands outputFile to
 * onSuccess, and 255, mobile-ffmpeg's cancel code, only calls onFailure. Any other code also logs
 * an analytics event, attaches the last ffmpeg log, and records a video_merge_failed exception
 * before the listener is told.
 */
package app.ffmpeg;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.ktx.Firebase;
import com.media.audiocuter.App;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/* compiled from: VideoMergeFactory.kt */
@DebugMetadata(c = "com.media.audiocuter.ffmpeg.VideoMergeFactory$mergeSameCodecs$3", f = "VideoMergeFactory.kt", l = {}, m = "invokeSuspend")
public final class MergeSameCodecsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final OnExecCmdListener listener;
    public final File outputFile;

    // Holder whose element is the full ffmpeg command string; create passes the same holder to the
    // copy.
    public final Ref.ObjectRef pathRef;

    public MergeSameCodecsCoroutine(Ref.ObjectRef pathRef, OnExecCmdListener onExecCmdListener, File file, Continuation continuation) {
        super(2, continuation);
        this.pathRef = pathRef;
        this.listener = onExecCmdListener;
        this.outputFile = file;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // toString on a String returns it as is, so a null element throws NullPointerException
        // here, before anything runs.
        String commands = ((String) this.pathRef.element).toString();
        // Holds the Crashlytics key name under which the ffmpeg log is stored, not the log itself.
        String history = "last_ffmpeg";
        Intrinsics.checkNotNullParameter("ffmpeg_merge_video", "key");
        Intrinsics.checkNotNullParameter(commands, "value");
        FirebaseCrashlytics.getInstance().setCustomKey("ffmpeg_merge_video", commands);
        // Blocks until ffmpeg ends.
        int result = FFmpeg.execute((String) this.pathRef.element);
        if (result != 0) {
            if (result != 255) {
                Intrinsics.checkNotNullParameter("save_merge_video_error", "event");
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("save_merge_video_error", null);
                Exception e = new Exception("video_merge_failed");
                String lastOutput = App.getInstance().getLastFfmpegLog();
                Intrinsics.checkNotNullParameter(history, "key");
                Intrinsics.checkNotNullParameter(lastOutput, "value");
                FirebaseCrashlytics.getInstance().setCustomKey(history, lastOutput);
                FirebaseCrashlytics.getInstance().recordException(e);
                this.listener.onFailure();
                // Printed at Android's INFO level (4) after the listener is told.
                Config.printLastCommandOutput(4);
            } else {
                this.listener.onFailure();
            }
        } else {
            // The listener's boolean answer is ignored.
            this.listener.onSuccess(this.outputFile);
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((MergeSameCodecsCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return (Continuation<Unit>) (Continuation) new MergeSameCodecsCoroutine(this.pathRef, this.listener, this.outputFile, continuation);
    }
}
