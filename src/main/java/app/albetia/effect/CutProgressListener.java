/*
 * Receives the callbacks of a save that cuts straight to the final file with no fade pass, and
 * publishes the outcome on the view model. Progress is mapped onto the pass's share through
 * progressOffset and progressStep. On success it deletes the effect's temporary WAV, advances the
 * offset, then either registers the file and looks it up by path, or, for a mix, parses it
 * directly. Every failure posts errorEvent.
 */
package app.albetia.effect;

import android.util.Log;

import app.ffmpeg.OnExecCmdListener;
import app.media.model.AudioTrack2;
import app.media.util.MusicUtils;

import kotlin.jvm.internal.Intrinsics;

import com.media.audiocuter.ui.audio_cut.CutAudioActivity;

import java.io.File;

import androidx.lifecycle.MutableLiveData;

public final class CutProgressListener implements OnExecCmdListener {
    public final SaveCutAudioTask task;

    public CutProgressListener(SaveCutAudioTask task) {
        this.task = task;
    }

    @Override
    public void onProgress(float value) {
        Log.d("zenfoxcut", "onProgress: " + value);
        // With progressStep 50 and progressOffset 50, a value of 0.4 posts 70.
        float val = value * task.viewModel.progressStep + task.viewModel.progressOffset;
        task.viewModel.progress.postValue(val);
    }

    @Override
    public void onFailure() {
        // The effect's rendered WAV is removed whether the cut fails or succeeds.
        if (task.effectTemp != null) task.effectTemp.delete();
        task.viewModel.errorEvent.postValue(Boolean.TRUE);
    }

    @Override
    public boolean onSuccess(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        if (task.effectTemp != null) task.effectTemp.delete();
        // Moves the offset past this pass's share.
        task.viewModel.progressOffset += task.viewModel.progressStep;
        if(!task.viewModel.forMix) {
            // The file is registered first, then looked up by its path; a null lookup becomes
            // errorEvent.
            MusicUtils.INSTANCE.registerAudioFile(task.activity, file, task.audioTag);
            CutAudioActivity activity = task.activity;
            String path = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(path, "file.absolutePath");
            AudioTrack2 track = MusicUtils.INSTANCE.queryAudioByPath(activity, path);
            if(track != null) {
                task.viewModel.outputAudio.postValue(track);
            } else {
                task.viewModel.errorEvent.postValue(Boolean.TRUE);
            }
        } else {
            try {
                MutableLiveData output = task.viewModel.outputAudio;
                MusicUtils utils = MusicUtils.INSTANCE;
                CutAudioActivity activity = task.activity;
                String path = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(path, "file.absolutePath");
                // Any exception from parseAudio becomes errorEvent instead of a result.
                output.postValue(utils.parseAudio(activity, path));
            } catch (Exception exception) {
                task.viewModel.errorEvent.postValue(Boolean.TRUE);
            }
        }

        return true;
    }
}
