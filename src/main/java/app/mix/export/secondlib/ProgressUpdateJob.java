package app.mix.export.secondlib;

import android.widget.ProgressBar;
import android.widget.TextView;

import b.h.a.k;

import b0.k.a.p;

import cjh.WaveProgressBarlibrary.WaveProgressBar;

import com.media.audiocuter.ui.mix.export.second_lib.SecondLibAudioMixerExportActivity$i;
import com.mp3cutter.mixaudio.musiceditor.R;

import app.ui.binding.ActivityAudioMixerExportBinding;

import u.a.t;

/**
 * Coroutine body that posts one progress value to the export screen.
 */
@b0.i.k.a.e(c = "com.media.audiocuter.ui.mix.export.second_lib.SecondLibAudioMixerExportActivity$observer$4$1", f = "SecondLibAudioMixerExportActivity.kt", l = {}, m = "invokeSuspend")
public final class ProgressUpdateJob extends b0.i.k.a.h implements p<t, b0.i.d<? super b0.g>, Object> {

    public ProgressUpdateJob(SecondLibAudioMixerExportActivity$i observer, Integer num, b0.i.d completion) {
        super(2, completion);
        this.observer = observer;
        this.progress = num;
    }

    @Override
    public final b0.i.d<b0.g> a(Object value, b0.i.d<?> completion) {
        b0.k.b.g.e(completion, "completion");
        return (b0.i.d<b0.g>) (b0.i.d) new ProgressUpdateJob(observer, progress, completion);
    }

    @Override
    public final Object e(t coroutineScope, b0.i.d<? super b0.g> continuation) {
        b0.k.b.g.e(continuation, "completion");
        ProgressUpdateJob job = new ProgressUpdateJob(observer, progress, continuation);
        b0.g unit = b0.g.a;
        job.f(unit);
        return unit;
    }

    public final SecondLibAudioMixerExportActivity$i observer;

    public final Integer progress;

    @Override
    public final Object f(Object result) {
        // Every update hides the loading bar and shows the text, so the first value received ends
        // the loading state.
        k.O(result);
        ProgressBar progressBar = ((ActivityAudioMixerExportBinding) observer.this$0.getBinding()).progressBarLoading;
        b0.k.b.g.d(progressBar, "binding.progressBarLoading");
        progressBar.setVisibility(8);
        TextView textView = ((ActivityAudioMixerExportBinding) observer.this$0.getBinding()).tvExportProgress;
        b0.k.b.g.d(textView, "binding.tvExportProgress");
        textView.setVisibility(0);
        WaveProgressBar waveProgressBar = ((ActivityAudioMixerExportBinding) observer.this$0.getBinding()).waveProgressBar;
        // progress must not be null, because intValue() is called on it below.
        Integer num = progress;
        b0.k.b.g.d(num, "it");
        waveProgressBar.setProgress(num);
        TextView textView2 = ((ActivityAudioMixerExportBinding) observer.this$0.getBinding()).tvExportProgress;
        b0.k.b.g.d(textView2, "binding.tvExportProgress");
        // The value is shown as a plain integer. For example, 42 fills export_progress with "42".
        textView2.setText(observer.this$0.getString(R.string.export_progress, String.valueOf(progress.intValue())));
        return b0.g.a;
    }
}
