/*
 * Carries out the chosen action on one track from an album's track list. Missing files and tracks
 * shorter than 1000 are turned away. Otherwise any preview is stopped and the fragment's mode
 * picks the editor, screen or event to open. The fragment is reached through owner.fragment, so
 * its player and view binding must already be set. Each call returns Unit.INSTANCE, so it works
 * wherever a one-argument Kotlin function is expected.
 */
package app.audio.album;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.events.AudioItemEvent;
import app.media.model.AudioTrack2;
import app.ui.binding.ListScreenBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.media.audiocuter.ui.audio_select.fragment.AudioHomeActivity;
import com.media.audiocuter.ui.speed_change.SpeedChangeActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import org.greenrobot.eventbus.EventBus;

public final class AlbumAudioActionHandler extends Lambda<Unit> implements Function1<AudioTrack2, Unit> {
    public final AlbumSelectAction owner  ;
    public AlbumAudioActionHandler(AlbumSelectAction action) {
        super(1);
        this.owner = action;
    }

    @Override
    public Unit invoke(AudioTrack2 o) {
        AudioTrack2 audio = (AudioTrack2) o;
        Intrinsics.checkNotNullParameter(audio, "audio");
        // handleMissingFile shows the error dialog itself and returns true when no file exists at
        // audio.url. In that case nothing else happens, and playback is not stopped.
        if (!AudioAlbumFragment.handleMissingFile(this.owner.fragment, audio)) {
               // Playback stops before the duration check, so even a rejected short track ends the
               // current preview.
               this.owner.fragment.stopPlayback();
                // Durations under 1000 are refused: 999 shows the toast and returns, while 1000
                // goes on to the mode dispatch.
                if (audio.duration < 1000) {
                    Toast.makeText( this.owner.fragment.requireContext(),  this.owner.fragment.getString(R.string.msg_error_load_audio_smaller_than_1), Toast.LENGTH_SHORT).show();
                } else {
                    AudioAlbumFragment fragment =  this.owner.fragment;
                    // The mode was copied from the host activity in onViewCreated. The values 100,
                    // 200, 500, 600, 700 and 900 each select one call below. Any other value
                    // selects none.
                    int playbackState = fragment.mode;
                    if (playbackState != 100) {
                        if (playbackState != 200) {
                            if (playbackState != 500) {
                                if (playbackState != 600) {
                                    if (playbackState != 700) {
                                        if (playbackState == 900) {
                                            // For 900 the activity is asked to finish, and the
                                            // track is then posted on the default EventBus as an
                                            // AudioItemEvent. finish() only requests closing, so
                                            // the post still runs in this call.
                                            fragment.requireActivity().finish();
                                            EventBus.getDefault().post(new AudioItemEvent(audio));
                                        }
                                    } else {
                                        AudioHomeActivity audioHomeActivity = fragment.getAudioActivity();
                                        audioHomeActivity.openMixerEditor(audio);
                                    }
                                } else {
                                    fragment.getAudioActivity().openConvertAudio(audio);
                                }
                            } else {
                                Context context = fragment.requireContext();
                                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                                Intent intent = SpeedChangeActivity.createIntent(context, audio);
                               fragment.startActivity(intent);
                            }
                        } else {
                            fragment.getAudioActivity().addMergeAudio(audio);
                        }
                    } else {
                        // Only mode 100 makes the loading indicator visible before openCutAudio is
                        // called.
                        ProgressBar progressBar = ((ListScreenBinding) fragment.getBinding()).progressLoading;
                        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                        progressBar.setVisibility(View.VISIBLE);
                        this.owner.fragment.getAudioActivity().openCutAudio(audio);
                    }
                    // Every path past the duration check ends here, including an unmatched mode,
                    // and leaves the loading indicator GONE.
                    ProgressBar progressBar = ((ListScreenBinding) this.owner.fragment.getBinding()).progressLoading;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                    progressBar.setVisibility(View.GONE);
                }
            }
            return Unit.INSTANCE;
        }
}
