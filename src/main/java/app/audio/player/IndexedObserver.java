package app.audio.player;

import androidx.lifecycle.Observer;

import app.media.model.AudioTrack2;

/**
 * Observes the two tracks of the player screen: index 0 the converted track, which becomes the
 * output; index 1 the output, which the player is set to.
 */
public final class IndexedObserver<T> implements Observer<T> {
    public final int index;
    public final PlayerFragment fragment;

    public IndexedObserver(int index, PlayerFragment fragment) {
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
            fragment.getViewModel().audioLiveData.setValue(audio);
        } else {
            fragment.setSource(audio);
        }
    }
}
