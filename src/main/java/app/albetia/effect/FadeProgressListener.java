/*
 * Final listener of a save with fades: it maps the fade run's progress onto the last share of the
 * bar and publishes the finished file on the view model in the same way CutProgressListener does.
 * It reaches the view model, activity and tag through the parent's task. It neither deletes the
 * effect's temporary file nor advances progressOffset, since FadeCommandListener already did both.
 */
package app.albetia.effect;

import app.ffmpeg.OnExecCmdListener;
import app.media.model.AudioTrack2;
import app.media.util.MusicUtils;

import kotlin.jvm.internal.Intrinsics;

import com.media.audiocuter.ui.audio_cut.CutAudioActivity;

import java.io.File;

import androidx.lifecycle.MutableLiveData;

public final class FadeProgressListener implements OnExecCmdListener {
    public final FadeCommandListener parent;

    public FadeProgressListener(FadeCommandListener parent) {
        this.parent = parent;
    }

    @Override
    public void onProgress(float value) {
        // With two passes of 50, the offset is already 50 here, so a value of 0.4 posts 70.
        float val = value * parent.task.viewModel.progressStep + parent.task.viewModel.progressOffset;
        parent.task.viewModel.progress.postValue(val);
    }

    @Override
    public void onFailure() {
        // Posts errorEvent only, since no temporary file is left to delete by this point.
        parent.task.viewModel.errorEvent.postValue(Boolean.TRUE);
    }

    @Override
    public boolean onSuccess(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        // Outside mix mode the file is registered and looked up by path, and a null lookup is an
        // error; in mix mode it is parsed, and any exception is an error.
        if(!parent.task.viewModel.forMix) {
            MusicUtils.INSTANCE.registerAudioFile(parent.task.activity, file, parent.task.audioTag);
            CutAudioActivity activity = parent.task.activity;
            String path = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(path, "file.absolutePath");
            AudioTrack2 track = MusicUtils.INSTANCE.queryAudioByPath(activity, path);
            if(track != null) {
                parent.task.viewModel.outputAudio.postValue(track);
            } else {
                parent.task.viewModel.errorEvent.postValue(Boolean.TRUE);
            }
        } else {
            try {
                MutableLiveData output = parent.task.viewModel.outputAudio;
                MusicUtils utils = MusicUtils.INSTANCE;
                CutAudioActivity activity = parent.task.activity;
                String path = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(path, "file.absolutePath");
                output.postValue(utils.parseAudio(activity, path));
            } catch (Exception exception) {
                parent.task.viewModel.errorEvent.postValue(Boolean.TRUE);
            }
        }

        return true;
    }
}
