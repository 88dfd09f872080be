/*
 * Coroutine body that puts one export progress value on the export screen. invokeSuspend hides the
 * loading spinner, shows the progress text, sets the wave progress bar to the value and writes the
 * value into the export_progress string. Each value gets its own instance holding the activity and
 * the integer. invoke builds a copy and runs it at once with Unit.
 */
package app.mixer.export;

import kotlin.ResultKt;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.binding.ActivityAudioMixerExportBinding;

import cjh.WaveProgressBarlibrary.WaveProgressBar;

import com.media.audiocuter.ui.mix.export.AudioMixerExportActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.media.audiocuter.ui.mix.export.AudioMixerExportActivity$observer$4$1", f = "AudioMixerExportActivity.kt", l = {}, m = "invokeSuspend")
public final class ExportProgressTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AudioMixerExportActivity this$0;
    // Progress value as a boxed Integer. It must not be null: the null check before setProgress
    // throws, and so would intValue below.
    public final Integer $it;

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        ExportProgressTask task = new ExportProgressTask(this.this$0, this.$it, continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    public ExportProgressTask(AudioMixerExportActivity exportProgressObserver, Integer num, Continuation continuation) {
        super(2, continuation);
        this.this$0 = exportProgressObserver;
        this.$it = num;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return (Continuation<Unit>) (Continuation) new ExportProgressTask(this.this$0, this.$it, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ProgressBar progressBar = ((ActivityAudioMixerExportBinding) this.this$0.getBinding()).progressBarLoading;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBarLoading");
        // 8 is View.GONE: the spinner is removed once a real progress value arrives.
        progressBar.setVisibility(8);
        TextView textView = ((ActivityAudioMixerExportBinding) this.this$0.getBinding()).tvExportProgress;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvExportProgress");
        // 0 is View.VISIBLE. Repeated progress updates set the same visibility states again, so
        // the order in which values arrive does not matter for them.
        textView.setVisibility(0);
        WaveProgressBar waveProgressBar = ((ActivityAudioMixerExportBinding) this.this$0.getBinding()).waveProgressBar;
        Intrinsics.checkNotNullExpressionValue(this.$it, "it");
        // The Integer is unboxed for the wave bar.
        waveProgressBar.setProgress(this.$it);
        TextView textView2 = ((ActivityAudioMixerExportBinding) this.this$0.getBinding()).tvExportProgress;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvExportProgress");
        // The value goes in as text, so 42 is formatted as "42" into the export_progress resource.
        textView2.setText(this.this$0.getString(R.string.export_progress, String.valueOf(this.$it.intValue())));
        return Unit.INSTANCE;
    }
}
