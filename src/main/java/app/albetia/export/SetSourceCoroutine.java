/*
 * Coroutine body that fills the export screen once a track is ready. It hides the loading layout,
 * shows the contents, writes the name and storage location, sets the seek bar range and shows the
 * duration as a clock string. invoke builds a fresh instance for the given completion and runs its
 * body at once, while create is the factory the coroutine machinery uses before resuming. The body
 * has no suspension points, so it finishes in one invokeSuspend call and returns Unit.
 */
package app.albetia.export;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import app.media.model.AudioTrack2;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "com.media.audiocuter.ui.audio_cut.export.ExportCutAudioFragment$setSource$2", f = "ExportCutAudioFragment.kt", l = {}, m = "invokeSuspend")
public final class SetSourceCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // The fragment and track are handed to every copy made by invoke or create, so each run
    // updates the same screen with the same data.
    public final SaveCutFragment exportFragment;
    public final AudioTrack2 audioInfo;

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        Continuation<? super Unit> completion = (Continuation<? super Unit>) p2;
        Intrinsics.checkNotNullParameter(completion, "completion");
        SetSourceCoroutine setSourceCoroutine = new SetSourceCoroutine(exportFragment, audioInfo, completion);
        Unit unit = Unit.INSTANCE;
        // Runs synchronously on the caller's thread; the scope argument p1 is not used.
        setSourceCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new SetSourceCoroutine(exportFragment,
                audioInfo, completion);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        // Rethrows a failure delivered as the resume value before any view is touched.
        ResultKt.throwOnFailure(p1);
        ViewGroup layoutLoading = exportFragment.binding.layoutLoading;
        Intrinsics.checkNotNullExpressionValue(layoutLoading, "binding.layoutLoading");
        layoutLoading.setVisibility(View.GONE);
        ViewGroup layoutContents = exportFragment.binding.layoutContents;
        Intrinsics.checkNotNullExpressionValue(layoutContents, "binding.layoutContents");
        layoutContents.setVisibility(View.VISIBLE);
        TextView tvFileName = exportFragment.binding.tvFileName;
        Intrinsics.checkNotNullExpressionValue(tvFileName, "binding.tvFileName");
        tvFileName.setText(audioInfo.name);
        TextView tvStorageLocation = exportFragment.binding.tvStorageLocation;
        Intrinsics.checkNotNullExpressionValue(tvStorageLocation, "binding.tvStorageLocation");
        // The track's url is what the screen shows as the storage location.
        tvStorageLocation.setText(audioInfo.url);
        SeekBar seekBar = exportFragment.binding.seekBar;
        Intrinsics.checkNotNullExpressionValue(seekBar, "binding.seekBar");
        // The maximum equals the duration in milliseconds, the unit SeekBarListener reads back and
        // passes to seekTo, so the bar's full range spans the whole track.
        seekBar.setMax(audioInfo.duration);

        TextView tvEndTime = exportFragment.binding.tvEndTime;
        Intrinsics.checkNotNullExpressionValue(tvEndTime, "binding.tvEndTime");
        TextView textView = tvEndTime;
        // For a 95,000 ms track this gives 35 seconds, 1 minute and 0 hours, so the label reads
        // 01:35.
        int second = (audioInfo.duration / 1000) % 60;
        int minute = (audioInfo.duration / (1000 * 60)) % 60;
        int hour = (audioInfo.duration / (1000 * 60 * 60)) % 24;

        // Hours are only shown for tracks of an hour or longer
        textView.setText(hour != 0 ?
                String.format("%02d:%02d:%02d", hour, minute, second) :
                String.format("%02d:%02d", minute, second));

        return Unit.INSTANCE;
    }

    public SetSourceCoroutine(SaveCutFragment exportFragment, AudioTrack2 audioInfo, Continuation completion) {
        // An arity of 2 matches the scope and continuation parameters of Function2.
        super(2, completion);
        this.exportFragment = exportFragment;
        this.audioInfo = audioInfo;
    }
}
