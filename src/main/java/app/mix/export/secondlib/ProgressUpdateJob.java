/*
 * Coroutine body that renders one export progress value on the mixer export screen. It swaps the
 * loading spinner for the percentage text, sets the wave progress bar and writes the value into
 * the export_progress string. Each value from the activity's progress observer gets its own job
 * holding that Integer, and the job finishes without suspending.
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
import android.widget.ProgressBar;
import android.widget.TextView;



import cjh.WaveProgressBarlibrary.WaveProgressBar;

import com.media.audiocuter.ui.mix.export.second_lib.SecondLibAudioMixerExportActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import app.ui.binding.ActivityAudioMixerExportBinding;


@DebugMetadata(c = "com.media.audiocuter.ui.mix.export.second_lib.SecondLibAudioMixerExportActivity$observer$4$1", f = "SecondLibAudioMixerExportActivity.kt", l = {}, m = "invokeSuspend")
public final class ProgressUpdateJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public ProgressUpdateJob(SecondLibAudioMixerExportActivity.ExportProgressObserver observer, Integer num, Continuation completion) {
        super(2, completion);
        this.observer = observer;
        this.progress = num;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The progress value is carried into the new instance so it shows the same number as the
        // one it replaces.
        return (Continuation<Unit>) (Continuation) new ProgressUpdateJob(observer, progress, completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // Runs the new job at once and returns Unit, so each call updates the views before
        // returning.
        ProgressUpdateJob job = new ProgressUpdateJob(observer, progress, continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    public final SecondLibAudioMixerExportActivity.ExportProgressObserver observer;

    public final Integer progress;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ProgressBar progressBar = ((ActivityAudioMixerExportBinding) observer.this$0.getBinding()).progressBarLoading;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBarLoading");
        // 8 hides the spinner and 0 shows the text; on later updates the views are already in that
        // state, so repeating these calls changes nothing.
        progressBar.setVisibility(8);
        TextView textView = ((ActivityAudioMixerExportBinding) observer.this$0.getBinding()).tvExportProgress;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvExportProgress");
        textView.setVisibility(0);
        WaveProgressBar waveProgressBar = ((ActivityAudioMixerExportBinding) observer.this$0.getBinding()).waveProgressBar;
        Integer num = progress;
        // Throws if the observed value is null, before any progress view is changed.
        Intrinsics.checkNotNullExpressionValue(num, "it");
        waveProgressBar.setProgress(num);
        TextView textView2 = ((ActivityAudioMixerExportBinding) observer.this$0.getBinding()).tvExportProgress;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvExportProgress");
        // The number is passed as a string format argument, so a value of 42 appears as 42 inside
        // the export_progress text.
        textView2.setText(observer.this$0.getString(R.string.export_progress, String.valueOf(progress.intValue())));
        return Unit.INSTANCE;
    }
}
