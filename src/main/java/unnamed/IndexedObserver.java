package unnamed;

import android.media.MediaPlayer;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import app.media.model.AudioTrack2;
import app.result.ResultFragment;
import app.result.SetSourceCoroutine;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import timber.log.Timber;

/**
 * The result screen's track observers. Index 0 takes the saved track from the export model and
 * hands it to the screen's own model; index 1 loads that track into the player and shows it.
 */
public final class IndexedObserver<T> implements Observer<T> {
    public final int index;
    public final ResultFragment fragment;

    public IndexedObserver(int index, ResultFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(T value) {
        AudioTrack2 audio = (AudioTrack2) value;
        if (audio == null) {
            return;
        }
        if (index == 0) {
            fragment.getExportViewModel().expanded = false;
            fragment.getPlaybackViewModel().audioLiveData.setValue(audio);
            return;
        }
        MediaPlayer mediaPlayer = fragment.mediaPlayer;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(audio.url);
                mediaPlayer.prepare();
            } catch (Exception exception) {
                Timber.e(exception);
            }
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), Dispatchers.getMain(),
                CoroutineStart.DEFAULT, new SetSourceCoroutine(fragment, audio, null));
    }
}
