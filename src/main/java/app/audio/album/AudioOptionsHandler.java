/*
 * Handles the options action on a track in the folder screen. It rejects files that are gone from
 * disk and tracks whose duration is under 1000. Otherwise it stops any preview playback and hands
 * the track to the host activity according to the fragment's selectMode. Mode 900 instead closes
 * the activity and broadcasts the track on the default EventBus.
 */
package app.audio.album;

import android.widget.Toast;

import app.dialog.FileErrorDialog;
import app.events.AudioItemEvent;
import app.media.model.AudioTrack2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;

/**
 * One-argument function object bound to the callback owner, through which it reaches the fragment.
 */
public final class AudioOptionsHandler extends Lambda<Unit> implements Function1<AudioTrack2, Unit> {
    public final FolderSelectCallback owner;

    @Override
    public Unit invoke(AudioTrack2 value) {
        AudioTrack2 audio = (AudioTrack2) value;
        Intrinsics.checkNotNullParameter(audio, "audio");
        if (!new File(audio.url).exists()) {
            new FileErrorDialog().show(this.owner.fragment.getParentFragmentManager(), FileErrorDialog.class.getName());
        } else if (audio.duration < 1000) {
            Toast.makeText(this.owner.fragment.requireContext(), this.owner.fragment.getString(R.string.msg_error_load_audio_smaller_than_1), Toast.LENGTH_SHORT).show();
        } else {
            FoldersFragment foldersFragment = this.owner.fragment;
            int defaultIndex = FoldersFragment.DEFAULT_INDEX;
            // Playback is stopped before navigating so the preview does not keep running behind
            // the next screen.
            foldersFragment.stopPlayback();
            FoldersFragment currentFragment = this.owner.fragment;
            int selectMode = currentFragment.selectMode;
            // Dispatch by mode: 100 calls openCutAudio, 200 addMergeAudio, 500 openSpeedChange,
            // 600 openConvertAudio, 700 openMixerEditor, and 900 finishes and posts. Any other
            // value only stops playback.
            if (selectMode != 100) {
                if (selectMode != 200) {
                    if (selectMode != 500) {
                        if (selectMode != 600) {
                            if (selectMode != 700) {
                                if (selectMode == 900) {
                                    // finish only schedules the activity to close, so the post on
                                    // the next line still runs and subscribers receive the track.
                                    currentFragment.requireActivity().finish();
                                    EventBus.getDefault().post(new AudioItemEvent(audio));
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
        return Unit.INSTANCE;
    }

    public AudioOptionsHandler(FolderSelectCallback owner) {
        super(1);
        this.owner = owner;
    }
}
