package app.ui.speedchange;

import android.content.Context;

import app.ffmpeg.AudioConverter;
import app.ffmpeg.OnExecCmdListener;
import app.media.model.AudioTrack2;
import app.media.util.MusicUtils;
import app.media.util.StorageDirs;

import com.media.audiocuter.ui.speed_change.SpeedChangeActivity;

import java.io.File;

/**
 * Saves the speed-changed audio. It renders a temporary WAV, converts it into the output folder,
 * and reports the file, or null on failure, through outputFileLiveData.
 */
@b0.i.k.a.e(c = "com.media.audiocuter.ui.speed_change.NewSpeedChangeViewModel$saveConfigs$1", f = "NewSpeedChangeViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveConfigsCoroutine extends b0.i.k.a.h implements b0.k.a.p<u.a.t, b0.i.d<? super b0.g>, Object> {
    public final SpeedChangeActivity activity;
    public final SpeedChangeViewModel viewModel;

    public final class ConvertListener implements OnExecCmdListener {
        @Override
        public void onProgress(float f) {
            // Progress arrives as a fraction and is posted as a percentage, e.g. 0.42 becomes 42.
            SaveConfigsCoroutine.this.viewModel.progressLiveData.j(Float.valueOf(f * 100));
        }

        @Override
        public void onFailure() {
            b0.k.b.g.e("save_speed_error", "event");
            b.f.d.j.b.a.a(b.f.d.t.a.a).a.e(null, "save_speed_error", null, false, true, null);
            // Null in outputFileLiveData is the failure signal, the same as in the catch block and
            // the missing-audio case.
            SaveConfigsCoroutine.this.viewModel.outputFileLiveData.j(null);
        }

        @Override
        public boolean onSuccess(File file) {
            b0.k.b.g.e(file, "file");
            // The file is registered before it is posted, so observers receive an already
            // registered file.
            MusicUtils.INSTANCE.registerAudioFile(SaveConfigsCoroutine.this.activity, file, null);
            SaveConfigsCoroutine.this.viewModel.outputFileLiveData.j(file);
            return false;
        }
    }

    @Override
    public final Object e(Object scope, Object completion) {
        b0.i.d continuation = (b0.i.d) completion;
        b0.k.b.g.e(continuation, "completion");
        SaveConfigsCoroutine saveConfigsCoroutine = new SaveConfigsCoroutine(this.viewModel, this.activity, continuation);
        b0.g unit = b0.g.a;
        return saveConfigsCoroutine.f(unit);
    }

    @Override
    public final Object f(Object result) {
        b.h.a.k.O(result);
        b0.k.b.g.e("save_speed", "event");
        b.f.d.j.b.a.a(b.f.d.t.a.a).a.e(null, "save_speed", null, false, true, null);
        AudioTrack2 audio = this.viewModel.audioLiveData.d();
        // Without a loaded track nothing is written and failure is reported at once.
        if (audio == null) {
            this.viewModel.outputFileLiveData.j(null);
            return b0.g.a;
        }
        Context context = this.activity;
        b0.k.b.g.e(context, "context");
        File file = new File(context.getFilesDir(), "audio_dir");
        if (!file.exists()) {
            file.mkdirs();
        }
        // The temporary file lives in app-private storage under audio_dir. The final name keeps
        // outputName but takes a suffix built from the source url.
        String fileName = b.b.b.a.a.l(new StringBuilder(), this.viewModel.outputName, ".wav");
        File tempFile = new File(file, fileName);
        try {
            SpeedChangeActivity speedChangeActivity = this.activity;
            AudioTrack2 source = this.viewModel.audioLiveData.d();
            b0.k.b.g.c(source);
            speedChangeActivity.SaveRecord(source.url, tempFile.getAbsolutePath());
            File moreDir = StorageDirs.getMoreDir();
            SpeedChangeViewModel speedChangeViewModel = this.viewModel;
            StringBuilder outputBuilder = new StringBuilder();
            outputBuilder.append(speedChangeViewModel.outputName);
            AudioTrack2 current = this.viewModel.audioLiveData.d();
            b0.k.b.g.c(current);
            outputBuilder.append(b.f.b.d.a.A(current.url));
            // Duration is passed in whole seconds, truncated, e.g. 65,900 ms becomes 65. It comes
            // from the track read at the start, while the url is read again from the live data.
            AudioConverter.convertAudioSilently(tempFile, new File(moreDir, outputBuilder.toString()), audio.duration / 1000L, this.viewModel.position, new ConvertListener());
        } catch (Exception e) {
            b0.k.b.g.e("save_speed_error", "event");
            b.f.d.j.b.a.a(b.f.d.t.a.a).a.e(null, "save_speed_error", null, false, true, null);
            this.viewModel.outputFileLiveData.j(null);
        }
        return b0.g.a;
    }

    public SaveConfigsCoroutine(SpeedChangeViewModel speedChangeViewModel, SpeedChangeActivity speedChangeActivity, b0.i.d completion) {
        super(2, completion);
        this.viewModel = speedChangeViewModel;
        this.activity = speedChangeActivity;
    }

    @Override
    public final b0.i.d<b0.g> a(Object value, b0.i.d<?> completion) {
        b0.k.b.g.e(completion, "completion");
        return (b0.i.d<b0.g>) (b0.i.d) new SaveConfigsCoroutine(this.viewModel, this.activity, completion);
    }
}
