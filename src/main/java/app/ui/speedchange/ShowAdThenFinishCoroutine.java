/*
 * Acts as a coroutine body that never suspends: invoke gets a fresh instance via create and runs
 * invokeSuspend immediately, which shows ErrorExportDialog through the fragment's child fragment
 * manager and returns Unit. Its single stored value, the fragment, lets the dialog's confirm
 * callback finish the hosting activity.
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
@DebugMetadata(c = "com.media.audiocuter.ui.speed_change.SpeedChangeSaveFragment$onDone$3", f = "SpeedChangeSaveFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowAdThenFinishCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SaveSpeedChangeFragment fragment;

    // Arity 2 corresponds to Function2 (scope plus continuation); completion is the continuation
    // resumed at the end.
    public ShowAdThenFinishCoroutine(SaveSpeedChangeFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows when the result is a failure; invoke hands in Unit, so this path returns
        // normally.
        ResultKt.throwOnFailure(o);

        // Tagged with the dialog class name; onConfirm is not run here but when the listener
        // fires, and requireActivity throws IllegalStateException if the fragment has been
        // detached by then.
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
        return (Continuation<Unit>) (Continuation) new ShowAdThenFinishCoroutine(fragment, completion);
    }

    @Override
    public final Object invoke(CoroutineScope o, Continuation o2) {
        return ((ShowAdThenFinishCoroutine) (Continuation) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }
}
