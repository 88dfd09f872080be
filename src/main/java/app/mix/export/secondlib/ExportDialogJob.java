/*
 * Coroutine body run when an export fails. It opens ErrorExportDialog on the observer's activity,
 * and confirming the dialog finishes that activity. It has no suspension points, so invoking it
 * shows the dialog at once and returns Unit.
 */
package app.mix.export.secondlib;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.errorexport.ErrorExportDialog;
import app.errorexport.ExportErrorListener;



import com.media.audiocuter.ui.mix.export.second_lib.SecondLibAudioMixerExportActivity;


@DebugMetadata(c = "com.media.audiocuter.ui.mix.export.second_lib.SecondLibAudioMixerExportActivity$observer$2$1", f = "SecondLibAudioMixerExportActivity.kt", l = {}, m = "invokeSuspend")
public final class ExportDialogJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public ExportDialogJob(SecondLibAudioMixerExportActivity.ExportFailObserver observer, Continuation completion) {
        super(2, completion);
        this.observer = observer;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new ExportDialogJob(observer, completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // Builds a fresh job for the given continuation and runs it immediately. It returns Unit
        // whatever invokeSuspend yields.
        ExportDialogJob job = new ExportDialogJob(observer, continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    public final SecondLibAudioMixerExportActivity.ExportFailObserver observer;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The anonymous listener reads the activity through the observer only when confirm is
        // pressed, closing the screen instead of leaving it in a failed state.
        ErrorExportDialog.newInstance(new ExportErrorListener() {
            @Override // app.errorexport.ExportErrorListener
            public void onConfirm() {
                ExportDialogJob.this.observer.this$0.finish();
            }
        }).show(observer.this$0.getSupportFragmentManager(), ErrorExportDialog.class.getName());
        return Unit.INSTANCE;
    }
}
