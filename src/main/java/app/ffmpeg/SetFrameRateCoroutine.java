/*
 * Runs a complete ffmpeg command string through the blocking FFmpeg.execute and maps the return
 * code to a listener call. A return of 0 passes outputFile to onSuccess, and 255, mobile-ffmpeg's
 * cancel code, only calls onFailure. Any other code attaches the last ffmpeg log under the
 * Crashlytics key last_ffmpeg and records a video_frame_failed exception. It then tells the
 * listener and prints the last command output. No analytics event or progress comes from here.
 */
package app.ffmpeg;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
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

/* compiled from: VideoFrameRate.kt */
@DebugMetadata(c = "com.media.audiocuter.ffmpeg.VideoFrameRate$setFrameRate$2", f = "VideoFrameRate.kt", l = {}, m = "invokeSuspend")
public final class SetFrameRateCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Passed unchanged to FFmpeg.execute as the command text.
    public final String inputPath;
    public final OnExecCmdListener listener;
    public final File outputFile;

    public SetFrameRateCoroutine(String str, OnExecCmdListener onExecCmdListener, File file, Continuation continuation) {
        super(2, continuation);
        this.inputPath = str;
        this.listener = onExecCmdListener;
        this.outputFile = file;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Blocks until ffmpeg finishes.
        int result = FFmpeg.execute(this.inputPath);
        String key = "last_ffmpeg";
        if (result != 0) {
            // Only codes other than 0 and 255 are reported to Crashlytics; a cancel reaches the
            // listener alone.
            if (result != 255) {
                Exception exc = new Exception("video_frame_failed");
                String history = App.getInstance().getLastFfmpegLog();
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(history, "value");
                FirebaseCrashlytics.getInstance().setCustomKey(key, history);
                FirebaseCrashlytics.getInstance().recordException(exc);
                this.listener.onFailure();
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
        return ((SetFrameRateCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // The scope argument obj is unused; the copy gets the same command, listener and output
        // file.
        return (Continuation<Unit>) (Continuation) new SetFrameRateCoroutine(this.inputPath, this.listener, this.outputFile, continuation);
    }
}
