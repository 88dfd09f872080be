/*
 * Turns FFmpeg statistics callbacks into percentage progress reports for an OnExecCmdListener.
 * Each apply call launches a coroutine on the IO dispatcher in a fresh scope that nothing keeps a
 * reference to. That coroutine runs ReportProgress, which divides the reported time by
 * totalMillis, scales it to 100, clamps it and passes it to listener.onProgress. The handler holds
 * only the total and the listener, both fixed at construction, so one instance can serve every
 * callback of a run.
 */
package app.ffmpeg;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Forwards each statistics callback to listener.onProgress as a percentage of totalMillis, clamped
 * only from above at 100.
 */
public final class ScaleProgressHandler implements StatisticsCallback {
    /**
     * Denominator of every progress calculation, so it must use the same units as
     * Statistics.getTime; each ReportProgress reads it through its handler reference.
     */
    public final int totalMillis;
    /**
     * Receives onProgress on an IO dispatcher thread, not the thread that delivered the
     * statistics; each callback gets its own coroutine, so calls may overlap or arrive out of
     * order.
     */
    public final OnExecCmdListener listener;

    /**
     * One progress report as a suspend lambda: launch builds a fresh instance through create,
     * binding it to the coroutine's own continuation, and then runs invokeSuspend.
     */
    @DebugMetadata(c = "com.media.audiocuter.ffmpeg.VideoScaleFactory$scaleVideo$2$1", f = "VideoScaleFactory.kt", l = {}, m = "invokeSuspend")
    public static final class ReportProgress extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public final Statistics statistics;
        public final ScaleProgressHandler handler;

        public ReportProgress(Statistics statistics, Continuation continuation, ScaleProgressHandler handler) {
            super(2, continuation);
            this.statistics = statistics;
            this.handler = handler;
        }

        @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            Intrinsics.checkNotNullParameter(continuation, "completion");
            // Copies the same statistics and handler into the new instance; the receiver obj is
            // ignored because the body needs no scope.
            return (Continuation<Unit>) (Continuation) new ReportProgress(this.statistics, continuation, this.handler);
        }

        // Direct Function2 entry point that repeats the invokeSuspend calculation on this instance
        // instead of creating a bound copy first.
        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
            Intrinsics.checkNotNullParameter(continuation, "completion");
            continuation.getContext();
            Unit unit = Unit.INSTANCE;
            ResultKt.throwOnFailure(unit);
            Statistics statistics = this.statistics;
            Intrinsics.checkNotNullExpressionValue(statistics, "it");
            // Percentage of the time processed, capped at 100.
            float progress = (float) statistics.getTime() / this.handler.totalMillis * 100;
            // A totalMillis of 0 makes the float division give Infinity, which this check turns
            // into 100, or NaN when f is also 0, since NaN compares false with 100.
            if (progress > 100.0f) {
                progress = 100.0f;
            }
            this.handler.listener.onProgress(progress);
            return unit;
        }

        @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            Statistics statistics = this.statistics;
            Intrinsics.checkNotNullExpressionValue(statistics, "it");
            // Converting to float before the division keeps the fraction, where integer division
            // would give 0 until the time reached the total. For example, 5000 of 20000 gives 0.25
            // * 100 = 25.0, and 25000 of 20000 gives 125, which is clamped to 100.
            float millis = statistics.getTime();
            // Percentage of the time processed, capped at 100.
            float progress = millis / this.handler.totalMillis * 100;
            if (progress > 100.0f) {
                progress = 100.0f;
            }
            this.handler.listener.onProgress(progress);
            return Unit.INSTANCE;
        }
    }

    public ScaleProgressHandler(int totalMillis, OnExecCmdListener listener) {
        this.totalMillis = totalMillis;
        this.listener = listener;
    }

    @Override // com.arthenica.mobileffmpeg.StatisticsCallback
    public final void apply(Statistics statistics) {
        // Uses a new scope on the IO dispatcher for each callback, so apply returns at once
        // without waiting for the listener; the null continuation is replaced when launch calls
        // create.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportProgress(statistics, null, this));
    }
}
