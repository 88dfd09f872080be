/*
 * Holds the two adapter callbacks of `AddMusicDialog`, chosen by `type`. Type 0 toggles a preview
 * of the tapped sound on the dialog's player, using `currentSoundPath` to tell a repeat tap from a
 * new sound. Type 1 copies the sound's bundled asset into `filesDir/sound_default/<name>.mp3` if
 * that file is absent, reads its duration and builds an `AudioTrack2`. It then dismisses the
 * dialog and posts an `AudioItemEvent` on the default EventBus for whichever screen subscribes.
 */
package app.ui.addmusic;

import android.content.Context;

import app.audio.files.AudioPlayer;
import app.events.AudioItemEvent;
import app.media.model.AudioTrack2;
import app.media.model.SoundDefault;
import app.media.util.MusicUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public final class DefaultSoundCallback extends Lambda<Unit> implements Function1<SoundDefault, Unit> {
    // 0 = play/pause the preview, 1 = copy the sound out of the assets and add it
    public final int type;
    public final Object owner;

    public DefaultSoundCallback(int i, Object obj) {
        super(1);
        this.type = i;
        this.owner = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(SoundDefault soundDefault) {
        int i = this.type;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            Context context = ((AddMusicDialog) this.owner).requireContext();
            File filesDir = context.getFilesDir();
            // Copied sounds persist across calls, so each sound is copied at most once while its
            // file survives.
            File soundDir = new File(filesDir, "sound_default");
            if (!soundDir.exists()) {
                soundDir.mkdirs();
            }
            String fileName = soundDefault.name + ".mp3";
            File soundFile = new File(soundDir, fileName);
            if (!soundFile.exists()) {
                try {
                    Pattern pattern = Pattern.compile("file:///android_asset/");
                    String assetName = pattern.matcher(soundDefault.musicUrl).replaceAll("");
                    String absolutePath = soundFile.getAbsolutePath();
                    try (InputStream input = context.getAssets().open(assetName);
                         FileOutputStream output = new FileOutputStream(absolutePath)) {
                        byte[] buffer = new byte[8192];
                        int read = input.read(buffer);
                        // `read` returns -1 at end of stream, ending the loop; a zero-length read
                        // just writes nothing and continues.
                        while (read >= 0) {
                            output.write(buffer, 0, read);
                            read = input.read(buffer);
                        }
                    }
                } catch (IOException e) {
                    // Removes a partly written file, otherwise the `exists()` check above would
                    // skip the copy next time and use a truncated file.
                    soundFile.delete();
                    throw rethrow(e);
                }
            }
            MusicUtils musicUtils = MusicUtils.INSTANCE;
            String soundPath = soundFile.getAbsolutePath();
            // Duration comes from the copied file and is narrowed to int.
            int duration = (int) musicUtils.getDuration(soundPath);
            // The current time in milliseconds serves as the track id; both labels are "Sound
            // default" and the `true` flag is passed alongside the sound's VIP flag.
            AudioTrack2 audioTrack2 = new AudioTrack2(System.currentTimeMillis(), soundFile.getAbsolutePath(), soundDefault.name, duration, "Sound default", "Sound default", true, soundDefault.isVip);
            // dismiss the dialog
            ((AddMusicDialog) this.owner).dismiss();
            EventBus.getDefault().post(new AudioItemEvent(audioTrack2));
            return Unit.INSTANCE;
        }
        String musicUrl = soundDefault.musicUrl;
        // The stored path is updated before playback, so a failed start still counts as the
        // current sound on the next tap.
        boolean sameSound = Objects.equals(((AddMusicDialog) this.owner).currentSoundPath, musicUrl);
        ((AddMusicDialog) this.owner).currentSoundPath = musicUrl;
        try {
            // A different sound starts playing; for the same sound, a tap pauses it if playing and
            // otherwise calls `playAsset` again.
            if (!sameSound) {
                AudioPlayer audioPlayer = AddMusicDialog.getExoPlayerControl((AddMusicDialog) this.owner);
                Context context = ((AddMusicDialog) this.owner).requireContext();
                audioPlayer.playAsset(context, soundDefault.musicUrl);
            } else if (AddMusicDialog.getExoPlayerControl((AddMusicDialog) this.owner).isPlaying()) {
                AddMusicDialog.getExoPlayerControl((AddMusicDialog) this.owner).pause();
            } else {
                AudioPlayer exoPlayerControl = AddMusicDialog.getExoPlayerControl((AddMusicDialog) this.owner);
                Context context = ((AddMusicDialog) this.owner).requireContext();
                exoPlayerControl.playAsset(context, soundDefault.musicUrl);
            }
        } catch (Exception e) {
            // playback errors are ignored
        }
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
