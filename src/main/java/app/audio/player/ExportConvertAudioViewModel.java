/*
 * Holds a track and a boolean as LiveData, both without a value until set, plus a plain index that
 * starts at 0.
 */
package app.audio.player;

import app.media.model.AudioTrack2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ExportConvertAudioViewModel extends ViewModel {
  public final MutableLiveData<AudioTrack2> audioLiveData;
  public final MutableLiveData<Boolean> booleanLiveData = new MutableLiveData<>();
  public int index;

  public ExportConvertAudioViewModel() {
    this.audioLiveData = new MutableLiveData<>();
  }
}
