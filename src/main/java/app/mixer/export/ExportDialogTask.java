/*
 * Coroutine body that reports a failed export by showing an ErrorExportDialog. invokeSuspend
 * builds the dialog with a listener that finishes the observer's activity and shows it through
 * that activity's support fragment manager, tagged with the dialog class name. invoke builds a
 * fresh instance on the same observer and runs it at once with Unit.
 */
package app.mixer.export;

import kotlin.ResultKt;
import app.errorexport.ErrorExportDialog;
import app.errorexport.ExportErrorListener;

import com.media.audiocuter.ui.mix.export.ExportFailObserver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.media.audiocuter.ui.mix.export.AudioMixerExportActivity$observer$2$1", f = "AudioMixerExportActivity.kt", l = {}, m = "invokeSuspend")
public final class ExportDialogTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Observer whose activity hosts the dialog and is finished once the user confirms it.
    public final ExportFailObserver this$0;

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // A new instance runs on each invocation; only the observer is carried over.
        ExportDialogTask task = new ExportDialogTask(this.this$0, continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    public ExportDialogTask(ExportFailObserver exportFailObserver, Continuation continuation) {
        super(2, continuation);
        this.this$0 = exportFailObserver;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return (Continuation<Unit>) (Continuation) new ExportDialogTask(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure result, this rethrows it and no dialog is
        // shown.
        ResultKt.throwOnFailure(obj);
        // The anonymous listener works like ExportDialogCallback: confirming the error closes the
        // export screen.
        ErrorExportDialog.newInstance(new ExportErrorListener() {
            @Override
            public void onConfirm() {
                ExportDialogTask.this.this$0.activity.finish();
            }
        }).show(this.this$0.activity.getSupportFragmentManager(), ErrorExportDialog.class.getName());
        return Unit.INSTANCE;
    }
}
