/*
 * Handles a tap on a track row, given the track and its adapter position, by toggling preview
 * playback on the fragment's shared player. A missing file ends the call after the fragment shows
 * its dialog. If the player is playing and the tapped position is already the playing one,
 * stopPlayback pauses and clears the highlight. In every other case the file plays from a file Uri
 * and its position becomes the adapter's playingPosition. For example, with row 3 playing, tapping
 * row 5 switches to 5, and tapping 5 again pauses.
 */
package app.audio.album;

import android.content.Context;
import android.net.Uri;

import app.audio.files.AudioPlayer;
import app.explorer.adapter.AudioTrackAdapter;
import app.media.model.AudioTrack2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

public final class AudioClickAction extends Lambda<Unit> implements Function2<AudioTrack2, Integer, Unit> {
    public final AllAudioFragment fragment;

    public AudioClickAction(AllAudioFragment allAudioFragment) {
        super(2);
        this.fragment = allAudioFragment;
    }

    @Override
    public Unit invoke(AudioTrack2 obj, Integer obj2) {
        AudioTrack2 audioTrack2 = (AudioTrack2) obj;
        int intValue = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(audioTrack2, "audio");
        if (!AllAudioFragment.isFileMissing(this.fragment, audioTrack2)) {
            // isPlaying picks the branch, so a row still marked as playingPosition while the
            // player is not playing starts again when it is tapped.
            if (AllAudioFragment.getPlayer(this.fragment).isPlaying()) {
                if (intValue != AllAudioFragment.getAudioAdapter(this.fragment).playingPosition) {
                    AudioPlayer player = AllAudioFragment.getPlayer(this.fragment);
                    Context context = this.fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    Uri uri = Uri.fromFile(new File(audioTrack2.url));
                    Intrinsics.checkNotNullExpressionValue(uri, "Uri.fromFile(File(audio.url))");
                    player.playUri(context, uri);
                    AudioTrackAdapter audioAdapter = AllAudioFragment.getAudioAdapter(this.fragment);
                    // playingPosition changes only after playUri, and notifyDataSetChanged is called so
                    // the adapter reflects the new row.
                    audioAdapter.playingPosition = intValue;
                    audioAdapter.notifyDataSetChanged();
                } else {
                    this.fragment.stopPlayback();
                }
            } else {
                // Nothing is playing, so the position is not compared and any row starts.
                AudioPlayer player2 = AllAudioFragment.getPlayer(this.fragment);
                Context context2 = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
                Uri uri2 = Uri.fromFile(new File(audioTrack2.url));
                Intrinsics.checkNotNullExpressionValue(uri2, "Uri.fromFile(File(audio.url))");
                player2.playUri(context2, uri2);
                AudioTrackAdapter audioAdapter2 = AllAudioFragment.getAudioAdapter(this.fragment);
                audioAdapter2.playingPosition = intValue;
                audioAdapter2.notifyDataSetChanged();
            }
        }
        return Unit.INSTANCE;
    }
}
