/*
 * Runs as a coroutine body that never suspends: invoke builds a fresh instance through create and
 * at once calls invokeSuspend, which opens ErrorExportDialog on the fragment's child fragment
 * manager and returns Unit. The fragment reference is the only state, used later by the dialog's
 * confirm callback to finish the hosting activity.
 */
package app.ui.speedchange;

import kotlin.ResultKt;

import app.errorexport.ErrorExportDialog;
import app.errorexport.ExportErrorListener;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that shows the export error dialog; the activity finishes from its callback.
 */
@DebugMetadata(c = "com.media.audiocuter.ui.speed_change.SpeedChangeSaveFragment$onDone$4", f = "SpeedChangeSaveFragment.kt", l = {}, m = "invokeSuspend")
public final class DismissAdThenFinishCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SaveSpeedChangeFragment fragment;

    // Arity 2 matches Function2 (scope plus continuation); completion is the continuation resumed
    // when the body ends.
    public DismissAdThenFinishCoroutine(SaveSpeedChangeFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows the exception if the incoming result is a failure; invoke here always passes
        // Unit, so on that path it returns normally.
        ResultKt.throwOnFailure(o);

        // The dialog is tagged with its class name; onConfirm runs only when the listener fires,
        // not during this call, and requireActivity throws IllegalStateException if the fragment
        // is detached by then.
        ErrorExportDialog.newInstance(new ExportErrorListener() {
            @Override
            public void onConfirm() {
                fragment.requireActivity().finish();
            }
        }).show(fragment.getChildFragmentManager(),
                ErrorExportDialog.class.getName());
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new DismissAdThenFinishCoroutine(fragment, completion);
    }

    @Override
    public final Object invoke(CoroutineScope o, Continuation o2) {
        return ((DismissAdThenFinishCoroutine) (Continuation) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }
}
