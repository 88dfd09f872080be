package app.audio.album;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.explorer.adapter.AudioTrackAdapter;
import app.media.model.AudioArtist;
import app.ui.binding.TrackListScreenBinding;

import b0.Unit;
import b0.k.a.Function1;
import b0.k.b.Intrinsics;
import b0.k.b.Lambda;

/**
 * Called with the artist picked from the first list. It swaps to the detail layout and builds a
 * fresh track adapter for that artist.
 */
public final class AlbumSelectHandler  extends Lambda  implements Function1<AudioArtist, Unit> {

    public final ArtistsFragment owner;
    public AlbumSelectHandler(ArtistsFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object o) {
        AudioArtist artist = (AudioArtist) o;
        Intrinsics.e(artist, "it");
        ViewGroup rvArtists =  ((TrackListScreenBinding) this.owner.getBinding()).listFirst;
        Intrinsics.d(rvArtists, "binding.rvArtists");
        // INVISIBLE keeps the first list's layout space, unlike GONE.
        rvArtists.setVisibility(View.INVISIBLE);
        ViewGroup layoutArtistSelected =  ((TrackListScreenBinding) this.owner.getBinding()).layoutContent;
        Intrinsics.d(layoutArtistSelected, "binding.layoutArtistSelected");
        layoutArtistSelected.setVisibility(View.VISIBLE);
        TextView tvArtistName =  ((TrackListScreenBinding) this.owner.getBinding()).textFirst;
        Intrinsics.d(tvArtistName, "binding.tvFolderName");
        tvArtistName.setText(artist.name);
        ArtistsFragment fragment =  this.owner;
        PlayAudioHandler playHandler = new PlayAudioHandler(this);
        AudioActionHandler actionHandler = new AudioActionHandler(this);
        // Each selection gets a new adapter, so the playing position from the previous artist does
        // not carry over. Both handlers reach the fragment through this handler's owner.
        fragment.selectedArtistAdapter = new AudioTrackAdapter(playHandler, actionHandler);
        RecyclerView rvArtistsSelected =   ((TrackListScreenBinding) this.owner.getBinding()).listSecond;
        Intrinsics.d(rvArtistsSelected, "binding.rvArtistsSelected");
        rvArtistsSelected.setAdapter(this.owner.selectedArtistAdapter);
        rvArtistsSelected =   ((TrackListScreenBinding) this.owner.getBinding()).listSecond;
        Intrinsics.d(rvArtistsSelected, "binding.rvArtistsSelected");

        this.owner.J0();

        // vertical, not reversed
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(1, false);

        rvArtistsSelected.setLayoutManager(layoutManager);
        AudioTrackAdapter audioTrackAdapter =  this.owner.selectedArtistAdapter;
        if (audioTrackAdapter != null) {
            audioTrackAdapter.submitAudios(artist.audios);
        }
        audioTrackAdapter = this.owner.selectedArtistAdapter;
        // The empty check runs after submitAudios, so it reflects this artist's tracks. Both
        // branches set both views, because the previous artist may have left either state behind.
        if (audioTrackAdapter != null && audioTrackAdapter.m() == 0) {
            TextView tvNoAudio =  ((TrackListScreenBinding) this.owner.getBinding()).textThird;
            Intrinsics.d(tvNoAudio, "binding.tvNoAudio");
            tvNoAudio.setVisibility(View.VISIBLE);
            rvArtistsSelected =  ((TrackListScreenBinding) this.owner.getBinding()).listSecond;
            Intrinsics.d(rvArtistsSelected, "binding.rvArtistsSelected");
            rvArtistsSelected.setVisibility(View.INVISIBLE);
        } else {
            TextView tvNoAudio =  ((TrackListScreenBinding) this.owner.getBinding()).textThird;
            Intrinsics.d(tvNoAudio, "binding.tvNoAudio");
            tvNoAudio.setVisibility(View.INVISIBLE);
            rvArtistsSelected =  ((TrackListScreenBinding) this.owner.getBinding()).listSecond;
            Intrinsics.d(rvArtistsSelected, "binding.rvArtistsSelected");
            rvArtistsSelected.setVisibility(View.VISIBLE);
        }
        return Unit.a;
    }
}
