/*
 * Treats a tap on a row in an album's track list as a play/stop toggle on the fragment's player. A
 * missing file only shows the error dialog. Tapping the row that is already playing stops it. Any
 * other tap starts the tapped file and records its row in the adapter's playingPosition, so the
 * list can redraw which row is playing.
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

public final class AlbumAudioClickHandler extends Lambda<Unit> implements Function2<AudioTrack2, Integer, Unit> {
   public final AlbumSelectAction owner;
    public AlbumAudioClickHandler(AlbumSelectAction owner) {
        super(2);
        this.owner = owner;
    }
    @Override
    public Unit invoke(AudioTrack2 o, Integer o1) {
        AudioTrack2 audio = (AudioTrack2) o;
        int position = ((Number) o1).intValue();
        Intrinsics.checkNotNullParameter(audio, "audio");
        // A true result means the dialog was already shown, and the tap is otherwise ignored.
        if (!AudioAlbumFragment.handleMissingFile(this.owner.fragment, audio)) {
            if (AudioAlbumFragment.getPlayer(this.owner.fragment).isPlaying()) {
                AudioAlbumFragment fragment = this.owner.fragment;
                AudioTrackAdapter selectedAdapter =   this.owner.fragment.selectedAdapter;
                // Toggle rule: with row 3 playing, tapping row 3 stops playback and tapping row 5
                // starts row 5. A null adapter cannot match, so the tap plays.
                if (selectedAdapter != null && position == selectedAdapter.playingPosition) {
                    fragment.stopPlayback();
                } else {
                    AudioPlayer player = AudioAlbumFragment.getPlayer(fragment);
                    Context context = this.owner.fragment.requireContext() ;
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

                    // The track is addressed as a file: Uri built from audio.url, the same path
                    // handleMissingFile just checked.
                    Uri uri =  Uri.fromFile(new File(audio.url));
                    Intrinsics.checkNotNullExpressionValue(uri, "Uri.fromFile(File(audio.url))");

                    player.playUri(context, uri);
                    selectedAdapter = this.owner.fragment.selectedAdapter;
                    if (selectedAdapter != null) {
                        selectedAdapter.playingPosition = position;
                        // notifyDataSetChanged rebinds every row, so both the old and the new
                        // playing row redraw.
                        selectedAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // When nothing is playing, the tapped track always starts, whatever
                // playingPosition holds.
                AudioPlayer player = AudioAlbumFragment.getPlayer(this.owner.fragment);
                Context context = this.owner.fragment.requireContext() ;
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    Uri uri =  Uri.fromFile(new File(audio.url));
                Intrinsics.checkNotNullExpressionValue(uri, "Uri.fromFile(File(audio.url))");
                    player.playUri(context, uri);
                AudioTrackAdapter selectedAdapter =   this.owner.fragment.selectedAdapter;

                if (selectedAdapter != null) {
                    selectedAdapter.playingPosition = position;
                    selectedAdapter.notifyDataSetChanged();
                }
            }
        }
        return Unit.INSTANCE;
        }
}
