/*
 * Coroutine body that loads an audio file for the speed-change screen and reports the outcome on
 * the main thread. It first launches a step that shows the loading dialog. It then parses the
 * track with MusicUtils.parseAudio and decodes its waveform with SoundFile.create, on whatever
 * thread runs the body. Success launches a step that publishes the track to the view model's
 * audioLiveData, gives the waveform to the speed seek bar and dismisses the dialog. Any exception
 * launches a step that shows a toast and finishes the activity. Each step runs in its own new
 * main-thread scope, and the dialog steps check the destroyed flag first.
 */
package app.ui.speedchange;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import androidx.fragment.app.DialogFragment;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import android.app.Activity;
import android.widget.Toast;

import app.media.model.AudioTrack2;
import app.media.util.MusicUtils;
import app.waveform.SoundFile;

import com.media.audiocuter.ui.speed_change.SpeedChangeActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;


@DebugMetadata(c = "com.media.audiocuter.ui.speed_change.SpeedChangeActivity$initWaveData$2", f = "SpeedChangeActivity.kt", l = {}, m = "invokeSuspend")
public final class WaveDataLoadTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // The activity whose view model, binding, loading dialog and destroyed flag the steps use.
    public final SpeedChangeActivity this$0;
    // The file to load; its absolute path feeds both the track parser and the waveform decoder.
    public final File $file;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        WaveDataLoadTask task = new WaveDataLoadTask(this$0, $file, completion);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Shared by the dialog step and the publish step; the error step asks Dispatchers for the
        // main dispatcher again.
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();

        // Shows the loading dialog on the main thread while the file is read.
        @DebugMetadata(c = "com.media.audiocuter.ui.speed_change.SpeedChangeActivity$initWaveData$2$1", f = "SpeedChangeActivity.kt", l = {}, m = "invokeSuspend")
        final class LoadingDialogTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            @Override
            public final Object invoke(CoroutineScope scope, Continuation continuation) {
                Continuation completion = (Continuation) continuation;
                Intrinsics.checkNotNullParameter(completion, "completion");
                WaveDataLoadTask owner = WaveDataLoadTask.this;
                completion.getContext();
                Unit unit = Unit.INSTANCE;
                ResultKt.throwOnFailure(unit);
                SpeedChangeActivity target = owner.this$0;
                // Skips the dialog once the activity has been marked destroyed, so no dialog is
                // shown for a closed screen.
                if (!target.destroyed) {
                    // Shown under the tag "LoadingDialog" through the activity's fragment manager.
                    SpeedChangeActivity.access$getLoadingDialog(target).show(owner.this$0.getSupportFragmentManager(), "LoadingDialog");
                }
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object stepResult) {
                ResultKt.throwOnFailure(stepResult);
                SpeedChangeActivity target = WaveDataLoadTask.this.this$0;
                if (!target.destroyed) {
                    SpeedChangeActivity.access$getLoadingDialog(target).show(WaveDataLoadTask.this.this$0.getSupportFragmentManager(), "LoadingDialog");
                }
                return Unit.INSTANCE;
            }

            // Stores nothing; the body reaches the activity through WaveDataLoadTask.this.
            public LoadingDialogTask(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                return (Continuation<Unit>) (Continuation) new LoadingDialogTask(completion);
            }
        }
        // Launched before any file access, and before either the publish step or the error step.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(mainDispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadingDialogTask(null));
        try {
            MusicUtils musicUtils = MusicUtils.INSTANCE;
            SpeedChangeActivity activity = this.this$0;
            String absolutePath = $file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
            // Any exception from parsing or decoding skips the publish step and goes to the catch.
            AudioTrack2 track = musicUtils.parseAudio(activity, absolutePath);
            // The null second argument is passed as is; a null result means there is no waveform,
            // which the publish step allows.
            SoundFile soundFile = SoundFile.create($file.getAbsolutePath(), null);

            // Publishes the loaded audio and waveform, then hides the loading dialog.
            @DebugMetadata(c = "com.media.audiocuter.ui.speed_change.SpeedChangeActivity$initWaveData$2$2", f = "SpeedChangeActivity.kt", l = {}, m = "invokeSuspend")
            final class LoadWaveTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                @Override
                public final Object invoke(CoroutineScope scope, Continuation continuation) {
                    Continuation completion = (Continuation) continuation;
                    Intrinsics.checkNotNullParameter(completion, "completion");
                    WaveDataLoadTask owner = WaveDataLoadTask.this;
                    AudioTrack2 loadedTrack = track;
                    SoundFile loadedSoundFile = soundFile;
                    completion.getContext();
                    Unit unit = Unit.INSTANCE;
                    ResultKt.throwOnFailure(unit);
                    SpeedChangeActivity target = owner.this$0;
                    // LiveData.setValue must be called on the main thread, which is why publishing
                    // happens in this step rather than in the loading body.
                    target.getViewModel().audioLiveData.setValue(loadedTrack);
                    // Without a waveform the track is still published, but the speed seek bar gets
                    // no sound file.
                    if (loadedSoundFile != null) {
                        SpeedChangeActivity.access$getBinding(owner.this$0).speedSeekBar.setSoundFile(loadedSoundFile);
                    }
                    SpeedChangeActivity current = owner.this$0;
                    if (!current.destroyed) {
                        // dismissAllowingStateLoss lets the dismissal go through even after the
                        // activity has saved its state.
                        SpeedChangeActivity.access$getLoadingDialog(current).dismissAllowingStateLoss();
                    }
                    return unit;
                }

                @Override
                public final Object invokeSuspend(Object stepResult) {
                    ResultKt.throwOnFailure(stepResult);
                    SpeedChangeActivity target = WaveDataLoadTask.this.this$0;
                    target.getViewModel().audioLiveData.setValue(track);
                    if (soundFile != null) {
                        SpeedChangeActivity.access$getBinding(WaveDataLoadTask.this.this$0).speedSeekBar.setSoundFile(soundFile);
                    }
                    SpeedChangeActivity current = WaveDataLoadTask.this.this$0;
                    if (!current.destroyed) {
                        DialogFragment loadingDialog = current.loadingDialog;
                        if (loadingDialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                            throw null;
                        }
                        loadingDialog.dismissAllowingStateLoss();
                    }
                    return Unit.INSTANCE;
                }

                // The arguments are not stored; the body uses the captured track and soundFile.
                public LoadWaveTask(AudioTrack2 audioTrack, SoundFile waveSoundFile, Continuation continuation) {
                    super(2, continuation);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    // Passes the captured values again, so a recreated step publishes the same
                    // track and waveform.
                    Intrinsics.checkNotNullParameter(completion, "completion");
                    return (Continuation<Unit>) (Continuation) new LoadWaveTask(track, soundFile, completion);
                }
            }
            // Launched only after both reads have succeeded.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(mainDispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadWaveTask(track, soundFile, null));
        } catch (Exception exception) {
            // Reports the unreadable file and closes the screen.
            @DebugMetadata(c = "com.media.audiocuter.ui.speed_change.SpeedChangeActivity$initWaveData$2$3", f = "SpeedChangeActivity.kt", l = {}, m = "invokeSuspend")
            final class ErrorToastTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                @Override
                public final Object invoke(CoroutineScope scope, Continuation continuation) {
                    Continuation completion = (Continuation) continuation;
                    Intrinsics.checkNotNullParameter(completion, "completion");
                    WaveDataLoadTask owner = WaveDataLoadTask.this;
                    completion.getContext();
                    Unit unit = Unit.INSTANCE;
                    ResultKt.throwOnFailure(unit);
                    Activity target = owner.this$0;
                    // Unlike the dialog steps, this finishes the activity without checking destroyed.
                    Toast.makeText(target, target.getString(R.string.msg_file_is_unreadable), Toast.LENGTH_SHORT).show();
                    // finish() follows the toast straight away, so the message appears as the
                    // screen closes.
                    owner.this$0.finish();
                    return unit;
                }

                @Override
                public final Object invokeSuspend(Object stepResult) {
                    // Shows the same toast and finishes the activity, as invoke does.
                    ResultKt.throwOnFailure(stepResult);
                    Activity target = WaveDataLoadTask.this.this$0;
                    Toast.makeText(target, target.getString(R.string.msg_file_is_unreadable), Toast.LENGTH_SHORT).show();
                    WaveDataLoadTask.this.this$0.finish();
                    return Unit.INSTANCE;
                }

                public ErrorToastTask(Continuation continuation) {
                    super(2, continuation);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    Intrinsics.checkNotNullParameter(completion, "completion");
                    return (Continuation<Unit>) (Continuation) new ErrorToastTask(completion);
                }
            }
            // Only Exception subclasses arrive here; Errors thrown in the try propagate out of the
            // body.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorToastTask(null));
        }
        return Unit.INSTANCE;
    }

    public WaveDataLoadTask(SpeedChangeActivity speedChangeActivity, File file, Continuation continuation) {
        // Arity 2 matches the scope and continuation parameters.
        super(2, continuation);
        this.this$0 = speedChangeActivity;
        this.$file = file;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies the activity and the file into a fresh instance bound to the given completion.
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new WaveDataLoadTask(this$0, $file, completion);
    }
}
