/*
 * Runs one ffmpeg command through mobile-ffmpeg's blocking FFmpeg.execute and turns the return
 * code into a listener call. The command string is read from pathRef when the body runs, so the
 * value it holds at that moment is what runs. A return of 0 passes outputFile to onSuccess, and
 * 255, mobile-ffmpeg's cancel code, only calls onFailure. Any other code also logs an analytics
 * event and prints the last command output. No progress is sent from here.
 */
package app.ffmpeg;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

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
@DebugMetadata(c = "com.media.audiocuter.ffmpeg.VideoMergeFactory$mergeDifferentCodecs$3", f = "VideoMergeFactory.kt", l = {}, m = "invokeSuspend")
public final class MergeDifferentCodecsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final OnExecCmdListener listener;
    public final File outputFile;

    // Holder whose element is a full ffmpeg command string; create hands the same holder to the
    // copy.
    public final Ref.ObjectRef pathRef;

    public MergeDifferentCodecsCoroutine(Ref.ObjectRef pathRef, OnExecCmdListener onExecCmdListener, File file, Continuation continuation) {
        super(2, continuation);
        this.pathRef = pathRef;
        this.listener = onExecCmdListener;
        this.outputFile = file;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Blocks until ffmpeg finishes, so the running thread is held for the whole merge.
        int result = FFmpeg.execute((String) this.pathRef.element);
        if (result != 0) {
            if (result != 255) {
                Intrinsics.checkNotNullParameter("save_merge_video_error_dif", "event");
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("save_merge_video_error_dif", null);
                this.listener.onFailure();
                // Priority 4 is Android's INFO log level; the output is printed after the listener
                // has been told.
                Config.printLastCommandOutput(4);
            } else {
                this.listener.onFailure();
            }
        } else {
            // The listener's boolean answer is not used.
            this.listener.onSuccess(this.outputFile);
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((MergeDifferentCodecsCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return (Continuation<Unit>) (Continuation) new MergeDifferentCodecsCoroutine(this.pathRef, this.listener, this.outputFile, continuation);
    }
}
