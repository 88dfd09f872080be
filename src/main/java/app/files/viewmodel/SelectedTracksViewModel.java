/*
 * Holds a mutable list of AudioTrack2 and a LiveData of one AudioTrack2. It only declares the two
 * and keeps no link between them.
 */
package app.files.viewmodel;

import java.util.ArrayList;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.media.model.AudioTrack2;

public final class SelectedTracksViewModel extends ViewModel {
    public final ArrayList<AudioTrack2> selectedTracks = new ArrayList<>();

    public final MutableLiveData<AudioTrack2> selectedTracksLiveData = new MutableLiveData<>();
}
