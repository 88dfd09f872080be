/*
 * Carries out the chosen action on a track from an artist's track list, reaching ArtistsFragment
 * through owner.owner. Missing files go to showDialogIfMissing, and tracks shorter than 1000 get a
 * toast. Otherwise the fragment's playbackState selects the editor, screen or event to open. It
 * returns Unit.INSTANCE so the adapter can call it as a one-argument Kotlin function.
 */
package app.audio.album;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.events.AudioItemEvent;
import app.media.model.AudioTrack2;
import app.ui.binding.TrackListScreenBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.media.audiocuter.ui.audio_select.fragment.AudioHomeActivity;
import com.media.audiocuter.ui.speed_change.SpeedChangeActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import org.greenrobot.eventbus.EventBus;

public final class AudioActionHandler extends Lambda<Unit> implements Function1<AudioTrack2, Unit> {
    public final AlbumSelectHandler owner;
    public AudioActionHandler(AlbumSelectHandler owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(AudioTrack2 o) {
        AudioTrack2 audio = (AudioTrack2) o;
        Intrinsics.checkNotNullParameter(audio, "audio");
        // A true result means the missing-file case was already handled, and the action is
        // dropped.
        if (!ArtistsFragment.showDialogIfMissing(this.owner.owner, audio)) {
            // Example: a duration of 999 shows the toast, while 1000 continues.
            if (audio.duration < 1000) {
                Toast.makeText(this.owner.owner.requireContext(),  this.owner.owner.getString(R.string.msg_error_load_audio_smaller_than_1), Toast.LENGTH_SHORT).show();
            } else {
                ArtistsFragment fragment = this.owner.owner;
                // The values 100, 200, 500, 600 and 700 each map to one call below, and 900
                // finishes the activity and posts the track. Any other value does nothing except
                // hide the progress bar.
                int playbackState = fragment.playbackState;
                if (playbackState != 100) {
                    if (playbackState != 200) {
                        if (playbackState != 500) {
                            if (playbackState != 600) {
                                if (playbackState != 700) {
                                    if (playbackState == 900) {
                                        fragment.requireActivity().finish();
                                        // finish() only requests closing, so the EventBus post
                                        // still runs within this call.
                                        EventBus.getDefault().post(new AudioItemEvent(audio));
                                    }
                                } else {
                                    AudioHomeActivity audioHomeActivity = fragment.getAudioHomeActivity();
                                    audioHomeActivity.openMixerEditor(audio);
                                }
                            } else {
                                fragment.getAudioHomeActivity().openConvertAudio(audio);
                            }
                        } else {
                            Context context = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            Intent intent = SpeedChangeActivity.createIntent(context, audio);
                            fragment.startActivity(intent);
                        }
                    } else {
                        fragment.getAudioHomeActivity().addMergeAudio(audio);
                    }
                } else {
                    // Only the openCutAudio path makes the progress bar visible first.
                    ProgressBar progressBar = ((TrackListScreenBinding) fragment.getBinding()).progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                    progressBar.setVisibility(View.VISIBLE);
                    this.owner.owner.getAudioHomeActivity().openCutAudio(audio);
                }
                // Every branch after the duration check reaches this, including unmatched values,
                // and leaves the progress bar GONE.
                ProgressBar progressBar = ((TrackListScreenBinding) this.owner.owner.getBinding()).progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                progressBar.setVisibility(View.GONE);
            }
        }
        return Unit.INSTANCE;
    }
}
