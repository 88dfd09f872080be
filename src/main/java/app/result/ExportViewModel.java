/*
 * Holds an int stage plus two observable LiveData holders, one for an audio track and one for a
 * loading flag, kept across configuration changes as a ViewModel.
 */
package app.result;

import app.media.model.AudioTrack2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ExportViewModel extends ViewModel {

    public int stage;
    public final MutableLiveData<AudioTrack2> audioLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
}
