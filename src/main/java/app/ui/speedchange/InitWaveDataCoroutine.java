package app.ui.speedchange;

import android.widget.Toast;

import app.audio.wave.SoundFile;
import app.media.model.AudioTrack2;
import app.ui.convert.LoadingDialog;

import com.media.audiocuter.ui.speed_change.SpeedChangeActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

/**
 * Decodes one track's waveform while a loading dialog is shown. It then hands the decoded file to
 * the wave view, or closes the screen if decoding gave nothing.
 */
@b0.i.k.a.e(c = "com.media.audiocuter.ui.speed_change.SpeedChangeActivity$initWaveData$1", f = "SpeedChangeActivity.kt", l = {}, m = "invokeSuspend")
public final class InitWaveDataCoroutine extends b0.i.k.a.h implements b0.k.a.p<u.a.t, b0.i.d<? super b0.g>, Object> {
    public final SpeedChangeActivity activity;
    public final AudioTrack2 audio;

    @b0.i.k.a.e(c = "com.media.audiocuter.ui.speed_change.SpeedChangeActivity$initWaveData$1$1", f = "SpeedChangeActivity.kt", l = {}, m = "invokeSuspend")
    public final class LoadingDialogCoroutine extends b0.i.k.a.h implements b0.k.a.p<u.a.t, b0.i.d<? super b0.g>, Object> {

        @Override
        public final Object e(Object scope, Object completion) {
            b0.i.d continuation = (b0.i.d) completion;
            b0.k.b.g.e(continuation, "completion");
            LoadingDialogCoroutine loadingDialogCoroutine = new LoadingDialogCoroutine(continuation);
            b0.g unit = b0.g.a;
            loadingDialogCoroutine.f(unit);
            return unit;
        }

        @Override
        public final Object f(Object result) {
            b.h.a.k.O(result);
            SpeedChangeActivity speedChangeActivity = InitWaveDataCoroutine.this.activity;
            // The activity may no longer be active when this runs, in which case the dialog is not
            // shown.
            if (speedChangeActivity.isActive) {
                // The dialog is shown under the tag "LoadingDialog" through the activity's
                // fragment manager.
                speedChangeActivity.loadingDialog.Z0(speedChangeActivity.getSupportFragmentManager(), "LoadingDialog");
            }
            return b0.g.a;
        }

        public LoadingDialogCoroutine(b0.i.d completion) {
            super(2, completion);
        }

        @Override
        public final b0.i.d<b0.g> a(Object value, b0.i.d<?> completion) {
            b0.k.b.g.e(completion, "completion");
            return (b0.i.d<b0.g>) (b0.i.d) new LoadingDialogCoroutine(completion);
        }
    }

    @b0.i.k.a.e(c = "com.media.audiocuter.ui.speed_change.SpeedChangeActivity$initWaveData$1$2", f = "SpeedChangeActivity.kt", l = {}, m = "invokeSuspend")
    public final class LoadWaveCoroutine extends b0.i.k.a.h implements b0.k.a.p<u.a.t, b0.i.d<? super b0.g>, Object> {
        public final SoundFile soundFile;

        @Override
        public final Object e(Object scope, Object completion) {
            b0.i.d continuation = (b0.i.d) completion;
            b0.k.b.g.e(continuation, "completion");
            LoadWaveCoroutine loadWaveCoroutine = new LoadWaveCoroutine(this.soundFile, continuation);
            b0.g unit = b0.g.a;
            loadWaveCoroutine.f(unit);
            return unit;
        }

        @Override
        public final Object f(Object result) {
            b.h.a.k.O(result);
            SpeedChangeActivity speedChangeActivity = InitWaveDataCoroutine.this.activity;
            // All view work is skipped if the activity is no longer active.
            if (speedChangeActivity.isActive) {
                // The dialog is dismissed only while isLoaded is false.
                if (!speedChangeActivity.isLoaded) {
                    speedChangeActivity.loadingDialog.W0(false, false);
                }
                if (this.soundFile != null) {
                    SpeedChangeActivity.getBinding(speedChangeActivity).waveView.setSoundFile(this.soundFile);
                } else {
                    SpeedChangeActivity unreadableActivity = InitWaveDataCoroutine.this.activity;
                    Toast.makeText(unreadableActivity, unreadableActivity.getString(R.string.msg_file_is_unreadable), 0).show();
                    InitWaveDataCoroutine.this.activity.finish();
                }
            }
            return b0.g.a;
        }

        public LoadWaveCoroutine(SoundFile soundFile, b0.i.d completion) {
            super(2, completion);
            this.soundFile = soundFile;
        }

        @Override
        public final b0.i.d<b0.g> a(Object value, b0.i.d<?> completion) {
            b0.k.b.g.e(completion, "completion");
            return (b0.i.d<b0.g>) (b0.i.d) new LoadWaveCoroutine(this.soundFile, completion);
        }
    }

    @Override
    public final Object e(Object scope, Object completion) {
        b0.i.d continuation = (b0.i.d) completion;
        b0.k.b.g.e(continuation, "completion");
        InitWaveDataCoroutine initWaveDataCoroutine = new InitWaveDataCoroutine(this.activity, this.audio, continuation);
        b0.g unit = b0.g.a;
        initWaveDataCoroutine.f(unit);
        return unit;
    }

    @Override
    public final Object f(Object result) {
        b.h.a.k.O(result);
        SpeedChangeActivity speedChangeActivity = this.activity;
        // The dialog is created and stored on the activity before either launch, because both
        // coroutines reach it through activity.loadingDialog.
        LoadingDialog loadingDialog = new LoadingDialog();
        speedChangeActivity.loadingDialog = loadingDialog;
        b.h.a.k.y(this.activity.scope, null, null, new LoadingDialogCoroutine(null), 3, null);
        // Decoding runs here, between the two launches. The waveform coroutine therefore starts
        // only after create has returned, possibly with null.
        SoundFile soundFile = SoundFile.create(this.audio.url, null);
        // Both UI steps are launched in activity.scope, separately from this coroutine.
        b.h.a.k.y(this.activity.scope, null, null, new LoadWaveCoroutine(soundFile, null), 3, null);
        return b0.g.a;
    }

    @Override
    public final b0.i.d<b0.g> a(Object value, b0.i.d<?> completion) {
        b0.k.b.g.e(completion, "completion");
        return (b0.i.d<b0.g>) (b0.i.d) new InitWaveDataCoroutine(this.activity, this.audio, completion);
    }

    public InitWaveDataCoroutine(SpeedChangeActivity speedChangeActivity, AudioTrack2 audioTrack, b0.i.d completion) {
        super(2, completion);
        this.activity = speedChangeActivity;
        this.audio = audioTrack;
    }
}
