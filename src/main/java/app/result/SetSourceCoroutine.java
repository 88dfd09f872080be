/*
 * Coroutine body that fills the result screen for a finished audio track. It hides the fragment's
 * loading layout, shows the contents layout and home button, and writes the track's name, url,
 * seek-bar maximum and formatted end time into the fragment's binding. The body never suspends, so
 * invoke runs it to completion at once and returns Unit. The fragment's binding must still be
 * non-null when the body runs, or the first null check throws.
 */
package app.result;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.media.model.AudioTrack2;
import app.ui.binding.SaveMergeAudioBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.ResultKt;
import java.util.Arrays;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.media.audiocuter.ui.merge_audio.export.ExportMergeAudioFragment$setSource$2", f = "ExportMergeAudioFragment.kt", l = {}, m = "invokeSuspend")
public final class SetSourceCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AudioTrack2 audio;
    public final ResultFragment fragment;

    // Builds a fresh instance bound to the same fragment and track, then runs its body directly
    // with Unit as the resumed value, which is also what it returns.
    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Continuation continuation = (Continuation) completion;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        SetSourceCoroutine setSourceCoroutine = new SetSourceCoroutine(this.fragment, this.audio, continuation);
        Unit unit = Unit.INSTANCE;
        setSourceCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the exception if the value the coroutine resumed with carries a failure.
        ResultKt.throwOnFailure(result);
        // The binding is read again before each view, and each read is null-checked separately, so
        // a binding cleared at any point throws NullPointerException.
        SaveMergeAudioBinding loadingBinding = this.fragment.binding;
        Intrinsics.checkNotNull(loadingBinding);
        ViewGroup layoutLoading = loadingBinding.layoutLoading;
        Intrinsics.checkNotNullExpressionValue(layoutLoading, "binding.layoutLoading");
        // 8 is View.GONE and 0 is View.VISIBLE, so loading is removed from layout while contents
        // and the home button appear.
        layoutLoading.setVisibility(8);
        SaveMergeAudioBinding contentsBinding = this.fragment.binding;
        Intrinsics.checkNotNull(contentsBinding);
        ViewGroup layoutContents = contentsBinding.layoutContents;
        Intrinsics.checkNotNullExpressionValue(layoutContents, "binding.layoutContents");
        layoutContents.setVisibility(0);
        SaveMergeAudioBinding homeBinding = this.fragment.binding;
        Intrinsics.checkNotNull(homeBinding);
        ImageView btnHome = homeBinding.btnHome;
        Intrinsics.checkNotNullExpressionValue(btnHome, "binding.btnHome");
        btnHome.setVisibility(0);
        SaveMergeAudioBinding fileNameBinding = this.fragment.binding;
        Intrinsics.checkNotNull(fileNameBinding);
        TextView tvFileName = fileNameBinding.tvFileName;
        Intrinsics.checkNotNullExpressionValue(tvFileName, "binding.tvFileName");
        tvFileName.setText(this.audio.name);
        SaveMergeAudioBinding locationBinding = this.fragment.binding;
        Intrinsics.checkNotNull(locationBinding);
        TextView tvStorageLocation = locationBinding.tvStorageLocation;
        Intrinsics.checkNotNullExpressionValue(tvStorageLocation, "binding.tvStorageLocation");
        tvStorageLocation.setText(this.audio.url);
        SaveMergeAudioBinding seekBarBinding = this.fragment.binding;
        Intrinsics.checkNotNull(seekBarBinding);
        SeekBar seekBar = seekBarBinding.seekBar;
        Intrinsics.checkNotNullExpressionValue(seekBar, "binding.seekBar");
        // The seek bar's range is the raw duration, the same value the formatting below treats as
        // milliseconds.
        seekBar.setMax(this.audio.duration);
        SaveMergeAudioBinding endTimeBinding = this.fragment.binding;
        Intrinsics.checkNotNull(endTimeBinding);
        TextView tvEndTime = endTimeBinding.tvEndTime;
        Intrinsics.checkNotNullExpressionValue(tvEndTime, "binding.tvEndTime");
        int duration = this.audio.duration;
        // Example: 3,725,000 ms gives seconds 3725 % 60 = 5, minutes 62 % 60 = 2 and hours 1,
        // shown as "01:02:05". Hours wrap at 24, so 25 hours displays as 01.
        int seconds = (duration / 1000) % 60;
        int minutes = (duration / 60000) % 60;
        int hours = (duration / 3600000) % 24;
        if (hours != 0) {
            tvEndTime.setText(String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}, 3)));
        } else {
            // Under one hour only minutes and seconds appear, e.g. 65,900 ms gives minutes 1 and
            // seconds 65 % 60 = 5, shown as "01:05".
            tvEndTime.setText(String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2)));
        }
        return Unit.INSTANCE;
    }

    // Arity 2 matches the two-argument Function2 this lambda implements, a scope plus a
    // continuation.
    public SetSourceCoroutine(ResultFragment resultFragment, AudioTrack2 audioTrack, Continuation completion) {
        super(2, completion);
        this.fragment = resultFragment;
        this.audio = audioTrack;
    }

    // The value argument is ignored; each copy reuses the same fragment and track with a new
    // completion.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new SetSourceCoroutine(this.fragment, this.audio, completion);
    }
}
