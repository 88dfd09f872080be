package app.ui.speedchange;

import android.content.Context;
import android.media.MediaPlayer;

import app.media.model.AudioTrack2;
import app.media.util.MusicUtils;

import com.media.audiocuter.ui.speed_change.SpeedChangeActivity;

import java.io.File;

import u.a.z_2;

/**
 * Handles the exported file for the save fragment. A null file, a lookup miss and an exception
 * each end on a different finish path.
 */
public final class ExportFileObserver<T> implements y.q.s {
    public final SpeedChangeActivity this$0;

    @Override
    public void a(Object obj) {
        File it = (File) obj;
        // If no save fragment is attached, the result is dropped.
        SaveSpeedChangeFragment saveSpeedChangeFragment = this.this$0.fragment;
        if (saveSpeedChangeFragment != null) {
            // The flag is cleared before the result is inspected, so every branch below ends the
            // exporting state.
            saveSpeedChangeFragment.exporting = false;
            if (it != null) {
                saveSpeedChangeFragment.videoFile = it;
                try {
                    MusicUtils musicUtils = MusicUtils.INSTANCE;
                    Context context = saveSpeedChangeFragment.J0();
                    b0.k.b.g.d(context, "requireContext()");
                    String absolutePath = it.getAbsolutePath();
                    b0.k.b.g.d(absolutePath, "exportFile.absolutePath");
                    AudioTrack2 audio = musicUtils.queryAudioByPath(context, absolutePath);
                    // If the file cannot be found by its path, the activity finishes without
                    // playing it.
                    if (audio == null) {
                        u.a.r dispatcher = z_2.a;
                        b.h.a.k.y(b.h.a.k.a(u.a.a.m.b_4), null, null, new FinishActivityCoroutine(saveSpeedChangeFragment, null), 3, null);
                    } else {
                        // Each player step checks the field again. A null player skips playback
                        // but still gets the done UI.
                        MediaPlayer mediaPlayer = saveSpeedChangeFragment.mediaPlayer;
                        if (mediaPlayer != null) {
                            mediaPlayer.setDataSource(audio.url);
                        }
                        MediaPlayer mediaPlayer2 = saveSpeedChangeFragment.mediaPlayer;
                        if (mediaPlayer2 != null) {
                            mediaPlayer2.prepare();
                        }
                        MediaPlayer mediaPlayer3 = saveSpeedChangeFragment.mediaPlayer;
                        if (mediaPlayer3 != null) {
                            mediaPlayer3.start();
                        }
                        u.a.r dispatcher = z_2.a;
                        b.h.a.k.y(b.h.a.k.a(u.a.a.m.b_4), null, null, new DoneUiUpdateCoroutine(saveSpeedChangeFragment, audio, null), 3, null);
                    }
                } catch (Exception exception) {
                    u.a.r dispatcher = z_2.a;
                    b.h.a.k.y(b.h.a.k.a(u.a.a.m.b_4), null, null, new ShowAdThenFinishCoroutine(saveSpeedChangeFragment, null), 3, null);
                }
            } else {
                u.a.r dispatcher = z_2.a;
                b.h.a.k.y(b.h.a.k.a(u.a.a.m.b_4), null, null, new DismissAdThenFinishCoroutine(saveSpeedChangeFragment, null), 3, null);
            }
        }
    }

    public ExportFileObserver(SpeedChangeActivity speedChangeActivity) {
        this.this$0 = speedChangeActivity;
    }
}
