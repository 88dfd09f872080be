package app.audio.album;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.explorer.adapter.AudioTrackAdapter;
import app.media.model.AudioFolder;
import app.ui.binding.RecyclerListBinding;

/**
 * Handles a folder pick from FoldersFragment. It swaps the folder list for the selected-folder
 * panel and fills that panel with the folder's tracks.
 */
public final class FolderSelectCallback extends b0.k.b.h implements b0.k.a.l<AudioFolder, b0.g> {
    public final FoldersFragment fragment;

    public FolderSelectCallback(FoldersFragment fr) {
        super(1);
        this.fragment = fr;
    }

    @Override
    public b0.g a(AudioFolder folder) {
        AudioFolder it = folder;
        b0.k.b.g.e(it, "it");
        ViewGroup recyclerView = ((RecyclerListBinding) this.fragment.getBinding()).recyclerFirst;
        b0.k.b.g.d(recyclerView, "binding.rvFolders");
        // 4 is INVISIBLE, so the folder list keeps its layout space while hidden.
        recyclerView.setVisibility(4);

        ViewGroup viewGroup = ((RecyclerListBinding) this.fragment.getBinding()).layoutContent;
        b0.k.b.g.d(viewGroup, "binding.layoutFolderSelected");
        viewGroup.setVisibility(0);

        TextView textView = ((RecyclerListBinding) this.fragment.getBinding()).labelTitle;
        b0.k.b.g.d(textView, "binding.tvFolderName");
        textView.setText(it.name);

        // Each pick builds a new adapter and replaces the one held in fragment.audioAdapter. The
        // click and options handlers are bound to this callback.
        this.fragment.audioAdapter = new AudioTrackAdapter(new AudioItemClickHandler(this), new AudioOptionsHandler(this));
        RecyclerView recyclerView2 = ((RecyclerListBinding) this.fragment.getBinding()).recyclerSecond;
        b0.k.b.g.d(recyclerView2, "binding.rvFoldersSelected");
        recyclerView2.setAdapter(this.fragment.audioAdapter);

        RecyclerView recyclerView3 = ((RecyclerListBinding) this.fragment.getBinding()).recyclerSecond;
        b0.k.b.g.d(recyclerView3, "binding.rvFoldersSelected");
        // Vertical list, not reversed.
        recyclerView3.setLayoutManager(new LinearLayoutManager(this.fragment.J0(), 1, false));

        AudioTrackAdapter audioTrackAdapter = this.fragment.audioAdapter;
        b0.k.b.g.c(audioTrackAdapter);
        // The adapter was just assigned above, so this null check cannot fail here.
        audioTrackAdapter.submitAudios(it.audios);

        AudioTrackAdapter audioTrackAdapter2 = this.fragment.audioAdapter;
        b0.k.b.g.c(audioTrackAdapter2);
        // With an empty folder, the no-audio label shows and the list hides. Otherwise it is the
        // reverse.
        if (audioTrackAdapter2.getItemCount() == 0) {
            TextView textView2 = ((RecyclerListBinding) this.fragment.getBinding()).labelSubtitle;
            b0.k.b.g.d(textView2, "binding.tvNoAudio");
            textView2.setVisibility(0);
            ViewGroup viewGroup2 = ((RecyclerListBinding) this.fragment.getBinding()).recyclerSecond;
            b0.k.b.g.d(viewGroup2, "binding.rvFoldersSelected");
            viewGroup2.setVisibility(4);
        } else {
            TextView textView3 = ((RecyclerListBinding) this.fragment.getBinding()).labelSubtitle;
            b0.k.b.g.d(textView3, "binding.tvNoAudio");
            textView3.setVisibility(4);
            ViewGroup viewGroup3 = ((RecyclerListBinding) this.fragment.getBinding()).recyclerSecond;
            b0.k.b.g.d(viewGroup3, "binding.rvFoldersSelected");
            viewGroup3.setVisibility(0);
        }
        return b0.g.a;
    }
}
