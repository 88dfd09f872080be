/*
 * Coroutine body that reads waveform data for an audio path and then hands the result to the UI.
 * It builds a SoundFile in its own invokeSuspend, then launches an inner coroutine in the
 * activity's mainScope. That inner coroutine gives the data to the seek bar or, when the read gave
 * null, opens a conversion dialog for the current audio input. The inner class captures the
 * soundFile local and the outer activity.
 */
package app.albetia.effect;

import android.app.Activity;

import androidx.core.os.BundleKt;

import app.waveform.SoundFile;
import app.media.model.AudioTrack2;
import app.ui.binding.AudioCutterBinding;
import app.ui.convert.ConvertFileFormatDialog;

import com.media.audiocuter.ui.audio_cut.CutAudioActivity;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "com.media.audiocuter.ui.audio_cut.CutAudioActivity$initWaveData$1", f = "CutAudioActivity.kt", l = {}, m = "invokeSuspend")
public final class WaveDataCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CutAudioActivity activity;
    public final String audioPath;

    // The completion is the continuation that is resumed when this body finishes.
    public WaveDataCoroutine(CutAudioActivity activity, String audioPath, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.audioPath = audioPath;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");

        return (Continuation<Unit>) (Continuation) new WaveDataCoroutine(activity, audioPath, continuation);

    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return ((WaveDataCoroutine) (Object) create(p1, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(result);
        // The file is read here, before the main-scope launch; a null result leads to the dialog
        // branch below.
        SoundFile soundFile = SoundFile.create(audioPath, null);
        @DebugMetadata(
                c = "com.media.audiocuter.ui.audio_cut.CutAudioActivity$initWaveData$1$1",
                f = "CutAudioActivity.kt",
                l = {},
                m = "invokeSuspend"
        )
        class ApplyWaveCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

            public ApplyWaveCoroutine( Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                Intrinsics.checkNotNullParameter(continuation, "completion");
                return (Continuation<Unit>) (Continuation) new ApplyWaveCoroutine(continuation);
            }

            @Override
            public final Object invoke(CoroutineScope p1, Continuation<? super Unit> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                return ((ApplyWaveCoroutine) (Object) create(p1, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);

                if (soundFile != null) {
                    ((AudioCutterBinding) WaveDataCoroutine.this.activity.getBinding()).audioCutterSeekBar.setSoundFile(soundFile);
                } else {
                    // The wave data could not be read: show the notice dialog while the activity is alive
                    Activity activity = WaveDataCoroutine.this.activity;
                    // The dialog is shown only when the activity is not destroyed, not finishing
                    // and not being recreated for a configuration change.
                    if ((!activity.isDestroyed() && !activity.isFinishing() && !activity.isChangingConfigurations() ? 1 : 0) != 0) {
                        Object value = WaveDataCoroutine.this.activity.getViewModel().getAudioInput().getValue();
                        // Throws if the view model has no audio input, so this branch needs
                        // audioInput to be set.
                        Intrinsics.checkNotNull(value);
                        Intrinsics.checkNotNullExpressionValue(value, "viewModel.audioInput.value!!");
                        AudioTrack2 audio = (AudioTrack2) value;
                        Intrinsics.checkNotNullParameter(audio, "audio");
                        ConvertFileFormatDialog dialog = new ConvertFileFormatDialog();
                        // The dialog receives the current track under the key arg_audio.
                        dialog.setArguments(BundleKt.bundleOf(new Pair<>("arg_audio", audio)));
                        dialog.show(WaveDataCoroutine.this.activity.getSupportFragmentManager(), "NoticesDialog");
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // A null completion is passed because launch calls create with its own completion before
        // running the body.
        ApplyWaveCoroutine coroutine = new ApplyWaveCoroutine(null);
        // EmptyCoroutineContext adds nothing, so the scope's own context decides the thread;
        // DEFAULT schedules it right away.
        BuildersKt.launch(activity.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
        // Returns without waiting for the inner coroutine to run.
        return Unit.INSTANCE;
    }
}
