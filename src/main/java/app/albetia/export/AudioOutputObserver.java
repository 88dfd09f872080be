package app.albetia.export;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import app.albetia.effect.CutAudioViewModel;
import app.events.AudioSelectedEvent;
import app.media.model.AudioTrack2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

/**
 * The save screen's track observers. Index 0 takes the cut file from the cut model: from the mix
 * editor it goes back to the editor (as the event it takes and as this screen's result, under
 * "audio") and the screen closes; otherwise it becomes the screen's track. Index 1 loads that track
 * into the player and shows it.
 */
public final class AudioOutputObserver<T> implements Observer<AudioTrack2> {
    public final int index;
    public final SaveCutFragment fragment;

    public AudioOutputObserver(int index, SaveCutFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(AudioTrack2 audio) {
        if (audio == null) {
            return;
        }
        if (index == 0) {
            CutAudioViewModel cutViewModel = fragment.getSaveCutViewModel();
            cutViewModel.isSaving = false;
            // Consumed, so a later save screen does not show this file again.
            cutViewModel.outputAudio.setValue(null);
            if (cutViewModel.forMix) {
                EventBus.getDefault().post(new AudioSelectedEvent(audio));
                fragment.requireActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("audio", audio));
                fragment.requireActivity().finish();
                return;
            }
            fragment.getViewModel().audioInfo.setValue(audio);
            return;
        }
        MediaPlayer mediaPlayer = fragment.mediaPlayer;
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audio.url);
            mediaPlayer.prepare();
        } catch (Exception exception) {
            Timber.e(exception);
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), Dispatchers.getMain(),
                CoroutineStart.DEFAULT, new SetSourceCoroutine(fragment, audio, null));
    }
}
