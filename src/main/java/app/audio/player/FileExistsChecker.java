package app.audio.player;

import app.media.model.AudioTrack2;

import java.io.File;

/**
 * Checks whether file exists or not.
 */
public final class FileExistsChecker extends b0.k.b.h implements b0.k.a.a<Boolean> {
  public final AudioTrack2 audio;

  public FileExistsChecker(AudioTrack2 audio) {
    super(0);
    this.audio = audio;
  }

  @Override
  public Boolean b() {
    // Reads audio.url as a file path on each call, so the result reflects the file as it is now.
    return new File(audio.url).exists();
  }
}
