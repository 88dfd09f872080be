/*
 * Coroutine body that swaps PlayerFragment's loading layout for its content layout, shows the home
 * button and fills in the track's name, path, seek range and formatted length. create and invoke
 * each build a new instance over the same fragment and track. invoke then runs the body straight
 * through, since it never suspends. It writes to views, so it must be dispatched on the main
 * thread.
 */
package app.audio.player;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.media.model.AudioTrack2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Hides the loading view and shows the exported file's details.
 */
@DebugMetadata(
    c = "com.media.audiocuter.ui.convert_audio.ExportConvertAudioFragment$setSource$3",
    f = "ExportConvertAudioFragment.kt",
    l = {},
    m = "invokeSuspend")
public final class SetSourceContinuation extends SuspendLambda
    implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
  public final AudioTrack2 audio;
  public final PlayerFragment fragment;

  public SetSourceContinuation(PlayerFragment fragment, AudioTrack2 audio, Continuation continuation) {
    super(2, continuation);
    this.fragment = fragment;
    this.audio = audio;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    Intrinsics.checkNotNullParameter(continuation, "completion");
    return (Continuation<Unit>) (Continuation) new SetSourceContinuation(fragment, audio, continuation);
  }

  @Override
  public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
    Intrinsics.checkNotNullParameter(completion, "completion");
    // The new instance carries the given completion; the body runs synchronously and Unit is
    // returned.
    SetSourceContinuation continuation = new SetSourceContinuation(fragment, audio, completion);
    Unit unit = Unit.INSTANCE;
    continuation.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    // Rethrows when the resumed value is a failure, before any view changes.
    ResultKt.throwOnFailure($result);
    ViewGroup layoutLoading = fragment.binding.layoutLoading;
    Intrinsics.checkNotNullExpressionValue(layoutLoading, "binding.layoutLoading");
    // 8 is View.GONE, so the loading layout takes no space; the 0 below is View.VISIBLE.
    layoutLoading.setVisibility(8);
    ViewGroup layoutContents = fragment.binding.layoutContents;
    Intrinsics.checkNotNullExpressionValue(layoutContents, "binding.layoutContents");
    layoutContents.setVisibility(0);

    ImageView btnHome = fragment.binding.btnHome;
    Intrinsics.checkNotNullExpressionValue(btnHome, "binding.btnHome");
    btnHome.setVisibility(0);

    TextView tvFileName = fragment.binding.tvFileName;
    Intrinsics.checkNotNullExpressionValue(tvFileName, "binding.tvFileName");
    tvFileName.setText(audio.name);

    TextView tvStorageLocation = fragment.binding.tvStorageLocation;
    Intrinsics.checkNotNullExpressionValue(tvStorageLocation, "binding.tvStorageLocation");
    tvStorageLocation.setText(audio.url);
    SeekBar seekBar = fragment.binding.seekBar;
    Intrinsics.checkNotNullExpressionValue(seekBar, "binding.seekBar");
    // The seek range is the duration in milliseconds, the unit the split below assumes.
    seekBar.setMax(audio.duration);

    TextView tvEndTime = fragment.binding.tvEndTime;
    Intrinsics.checkNotNullExpressionValue(tvEndTime, "binding.tvEndTime");
    int duration = audio.duration;
    // E.g. 3,725,000 ms gives s = 5, m = 2, h = 1, shown as 01:02:05; 125,000 ms gives h = 0 and
    // shows 02:05. Hours wrap at 24.
    int s = duration / 1000 % 60;
    int m = duration / 60000 % 60;
    int h = duration / 3600000 % 24;
    tvEndTime.setText(h != 0 ? String.format("%02d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s));


    return Unit.INSTANCE;
  }
}
