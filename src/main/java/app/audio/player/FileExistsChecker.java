/*
 * Tests, on each invoke, whether the track's url names an existing file; nothing is cached, so
 * every call rechecks the file system.
 */
package app.audio.player;

import app.media.model.AudioTrack2;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Checks whether file exists or not.
 */
public final class FileExistsChecker extends Lambda<Boolean> implements Function0<Boolean> {
  public final AudioTrack2 audio;

  public FileExistsChecker(AudioTrack2 audio) {
    super(0);
    this.audio = audio;
  }

  @Override
  public Boolean invoke() {
    return new File(audio.url).exists();
  }
}
