/*
 * Treats a tap on a row in an artist's track list as a play/stop toggle on the player from
 * ArtistsFragment.getPlayer, with the fragment reached through owner.owner. A missing file only
 * triggers the fragment's dialog. Tapping the playing row stops it. Any other tap plays the tapped
 * file and records its row in selectedArtistAdapter.playingPosition.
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

public final class PlayAudioHandler extends Lambda<Unit> implements Function2<AudioTrack2, Integer, Unit> {
    public final AlbumSelectHandler owner;
    public PlayAudioHandler(AlbumSelectHandler owner) {
        super(2);
        this.owner = owner;
    }
    @Override
    public Unit invoke(AudioTrack2 o, Integer o1) {
        AudioTrack2 audio = (AudioTrack2) o;
        int position = ((Number) o1).intValue();
        Intrinsics.checkNotNullParameter(audio, "audio");
        // A true result means the missing file was already handled, and the tap does nothing more.
        if (!ArtistsFragment.showDialogIfMissing(this.owner.owner, audio)) {
            if (ArtistsFragment.getPlayer(this.owner.owner).isPlaying()) {
                ArtistsFragment fragment = this.owner.owner;
                AudioTrackAdapter selectedAdapter =   this.owner.owner.selectedArtistAdapter;
                // Example: with row 2 playing, tapping row 2 stops it and tapping row 4 switches
                // to row 4. With no adapter, the tap always plays.
                if (selectedAdapter != null && position == selectedAdapter.playingPosition) {
                    fragment.stopPlayback();
                } else {
                    AudioPlayer player = ArtistsFragment.getPlayer(fragment);
                    Context context = this.owner.owner.requireContext() ;
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    // The file: Uri is built from audio.url, the path the missing-file check just
                    // tested.
                    Uri uri =  Uri.fromFile(new File(audio.url));
                    Intrinsics.checkNotNullExpressionValue(uri, "Uri.fromFile(File(audio.url))");
                    player.playUri(context, uri);
                    selectedAdapter = this.owner.owner.selectedArtistAdapter;
                    if (selectedAdapter != null) {
                        selectedAdapter.playingPosition = position;
                        // Rebinds all rows so the old and new playing rows both redraw.
                        selectedAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // With nothing playing, any tap starts its track regardless of playingPosition.
                AudioPlayer player = ArtistsFragment.getPlayer(this.owner.owner);
                Context context = this.owner.owner.requireContext() ;
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                Uri uri =  Uri.fromFile(new File(audio.url));
                Intrinsics.checkNotNullExpressionValue(uri, "Uri.fromFile(File(audio.url))");
                player.playUri(context, uri);
                AudioTrackAdapter selectedAdapter = this.owner.owner.selectedArtistAdapter;
                if (selectedAdapter != null) {
                    selectedAdapter.playingPosition = position;
                    selectedAdapter.notifyDataSetChanged();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
