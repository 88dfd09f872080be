package app.audio.convert;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.media.model.AudioTrack2;
import app.ui.binding.FragmentVideoToAudioBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that swaps the loading layout for the contents and fills the header from fileInfo
 * once the source is known.
 */
@DebugMetadata(c = "com.media.audiocuter.ui.video_to_audio.ExportVideoToAudioFragment$setSource$2", f = "ExportVideoToAudioFragment.kt", l = {}, m = "invokeSuspend")
public final class SetSourceJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final VideoToAudioFragment fragment;
    public final AudioTrack2 fileInfo;

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        SetSourceJob coroutine = new SetSourceJob(this.fragment, this.fileInfo, completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        FragmentVideoToAudioBinding fragmentVideoToAudioBinding = this.fragment.binding;
        Intrinsics.checkNotNull(fragmentVideoToAudioBinding);
        ViewGroup viewGroup = fragmentVideoToAudioBinding.layoutLoading;
        Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.layoutLoading");
        // Loading is hidden before the contents are shown, so the two layouts are never visible
        // together.
        viewGroup.setVisibility(8);
        FragmentVideoToAudioBinding fragmentVideoToAudioBinding2 = this.fragment.binding;
        Intrinsics.checkNotNull(fragmentVideoToAudioBinding2);
        ViewGroup viewGroup2 = fragmentVideoToAudioBinding2.layoutContents;
        Intrinsics.checkNotNullExpressionValue(viewGroup2, "binding.layoutContents");
        viewGroup2.setVisibility(0);
        FragmentVideoToAudioBinding fragmentVideoToAudioBinding3 = this.fragment.binding;
        Intrinsics.checkNotNull(fragmentVideoToAudioBinding3);
        ImageView imageView = fragmentVideoToAudioBinding3.btnHome;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.btnHome");
        imageView.setVisibility(0);
        FragmentVideoToAudioBinding fragmentVideoToAudioBinding4 = this.fragment.binding;
        Intrinsics.checkNotNull(fragmentVideoToAudioBinding4);
        TextView textView = fragmentVideoToAudioBinding4.tvFileName;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvFileName");
        textView.setText(this.fileInfo.name);
        FragmentVideoToAudioBinding fragmentVideoToAudioBinding5 = this.fragment.binding;
        Intrinsics.checkNotNull(fragmentVideoToAudioBinding5);
        TextView textView2 = fragmentVideoToAudioBinding5.tvStorageLocation;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvStorageLocation");
        textView2.setText(this.fileInfo.url);
        FragmentVideoToAudioBinding fragmentVideoToAudioBinding6 = this.fragment.binding;
        Intrinsics.checkNotNull(fragmentVideoToAudioBinding6);
        SeekBar seekBar = fragmentVideoToAudioBinding6.seekBar;
        Intrinsics.checkNotNullExpressionValue(seekBar, "binding.seekBar");
        // The seek bar range is the raw duration, so a bar position maps one-to-one onto the same
        // units as duration.
        seekBar.setMax(this.fileInfo.duration);
        FragmentVideoToAudioBinding fragmentVideoToAudioBinding7 = this.fragment.binding;
        Intrinsics.checkNotNull(fragmentVideoToAudioBinding7);
        TextView textView3 = fragmentVideoToAudioBinding7.tvEndTime;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvEndTime");
        // Splits duration in milliseconds into clock fields. 3,725,000 gives 1 h, 2 min, 5 s,
        // shown as "01:02:05". 65,000 gives "01:05". Hours are taken modulo 24.
        int duration = this.fileInfo.duration;
        int seconds = (duration / 1000) % 60;
        int minutes = (duration / 60000) % 60;
        int hours = (duration / 3600000) % 24;
        String str;
        // The hours field is shown only when it is non-zero, so short clips get the shorter mm:ss
        // form.
        if (hours != 0) {
            str = String.format("%02d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds));
        } else {
            str = String.format("%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds));
        }
        textView3.setText(str);
        return Unit.INSTANCE;
    }

    public SetSourceJob(VideoToAudioFragment fragment, AudioTrack2 fileInfo, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.fileInfo = fileInfo;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return (Continuation<Unit>) (Continuation) new SetSourceJob(this.fragment, this.fileInfo, continuation);
    }
}
