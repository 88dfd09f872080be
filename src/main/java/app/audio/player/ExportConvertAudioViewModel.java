package app.audio.player;

import app.media.model.AudioTrack2;

import y.q.a0_2;
import y.q.r;

public final class ExportConvertAudioViewModel extends a0_2 {
  public final r<AudioTrack2> audioLiveData;
  public final r<Boolean> booleanLiveData = new r<>();
  /**
   * Stays 0 until a caller assigns it.
   */
  public int index;

  public ExportConvertAudioViewModel() {
    this.audioLiveData = new r<>();
  }
}
