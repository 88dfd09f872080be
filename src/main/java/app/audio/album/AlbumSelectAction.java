/*
 * Handles the choice of an album. It swaps the album list for a detail panel titled with the album
 * name, builds a fresh AudioTrackAdapter for that album's tracks and stores it on the fragment as
 * selectedAdapter. It then shows either the track list or the empty message. Each call replaces
 * the previous selectedAdapter, so the panel reflects the album passed last.
 */
package app.audio.album;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.explorer.adapter.AudioTrackAdapter;
import app.media.model.AudioAlbum;
import app.ui.binding.ListScreenBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Function1 callback that holds the fragment it drives; super(1) records an arity of one argument.
 */
public final class AlbumSelectAction extends Lambda<Unit> implements Function1<AudioAlbum, Unit> {
    public final AudioAlbumFragment fragment;

    public AlbumSelectAction(AudioAlbumFragment audioAlbumFragment) {
        super(1);
        this.fragment = audioAlbumFragment;
    }

    /**
     * The visibility codes are the View constants: 4 is INVISIBLE, which keeps the view's space,
     * and 0 is VISIBLE. A null audioAlbum throws before any view changes.
     */
    @Override
    public Unit invoke(AudioAlbum obj) {
        AudioAlbum audioAlbum = (AudioAlbum) obj;
        Intrinsics.checkNotNullParameter(audioAlbum, "audioAlbum");
        ViewGroup rvAllAudioAlbum = ((ListScreenBinding) this.fragment.getBinding()).rvFolders;
        Intrinsics.checkNotNullExpressionValue(rvAllAudioAlbum, "binding.rvAllAudioAlbum");
        rvAllAudioAlbum.setVisibility(4);
        ViewGroup layoutFolderSelected = ((ListScreenBinding) this.fragment.getBinding()).layoutContent;
        Intrinsics.checkNotNullExpressionValue(layoutFolderSelected, "binding.layoutFolderSelected");
        layoutFolderSelected.setVisibility(0);
        TextView tvFolderName = ((ListScreenBinding) this.fragment.getBinding()).tvEmpty;
        Intrinsics.checkNotNullExpressionValue(tvFolderName, "binding.tvFolderName");
        tvFolderName.setText(audioAlbum.name);
        AudioAlbumFragment audioAlbumFragment = this.fragment;
        // Both handlers receive this action rather than the fragment, and they become the
        // adapter's click and action callbacks in that order.
        AlbumAudioClickHandler albumAudioClickHandler = new AlbumAudioClickHandler(this);
        AlbumAudioActionHandler albumAudioActionHandler = new AlbumAudioActionHandler(this);
        audioAlbumFragment.selectedAdapter = new AudioTrackAdapter(albumAudioClickHandler, albumAudioActionHandler);
        RecyclerView rvAudioInAlbum = ((ListScreenBinding) this.fragment.getBinding()).rvSongs;
        Intrinsics.checkNotNullExpressionValue(rvAudioInAlbum, "binding.rvAudioInAlbum");
        rvAudioInAlbum.setAdapter(this.fragment.selectedAdapter);
        RecyclerView rvAudioInAlbum2 = ((ListScreenBinding) this.fragment.getBinding()).rvSongs;
        Intrinsics.checkNotNullExpressionValue(rvAudioInAlbum2, "binding.rvAudioInAlbum");
        Context context = this.fragment.requireContext();
        // Orientation 1 is VERTICAL and not reversed; rvSongs gets its adapter first and its
        // layout manager second.
        rvAudioInAlbum2.setLayoutManager(new LinearLayoutManager(context, 1, false));
        AudioTrackAdapter audioTrackAdapter = this.fragment.selectedAdapter;
        Intrinsics.checkNotNull(audioTrackAdapter);
        audioTrackAdapter.submitAudios(audioAlbum.audios);
        AudioTrackAdapter audioTrackAdapter2 = this.fragment.selectedAdapter;
        Intrinsics.checkNotNull(audioTrackAdapter2);
        // The count is read after submitAudios. An album whose audios list is empty shows tvHeader
        // and hides rvSongs, and any other album does the reverse.
        if (audioTrackAdapter2.getItemCount() == 0) {
            TextView tvNoAudio = ((ListScreenBinding) this.fragment.getBinding()).tvHeader;
            Intrinsics.checkNotNullExpressionValue(tvNoAudio, "binding.tvNoAudio");
            tvNoAudio.setVisibility(0);
            ViewGroup rvAudioInAlbum3 = ((ListScreenBinding) this.fragment.getBinding()).rvSongs;
            Intrinsics.checkNotNullExpressionValue(rvAudioInAlbum3, "binding.rvAudioInAlbum");
            rvAudioInAlbum3.setVisibility(4);
        } else {
            TextView tvNoAudio2 = ((ListScreenBinding) this.fragment.getBinding()).tvHeader;
            Intrinsics.checkNotNullExpressionValue(tvNoAudio2, "binding.tvNoAudio");
            tvNoAudio2.setVisibility(4);
            ViewGroup rvAudioInAlbum4 = ((ListScreenBinding) this.fragment.getBinding()).rvSongs;
            Intrinsics.checkNotNullExpressionValue(rvAudioInAlbum4, "binding.rvAudioInAlbum");
            rvAudioInAlbum4.setVisibility(0);
        }
        return Unit.INSTANCE;
    }
}
