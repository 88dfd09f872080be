package app.audio.album;

import android.widget.Toast;

import app.dialog.FileErrorDialog;
import app.events.AudioItemEvent;
import app.media.model.AudioTrack2;

import b0.Unit;
import b0.k.a.Function1;
import b0.k.b.Intrinsics;
import b0.k.b.Lambda;
import d0.b.a.EventBus;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;

/**
 * Handles choosing a track to work on. The checks run in order: the file must exist, then the
 * duration must be at least 1000. Only then is the preview stopped and the track routed by
 * selectMode.
 */
public final class AudioOptionsHandler extends Lambda implements Function1<AudioTrack2, Unit> {
    public final FolderSelectCallback owner;

    @Override
    public Object invoke(Object value) {
        AudioTrack2 audio = (AudioTrack2) value;
        Intrinsics.e(audio, "audio");
        if (!new File(audio.url).exists()) {
            new FileErrorDialog().Z0(this.owner.fragment.u(), FileErrorDialog.class.getName());
        } else if (audio.duration < 1000) {
            Toast.makeText(this.owner.fragment.J0(), this.owner.fragment.O(R.string.msg_error_load_audio_smaller_than_1), Toast.LENGTH_SHORT).show();
        } else {
            FoldersFragment foldersFragment = this.owner.fragment;
            int defaultIndex = FoldersFragment.DEFAULT_INDEX;
            foldersFragment.stopPlayback();
            FoldersFragment currentFragment = this.owner.fragment;
            int selectMode = currentFragment.selectMode;
            // Same mode mapping as in ChoseAudioTask, except that 100 opens the cut screen through
            // the activity. Unknown modes only stop playback.
            if (selectMode != 100) {
                if (selectMode != 200) {
                    if (selectMode != 500) {
                        if (selectMode != 600) {
                            if (selectMode != 700) {
                                if (selectMode == 900) {
                                    currentFragment.H0().finish();
                                    EventBus.b().f(new AudioItemEvent(audio));
                                }
                            } else {
                                currentFragment.getHomeActivity().openMixerEditor(audio);
                            }
                        } else {
                            currentFragment.getHomeActivity().openConvertAudio(audio);
                        }
                    } else {
                        currentFragment.getHomeActivity().openSpeedChange(audio);
                    }
                } else {
                    currentFragment.getHomeActivity().addMergeAudio(audio);
                }
            } else {
                currentFragment.getHomeActivity().openCutAudio(audio);
            }
        }
        return Unit.a;
    }

    public AudioOptionsHandler(FolderSelectCallback owner) {
        super(1);
        this.owner = owner;
    }
}
