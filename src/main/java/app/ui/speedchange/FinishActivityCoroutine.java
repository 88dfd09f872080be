/*
 * Runs as a coroutine body with no suspension points: invoke obtains a new instance from create
 * and calls invokeSuspend directly, which puts ErrorExportDialog on the fragment's child fragment
 * manager and returns Unit. Only the fragment is stored, and the dialog's confirm callback uses it
 * to finish the activity.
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
@DebugMetadata(c = "com.media.audiocuter.ui.speed_change.SpeedChangeSaveFragment$onDone$1", f = "SpeedChangeSaveFragment.kt", l = {}, m = "invokeSuspend")
public final class FinishActivityCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SaveSpeedChangeFragment fragment;

    // Arity 2 fits Function2 (scope plus continuation); completion is resumed once the body
    // finishes.
    public FinishActivityCoroutine(SaveSpeedChangeFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Throws the carried exception if the result is a failure; invoke passes Unit, so here it
        // returns normally.
        ResultKt.throwOnFailure(o);

        // The dialog uses its class name as tag; onConfirm fires later, not in this call, and
        // requireActivity throws IllegalStateException if the fragment is detached when it does.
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
        return (Continuation<Unit>) (Continuation) new FinishActivityCoroutine(fragment, completion);
    }

    @Override
    public final Object invoke(CoroutineScope o, Continuation o2) {
        return ((FinishActivityCoroutine) (Continuation) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }
}
