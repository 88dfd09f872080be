/*
 * Plain state holder with no logic: a flag defaulting to false, four LiveData streams with no
 * value until first set, and a mutable track list that starts empty.
 */
package app.audio.merge;

import app.media.model.AudioTrack2;

import java.util.ArrayList;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class MergeAudioViewModel extends ViewModel {
  public boolean expanded;
  public final MutableLiveData<Float> progress = new MutableLiveData<>();
  public final MutableLiveData<AudioTrack2> selectedAudio = new MutableLiveData<>();
  public final MutableLiveData<Boolean> selectedFlag = new MutableLiveData<>();
  public final MutableLiveData<String> selectedName = new MutableLiveData<>();
  public ArrayList<AudioTrack2> audios = new ArrayList<>();
}
