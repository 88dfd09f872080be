/*
 * Opens one artist's track list inside ArtistsFragment. It hides the artist list, shows the detail
 * layout with the artist's name, and fills a new AudioTrackAdapter with the artist's tracks. The
 * adapter's two callbacks are a PlayAudioHandler and an AudioActionHandler. Both hold this handler
 * and reach the fragment through its owner field. At the end it shows either the track list or the
 * empty-state text, depending on how many tracks were submitted.
 */
package app.audio.album;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.explorer.adapter.AudioTrackAdapter;
import app.media.model.AudioArtist;
import app.ui.binding.TrackListScreenBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlbumSelectHandler  extends Lambda<Unit> implements Function1<AudioArtist, Unit> {

    public final ArtistsFragment owner;
    public AlbumSelectHandler(ArtistsFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(AudioArtist o) {
        AudioArtist artist = (AudioArtist) o;
        Intrinsics.checkNotNullParameter(artist, "it");
        ViewGroup rvArtists =  ((TrackListScreenBinding) this.owner.getBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(rvArtists, "binding.rvArtists");
        // INVISIBLE rather than GONE keeps the artist list's layout space reserved while it is
        // hidden.
        rvArtists.setVisibility(View.INVISIBLE);
        ViewGroup layoutArtistSelected =  ((TrackListScreenBinding) this.owner.getBinding()).layoutContent;
        Intrinsics.checkNotNullExpressionValue(layoutArtistSelected, "binding.layoutArtistSelected");
        layoutArtistSelected.setVisibility(View.VISIBLE);
        TextView tvArtistName =  ((TrackListScreenBinding) this.owner.getBinding()).textNoAudio;
        Intrinsics.checkNotNullExpressionValue(tvArtistName, "binding.tvFolderName");
        tvArtistName.setText(artist.name);
        ArtistsFragment fragment =  this.owner;
        // Both callbacks receive this handler, not the fragment, so they read the fragment as
        // owner.owner.
        PlayAudioHandler playHandler = new PlayAudioHandler(this);
        AudioActionHandler actionHandler = new AudioActionHandler(this);
        // Each selection builds a fresh adapter and stores it in the fragment's
        // selectedArtistAdapter. This drops the previous adapter together with its playing
        // position.
        fragment.selectedArtistAdapter = new AudioTrackAdapter(playHandler, actionHandler);
        RecyclerView rvArtistsSelected =   ((TrackListScreenBinding) this.owner.getBinding()).recyclerViewNoPermission;
        Intrinsics.checkNotNullExpressionValue(rvArtistsSelected, "binding.rvArtistsSelected");
        rvArtistsSelected.setAdapter(this.owner.selectedArtistAdapter);
        rvArtistsSelected =   ((TrackListScreenBinding) this.owner.getBinding()).recyclerViewNoPermission;
        Intrinsics.checkNotNullExpressionValue(rvArtistsSelected, "binding.rvArtistsSelected");

        this.owner.requireContext();

        // vertical, not reversed
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.owner.requireContext(), 1, false);

        rvArtistsSelected.setLayoutManager(layoutManager);
        AudioTrackAdapter audioTrackAdapter =  this.owner.selectedArtistAdapter;
        if (audioTrackAdapter != null) {
            // artist.audios is handed to the adapter as it is. An artist with no tracks then takes
            // the empty branch below.
            audioTrackAdapter.submitAudios(artist.audios);
        }
        audioTrackAdapter = this.owner.selectedArtistAdapter;
        // With zero items, textNoPermissionTab is shown and the track list hidden; with one or
        // more, the reverse. Both views are set on every call, so nothing from the previously
        // opened artist's visibility carries over.
        if (audioTrackAdapter != null && audioTrackAdapter.getItemCount() == 0) {
            TextView tvNoAudio =  ((TrackListScreenBinding) this.owner.getBinding()).textNoPermissionTab;
            Intrinsics.checkNotNullExpressionValue(tvNoAudio, "binding.tvNoAudio");
            tvNoAudio.setVisibility(View.VISIBLE);
            rvArtistsSelected =  ((TrackListScreenBinding) this.owner.getBinding()).recyclerViewNoPermission;
            Intrinsics.checkNotNullExpressionValue(rvArtistsSelected, "binding.rvArtistsSelected");
            rvArtistsSelected.setVisibility(View.INVISIBLE);
        } else {
            TextView tvNoAudio =  ((TrackListScreenBinding) this.owner.getBinding()).textNoPermissionTab;
            Intrinsics.checkNotNullExpressionValue(tvNoAudio, "binding.tvNoAudio");
            tvNoAudio.setVisibility(View.INVISIBLE);
            rvArtistsSelected =  ((TrackListScreenBinding) this.owner.getBinding()).recyclerViewNoPermission;
            Intrinsics.checkNotNullExpressionValue(rvArtistsSelected, "binding.rvArtistsSelected");
            rvArtistsSelected.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
