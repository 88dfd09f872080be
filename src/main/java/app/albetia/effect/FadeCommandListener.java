/*
 * Runs after the cut pass of a save with fades and starts the second pass: it runs an FFmpeg afade
 * command on the cut file, writing to outputFile, and hands that run's outcome to a
 * FadeProgressListener through MergeListenerHolder. startTime and endTime are the selection in
 * seconds and give the piece's length. fadeInTime and fadeOutTime are whole seconds as text, "0"
 * for a channel that is off. The cut file is deleted once the command finishes, and the holder and
 * statistics callback are cleared whatever the outcome.
 */
package app.albetia.effect;

import app.ffmpeg.AudioConverter;
import app.ffmpeg.MaxMillisProgressUpdater;
import app.ffmpeg.MergeListenerHolder;
import app.ffmpeg.OnExecCmdListener;


import kotlin.jvm.internal.Intrinsics;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.media.audiocuter.App;

import java.io.File;

public final class FadeCommandListener implements OnExecCmdListener {
    public final SaveCutAudioTask task;
    public final File outputFile;
    public final float endTime;
    public final float startTime;
    public final String fadeInTime;
    public final String fadeOutTime;

    public FadeCommandListener(SaveCutAudioTask task, File outputFile, float endTime, float startTime,
                               String fadeInTime, String fadeOutTime) {
        this.task = task;
        this.outputFile = outputFile;
        this.endTime = endTime;
        this.startTime = startTime;
        this.fadeInTime = fadeInTime;
        this.fadeOutTime = fadeOutTime;
    }

    @Override
    public void onProgress(float value) {
        // Same mapping as the cut listener; the offset still holds the cut pass's start.
        float val = value * task.viewModel.progressStep + task.viewModel.progressOffset;
        task.viewModel.progress.postValue(val);
    }

    @Override
    public void onFailure() {
        if (task.effectTemp != null) task.effectTemp.delete();
        task.viewModel.errorEvent.postValue(Boolean.TRUE);
    }

    @Override
    public boolean onSuccess(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        if (task.effectTemp != null) task.effectTemp.delete();
        CutAudioViewModel viewModel = task.viewModel;
        // Advances the offset before the fade starts, so the fade's progress fills the next share.
        viewModel.progressOffset += viewModel.progressStep;
        File output = outputFile;
        // Milliseconds, rounded: 12.5 to 30.0 gives 17,500.
        long totalTime = Math.round((endTime - startTime) * 1000);
        String fadeIn = fadeInTime;
        String fadeOut = fadeOutTime;
        FadeProgressListener listener = new FadeProgressListener(this);
        Intrinsics.checkNotNullParameter(file, "originFile");
        Intrinsics.checkNotNullParameter(output, "outputFile");
        Intrinsics.checkNotNullParameter(fadeIn, "fadeInTime");
        Intrinsics.checkNotNullParameter(fadeOut, "fadeOutTime");
        Intrinsics.checkNotNullParameter(listener, "onExecCmdListener");
        // The statistics callback gets the piece's length in milliseconds for this run.
        Config.enableStatisticsCallback(new MaxMillisProgressUpdater((int) totalTime));
        // The static holder is read back below to deliver the result, so only one such run can be
        // wired at a time.
        MergeListenerHolder.listener = listener;
        // The fade-out ends at the end of the cut piece; one longer than the piece starts at 0
        long fadeOutStart = Math.max(0, totalTime - Long.parseLong(fadeOut) * 1000);
        StringBuilder command = new StringBuilder();
        // Builds, for example: -i "in" -b:a 128000 -af afade=t=in:st=0:d=5,afade=t=out:st=12500ms:d=5 "out".
        command.append(new StringBuilder("-i \"").append(file.getAbsolutePath()).append("\" ")
                .append(task.outputIndex > 0 ? "-b:a " + task.outputIndex + " " : "").append("-af ")
                .append(AudioConverter.fadeFilter(fadeIn, fadeOutStart, fadeOut)).append(" \"")
                .append(output.getAbsolutePath()).append('"').toString());
        String commandText = command.toString();
        Intrinsics.checkNotNullExpressionValue(commandText, "command.toString()");
        Intrinsics.checkNotNullParameter("ffmpeg_fade_audio_new_lib", "key");
        Intrinsics.checkNotNullParameter(commandText, "value");
        b.f.d.l.e.a().c("ffmpeg_fade_audio_new_lib", commandText);
        // Blocks until FFmpeg finishes and returns its exit code.
        int returnCode = FFmpeg.execute(command.toString());
        // The cut pass's file is deleted on success, failure and cancel alike.
        file.delete();
        if (returnCode != 0) {
            // 255 means the run was cancelled
            if (returnCode != 255) {
                // On a real failure the last FFmpeg output is recorded and failure reaches the
                // held listener; a cancel (255) delivers nothing, so neither errorEvent nor
                // outputAudio is posted.
                Exception error = new Exception("new_audio_cutter_failed");
                String lastOutput = App.getInstance().getLastFfmpegOutput();
                Intrinsics.checkNotNullParameter("last_ffmpeg", "key");
                Intrinsics.checkNotNullParameter(lastOutput, "value");
                b.f.d.l.e.a().c("last_ffmpeg", lastOutput);
                b.f.d.l.e.a().b(error);
                Intrinsics.checkNotNullParameter("save_cut_music_error", "event");
                b.f.d.j.b.a.a(b.f.d.t.a.a).a.e(null, "save_cut_music_error", null, false, true, null);
                OnExecCmdListener current = MergeListenerHolder.listener;
                if (current != null) {
                    current.onFailure();
                }
            }
        } else {
            OnExecCmdListener current = MergeListenerHolder.listener;
            if (current != null) {
                // Passes the final file, not the cut file, on to FadeProgressListener.
                current.onSuccess(output);
            }
        }
        // Reset after success, failure and cancel alike.
        Config.enableStatisticsCallback(null);
        MergeListenerHolder.listener = null;
        return false;
    }
}
