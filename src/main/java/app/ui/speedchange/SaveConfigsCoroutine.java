/*
 * Saves the track at its changed speed. It logs a "save_speed" event, then renders the current
 * track to a temporary WAV named after outputName in the app's "audio_dir" through the activity's
 * SaveRecord. It then hands that WAV to AudioConverter, targeting outputName plus the source's
 * extension in StorageDirs' more directory. Results reach observers only through the view model:
 * progress as 0–100, and the output file, or null on any failure. The temporary WAV is deleted on
 * success, on converter failure and on an exception.
 */
package app.ui.speedchange;

import app.util.FileNameUtils;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import android.content.Context;

import app.ffmpeg.AudioConverter;
import app.ffmpeg.OnExecCmdListener;
import app.media.model.AudioTrack2;
import app.media.util.MusicUtils;
import app.media.util.StorageDirs;

import com.media.audiocuter.ui.speed_change.SpeedChangeActivity;

import java.io.File;

@DebugMetadata(c = "com.media.audiocuter.ui.speed_change.NewSpeedChangeViewModel$saveConfigs$1", f = "NewSpeedChangeViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveConfigsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SpeedChangeActivity activity;
    public final SpeedChangeViewModel viewModel;

    // tempFile must be assigned before the listener is handed to the converter, because both
    // outcome callbacks delete it.
    public final class ConvertListener implements OnExecCmdListener {
        File tempFile;

        @Override
        public void onProgress(float f) {
            // The fraction is scaled to a percentage, e.g. 0.42 is posted as 42.0; postValue
            // allows calls from any thread.
            SaveConfigsCoroutine.this.viewModel.progressLiveData.postValue(Float.valueOf(f * 100));
        }

        @Override
        public void onFailure() {
            tempFile.delete();
            Intrinsics.checkNotNullParameter("save_speed_error", "event");
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("save_speed_error", null);
            // Null is the failure signal observers receive, the same as for a missing track or an
            // exception.
            SaveConfigsCoroutine.this.viewModel.outputFileLiveData.postValue(null);
        }

        @Override
        public boolean onSuccess(File file) {
            Intrinsics.checkNotNullParameter(file, "file");
            tempFile.delete();
            // The output is registered through MusicUtils before it is published, so observers get
            // a file that has already been registered.
            MusicUtils.INSTANCE.registerAudioFile(SaveConfigsCoroutine.this.activity, file, null);
            SaveConfigsCoroutine.this.viewModel.outputFileLiveData.postValue(file);
            return false;
        }
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation completion) {
        Continuation continuation = (Continuation) completion;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        SaveConfigsCoroutine saveConfigsCoroutine = new SaveConfigsCoroutine(this.viewModel, this.activity, continuation);
        Unit unit = Unit.INSTANCE;
        // Unlike its siblings this returns the body's result, which is always Unit.
        return saveConfigsCoroutine.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Intrinsics.checkNotNullParameter("save_speed", "event");
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("save_speed", null);
        AudioTrack2 audio = this.viewModel.audioLiveData.getValue();
        // With no track loaded nothing is written; observers just receive null.
        if (audio == null) {
            this.viewModel.outputFileLiveData.postValue(null);
            return Unit.INSTANCE;
        }
        Context context = this.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        // The working directory is created on demand; the result of mkdirs is not checked, so a
        // failure shows up later as an exception from writing.
        File file = new File(context.getFilesDir(), "audio_dir");
        if (!file.exists()) {
            file.mkdirs();
        }
        // With the default empty outputName the temporary file is named just ".wav".
        String fileName = this.viewModel.outputName + ".wav";
        File tempFile = new File(file, fileName);
        try {
            SpeedChangeActivity speedChangeActivity = this.activity;
            // The track is read from the live data a second time here; a null value now throws and
            // lands in the catch below.
            AudioTrack2 source = this.viewModel.audioLiveData.getValue();
            Intrinsics.checkNotNull(source);
            speedChangeActivity.SaveRecord(source.url, tempFile.getAbsolutePath());
            File moreDir = StorageDirs.getMoreDir();
            SpeedChangeViewModel speedChangeViewModel = this.viewModel;
            StringBuilder outputBuilder = new StringBuilder();
            outputBuilder.append(speedChangeViewModel.outputName);
            AudioTrack2 current = this.viewModel.audioLiveData.getValue();
            Intrinsics.checkNotNull(current);
            // The extension is appended directly after outputName, with no separator added here.
            outputBuilder.append(FileNameUtils.getExtension(current.url));
            // Duration is passed in whole seconds, truncated, and is the WAV's: the track's divided
            // by the speed, e.g. 65,900 ms at 2x becomes 32. It comes from the track read at the
            // start, while the url is read again from the live data.
            ConvertListener listener = new ConvertListener();
            listener.tempFile = tempFile;
            // The speed divisor is samples[0], and position is passed through unchanged; the
            // outcome arrives later through the listener.
            AudioConverter.convertAudioSilently(tempFile, new File(moreDir, outputBuilder.toString()), (long) (audio.duration / 1000f / this.viewModel.samples[0]), this.viewModel.position, listener);
        } catch (Exception e) {
            tempFile.delete();
            Intrinsics.checkNotNullParameter("save_speed_error", "event");
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("save_speed_error", null);
            this.viewModel.outputFileLiveData.postValue(null);
        }
        return Unit.INSTANCE;
    }

    // Arity 2 matches Function2: a coroutine scope plus a continuation.
    public SaveConfigsCoroutine(SpeedChangeViewModel speedChangeViewModel, SpeedChangeActivity speedChangeActivity, Continuation completion) {
        super(2, completion);
        this.viewModel = speedChangeViewModel;
        this.activity = speedChangeActivity;
    }

    // The value argument is ignored; the copy keeps the same view model and activity.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new SaveConfigsCoroutine(this.viewModel, this.activity, completion);
    }
}
