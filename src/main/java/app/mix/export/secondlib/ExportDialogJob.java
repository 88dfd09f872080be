package app.mix.export.secondlib;

import app.errorexport.ErrorExportDialog;
import app.errorexport.ExportErrorListener;

import b.h.a.k;

import b0.k.a.p;

import com.media.audiocuter.ui.mix.export.second_lib.SecondLibAudioMixerExportActivity$g;

import u.a.t;

/**
 * Coroutine body that shows the export error dialog. Confirming the dialog finishes the host
 * activity.
 */
@b0.i.k.a.e(c = "com.media.audiocuter.ui.mix.export.second_lib.SecondLibAudioMixerExportActivity$observer$2$1", f = "SecondLibAudioMixerExportActivity.kt", l = {}, m = "invokeSuspend")
public final class ExportDialogJob extends b0.i.k.a.h implements p<t, b0.i.d<? super b0.g>, Object> {

    public ExportDialogJob(SecondLibAudioMixerExportActivity$g observer, b0.i.d completion) {
        super(2, completion);
        this.observer = observer;
    }

    @Override
    public final b0.i.d<b0.g> a(Object obj, b0.i.d<?> completion) {
        b0.k.b.g.e(completion, "completion");
        return (b0.i.d<b0.g>) (b0.i.d) new ExportDialogJob(observer, completion);
    }

    @Override
    public final Object e(t coroutineScope, b0.i.d<? super b0.g> continuation) {
        b0.k.b.g.e(continuation, "completion");
        ExportDialogJob job = new ExportDialogJob(observer, continuation);
        b0.g unit = b0.g.a;
        job.f(unit);
        return unit;
    }

    public final SecondLibAudioMixerExportActivity$g observer;

    @Override
    public final Object f(Object obj) {
        k.O(obj);
        // The dialog is added to the fragment manager with its class name as the tag.
        ErrorExportDialog.newInstance(new ExportErrorListener() {
            @Override // app.errorexport.ExportErrorListener
            public void onConfirm() {
                ExportDialogJob.this.observer.this$0.finish();
            }
        }).Z0(observer.this$0.getSupportFragmentManager(), ErrorExportDialog.class.getName());
        return b0.g.a;
    }
}
