/*
 * Handles the adapter's second callback for a track. Once the file exists and the duration check
 * passes, it stops any preview and hands the track to the screen that the fragment's pickMode
 * selects. Most targets go through host activity methods. Speed change instead starts
 * SpeedChangeActivity from the fragment, and mode 900 finishes the host and publishes the track on
 * the default EventBus.
 */
package app.audio.album;

import android.content.Context;
import android.widget.Toast;

import app.events.AudioItemEvent;
import app.media.model.AudioTrack2;

import com.media.audiocuter.ui.speed_change.SpeedChangeActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;

public final class AudioModeAction extends Lambda<Unit> implements Function1<AudioTrack2, Unit> {
    public final AllAudioFragment fragment;

    public AudioModeAction(AllAudioFragment allAudioFragment) {
        super(1);
        this.fragment = allAudioFragment;
    }

    @Override
    public Unit invoke(AudioTrack2 obj) {
        AudioTrack2 audioTrack2 = (AudioTrack2) obj;
        Intrinsics.checkNotNullParameter(audioTrack2, "audio");
        // isFileMissing shows its own dialog, so a missing file returns here with no toast.
        if (!AllAudioFragment.isFileMissing(this.fragment, audioTrack2)) {
            // A duration below 1000 gets a short toast and the track
            // goes nowhere.
            if (audioTrack2.duration < 1000) {
                Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.msg_error_load_audio_smaller_than_1), Toast.LENGTH_SHORT).show();
            } else {
                // Playback stops before any navigation, so the preview does not keep playing under
                // the next screen.
                this.fragment.stopPlayback();
                AllAudioFragment allAudioFragment = this.fragment;
                // pickMode holds the value that initViews copied from the host, or 100 if
                // initViews has not set it.
                int mode = allAudioFragment.pickMode;
                // Modes: 100 cut, 200 add to merge, 500 speed change, 600 convert, 700 mixer, 900
                // finish the host with an AudioItemEvent. Any other value does nothing after
                // playback stops.
                if (mode != 100) {
                    if (mode != 200) {
                        if (mode != 500) {
                            if (mode != 600) {
                                if (mode != 700) {
                                    if (mode == 900) {
                                        // The host is finished first and the event is posted
                                        // afterwards; subscribers receive an AudioItemEvent that
                                        // wraps this track.
                                        allAudioFragment.requireActivity().finish();
                                        EventBus.getDefault().post(new AudioItemEvent(audioTrack2));
                                    }
                                } else {
                                    allAudioFragment.getHostActivity().openMixerEditor(audioTrack2);
                                }
                            } else {
                                allAudioFragment.getHostActivity().openConvertAudio(audioTrack2);
                            }
                        } else {
                            Context context = allAudioFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            // The intent is built with the fragment's context, and the fragment
                            // starts the activity itself instead of going through the host.
                            allAudioFragment.startActivity(SpeedChangeActivity.createIntent(context, audioTrack2));
                        }
                    } else {
                        allAudioFragment.getHostActivity().addMergeAudio(audioTrack2);
                    }
                } else {
                    allAudioFragment.getHostActivity().openCutAudio(audioTrack2);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
