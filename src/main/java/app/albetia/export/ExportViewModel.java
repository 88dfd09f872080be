/*
 * Holds export screen state: the output track as LiveData, a finished flag that ResetStateObserver
 * sets to true, and a plain int state that is not LiveData.
 */
package app.albetia.export;

import app.media.model.AudioTrack2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ExportViewModel extends ViewModel {
    public final MutableLiveData<AudioTrack2> audioInfo = new MutableLiveData<>();
    public final MutableLiveData<Boolean> finished = new MutableLiveData<>();
    public int state;

    public MutableLiveData<AudioTrack2> getAudioOutput() {
        return audioInfo;
    }

    public MutableLiveData<Boolean> getFinished() {
        return finished;
    }

    public void setState(int state) {
        this.state = state;
    }
}
