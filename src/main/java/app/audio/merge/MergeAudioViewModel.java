package app.audio.merge;

import app.media.model.AudioTrack2;

import java.util.ArrayList;

import y.q.a0_2;
import y.q.r;

public final class MergeAudioViewModel extends a0_2 {
  public boolean expanded;
  public final r<Float> progress = new r<>();
  public final r<AudioTrack2> selectedAudio = new r<>();
  public final r<Boolean> selectedFlag = new r<>();
  public final r<String> selectedName = new r<>();
  /**
   * Starts as an empty list; the field is not final, so it may be replaced.
   */
  public ArrayList<AudioTrack2> audios = new ArrayList<>();
}
