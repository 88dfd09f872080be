/*
 * Coroutine that loads the waveform for the speed-change screen. It puts a new LoadingDialog on
 * the activity and launches two coroutines in the activity's scope. One shows that dialog. The
 * other decodes the track with SoundFile.create on the IO dispatcher and then launches
 * LoadWaveCoroutine back in the activity scope. LoadWaveCoroutine dismisses the dialog and either
 * gives the decoded data to the wave seek bar or reports an unreadable file and finishes the
 * activity. The inner coroutines share the activity's loadingDialog, isActive and isLoaded fields
 * and read them when they run, not when they are launched.
 */
package app.ui.speedchange;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import android.widget.Toast;

import app.waveform.SoundFile;
import app.media.model.AudioTrack2;
import app.ui.convert.LoadingDialog;

import com.media.audiocuter.ui.speed_change.SpeedChangeActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

@DebugMetadata(c = "com.media.audiocuter.ui.speed_change.SpeedChangeActivity$initWaveData$1", f = "SpeedChangeActivity.kt", l = {}, m = "invokeSuspend")
public final class InitWaveDataCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SpeedChangeActivity activity;
    public final AudioTrack2 audio;

    // Inner class so it can reach the activity through the outer instance; it shows the dialog
    // only when isActive is set, under the tag "LoadingDialog".
    @DebugMetadata(c = "com.media.audiocuter.ui.speed_change.SpeedChangeActivity$initWaveData$1$1", f = "SpeedChangeActivity.kt", l = {}, m = "invokeSuspend")
    public final class LoadingDialogCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

        // Runs a fresh copy's body at once; the body never suspends, so the result is always Unit.
        @Override
        public final Object invoke(CoroutineScope scope, Continuation completion) {
            Continuation continuation = (Continuation) completion;
            Intrinsics.checkNotNullParameter(continuation, "completion");
            LoadingDialogCoroutine loadingDialogCoroutine = new LoadingDialogCoroutine(continuation);
            Unit unit = Unit.INSTANCE;
            loadingDialogCoroutine.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            SpeedChangeActivity speedChangeActivity = InitWaveDataCoroutine.this.activity;
            // When the activity is not active the dialog is never shown, and LoadWaveCoroutine
            // below likewise skips its work.
            if (speedChangeActivity.isActive) {
                speedChangeActivity.loadingDialog.show(speedChangeActivity.getSupportFragmentManager(), "LoadingDialog");
            }
            return Unit.INSTANCE;
        }

        public LoadingDialogCoroutine(Continuation completion) {
            super(2, completion);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            return (Continuation<Unit>) (Continuation) new LoadingDialogCoroutine(completion);
        }
    }

    // Receives the decoded SoundFile, which is null when decoding failed, and applies it on the
    // activity scope's context.
    @DebugMetadata(c = "com.media.audiocuter.ui.speed_change.SpeedChangeActivity$initWaveData$1$2", f = "SpeedChangeActivity.kt", l = {}, m = "invokeSuspend")
    public final class LoadWaveCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public final SoundFile soundFile;

        @Override
        public final Object invoke(CoroutineScope scope, Continuation completion) {
            Continuation continuation = (Continuation) completion;
            Intrinsics.checkNotNullParameter(continuation, "completion");
            LoadWaveCoroutine loadWaveCoroutine = new LoadWaveCoroutine(this.soundFile, continuation);
            Unit unit = Unit.INSTANCE;
            loadWaveCoroutine.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            SpeedChangeActivity speedChangeActivity = InitWaveDataCoroutine.this.activity;
            // If the activity is inactive by the time decoding ends, nothing happens: no
            // dismissal, no waveform and no finish.
            if (speedChangeActivity.isActive) {
                if (!speedChangeActivity.isLoaded) {
                    // Dismissal only happens while isLoaded is false; dismissAllowingStateLoss
                    // still works after the activity's state has been saved.
                    speedChangeActivity.loadingDialog.dismissAllowingStateLoss();
                }
                // A null SoundFile means the track could not be read, so the user gets a toast and
                // the activity closes instead of showing an empty waveform.
                if (this.soundFile != null) {
                    SpeedChangeActivity.getBinding(speedChangeActivity).waveSeekBar.setSoundFile(this.soundFile);
                } else {
                    SpeedChangeActivity unreadableActivity = InitWaveDataCoroutine.this.activity;
                    Toast.makeText(unreadableActivity, unreadableActivity.getString(R.string.msg_file_is_unreadable), Toast.LENGTH_SHORT).show();
                    InitWaveDataCoroutine.this.activity.finish();
                }
            }
            return Unit.INSTANCE;
        }

        public LoadWaveCoroutine(SoundFile soundFile, Continuation completion) {
            super(2, completion);
            this.soundFile = soundFile;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            return (Continuation<Unit>) (Continuation) new LoadWaveCoroutine(this.soundFile, completion);
        }
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation completion) {
        Continuation continuation = (Continuation) completion;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        InitWaveDataCoroutine initWaveDataCoroutine = new InitWaveDataCoroutine(this.activity, this.audio, continuation);
        Unit unit = Unit.INSTANCE;
        initWaveDataCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SpeedChangeActivity speedChangeActivity = this.activity;
        // Replaces any earlier dialog; both inner coroutines read this field when they run, so
        // they act on this new instance.
        LoadingDialog loadingDialog = new LoadingDialog();
        speedChangeActivity.loadingDialog = loadingDialog;
        // The null completion only serves as a template; launch starts a copy through create with
        // its own completion. EmptyCoroutineContext adds nothing, so the scope's own dispatcher
        // runs it.
        BuildersKt.launch(this.activity.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadingDialogCoroutine(null));
        // Decoding runs on an IO thread, so the main thread shows the dialog meanwhile. The
        // waveform coroutine starts only after create has returned, possibly with null.
        BuildersKt.launch(this.activity.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            SoundFile soundFile = SoundFile.create(audio.url, null);
            // Hops back onto the activity scope's context, since the result touches views and
            // dialogs.
            return BuildersKt.launch(activity.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadWaveCoroutine(soundFile, null));
        });
        return Unit.INSTANCE;
    }

    // The value argument is ignored; the copy keeps the same activity and track.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new InitWaveDataCoroutine(this.activity, this.audio, completion);
    }

    // Arity 2 matches Function2: a coroutine scope plus a continuation.
    public InitWaveDataCoroutine(SpeedChangeActivity speedChangeActivity, AudioTrack2 audioTrack, Continuation completion) {
        super(2, completion);
        this.activity = speedChangeActivity;
        this.audio = audioTrack;
    }
}
