/*
 * Coroutine body that forwards one export progress value to the save fragment. Both invoke and
 * invokeSuspend do the same work: cap the value at 100, truncate it to an int and launch
 * ExportProgressUiCoroutine in a new main-thread scope. That launch happens only when the fragment
 * and its view exist. Values that arrive with no fragment, or before its view is created, are
 * dropped rather than queued.
 */
package app.ui.speedchange;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import com.media.audiocuter.ui.speed_change.SpeedChangeActivity;


@DebugMetadata(c = "com.media.audiocuter.ui.speed_change.SpeedChangeActivity$onProgressChange$1", f = "SpeedChangeActivity.kt", l = {}, m = "invokeSuspend")
public final class ProgressChangeTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SpeedChangeActivity this$0;
    // Raw progress as received; it may exceed 100 or be fractional.
    public final float $progress;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        SpeedChangeActivity activity = this.this$0;
        float progress = this.$progress;
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        // Progress is capped at 100.
        Number number = progress <= 100 ? (Number) new Float(progress) : new Integer(100);
        SaveSpeedChangeFragment saveSpeedChangeFragment = activity.fragment;
        if (saveSpeedChangeFragment != null) {
            // intValue truncates toward zero: 57.9 gives 57, 130 was already capped to 100, and
            // -3.2 gives -3, since no lower bound is applied.
            int intValue = number.intValue();
            // getView() is null before the view is created or after it is destroyed, so the update
            // is skipped at those times.
            if (saveSpeedChangeFragment.getView() != null) {
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExportProgressUiCoroutine(saveSpeedChangeFragment, intValue, null));
            }
        }
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        float progress = this.$progress;
        Number number = progress <= 100 ? (Number) new Float(progress) : new Integer(100);
        SaveSpeedChangeFragment saveSpeedChangeFragment = this.this$0.fragment;
        if (saveSpeedChangeFragment != null) {
            int intValue = number.intValue();
            if (saveSpeedChangeFragment.getView() != null) {
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExportProgressUiCoroutine(saveSpeedChangeFragment, intValue, null));
            }
        }
        return Unit.INSTANCE;
    }

    public ProgressChangeTask(SpeedChangeActivity speedChangeActivity, float progress, Continuation continuation) {
        // Arity 2 matches the scope and continuation parameters.
        super(2, continuation);
        this.this$0 = speedChangeActivity;
        this.$progress = progress;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new ProgressChangeTask(this$0, $progress, completion);
    }
}
