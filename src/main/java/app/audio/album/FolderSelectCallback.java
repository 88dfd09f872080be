/*
 * Runs when a folder is picked in FoldersFragment. invoke hides the fragment's folder list, shows
 * the detail panel titled with the folder's name, and fills a second vertical RecyclerView with
 * the folder's audios. It then shows either that list or the no-audio text, depending on the
 * adapter's item count. Every pick stores a new AudioTrackAdapter in fragment.audioAdapter, and
 * this callback is handed to the two handlers that adapter receives. The fragment's binding is
 * read on each access, so invoke may only run while that binding exists.
 */
package app.audio.album;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.explorer.adapter.AudioTrackAdapter;
import app.media.model.AudioFolder;
import app.ui.binding.RecyclerListBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FolderSelectCallback extends Lambda<Unit> implements Function1<AudioFolder, Unit> {
    /**
     * Fragment whose binding this callback edits and whose audioAdapter field it replaces.
     */
    public final FoldersFragment fragment;

    public FolderSelectCallback(FoldersFragment fr) {
        // Arity 1 for the Lambda base, matching the single AudioFolder parameter of Function1.
        super(1);
        this.fragment = fr;
    }

    @Override
    public Unit invoke(AudioFolder folder) {
        AudioFolder it = folder;
        // A null folder throws NullPointerException here, before any view has changed.
        Intrinsics.checkNotNullParameter(it, "it");
        ViewGroup recyclerView = ((RecyclerListBinding) this.fragment.getBinding()).rvList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvFolders");
        // 4 is View.INVISIBLE, so the list keeps its layout space. The panel below is set to 0,
        // View.VISIBLE.
        recyclerView.setVisibility(4);

        ViewGroup viewGroup = ((RecyclerListBinding) this.fragment.getBinding()).customProgressCont;
        Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.layoutFolderSelected");
        viewGroup.setVisibility(0);

        TextView textView = ((RecyclerListBinding) this.fragment.getBinding()).textItemTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvFolderName");
        textView.setText(it.name);

        // The adapter is built fresh on each pick, so no earlier folder's tracks carry over.
        this.fragment.audioAdapter = new AudioTrackAdapter(new AudioItemClickHandler(this), new AudioOptionsHandler(this));
        RecyclerView recyclerView2 = ((RecyclerListBinding) this.fragment.getBinding()).rvListss;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rvFoldersSelected");
        recyclerView2.setAdapter(this.fragment.audioAdapter);

        RecyclerView recyclerView3 = ((RecyclerListBinding) this.fragment.getBinding()).rvListss;
        Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.rvFoldersSelected");
        // Orientation 1 is vertical, and false means items are not laid out in reverse.
        recyclerView3.setLayoutManager(new LinearLayoutManager(this.fragment.requireContext(), 1, false));

        AudioTrackAdapter audioTrackAdapter = this.fragment.audioAdapter;
        Intrinsics.checkNotNull(audioTrackAdapter);
        audioTrackAdapter.submitAudios(it.audios);

        AudioTrackAdapter audioTrackAdapter2 = this.fragment.audioAdapter;
        Intrinsics.checkNotNull(audioTrackAdapter2);
        // The count is read straight after submitAudios, so the branch depends on what that call
        // has already applied. With zero items the no-audio text shows and the list is hidden;
        // otherwise the reverse.
        if (audioTrackAdapter2.getItemCount() == 0) {
            TextView textView2 = ((RecyclerListBinding) this.fragment.getBinding()).tvContentText;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvNoAudio");
            textView2.setVisibility(0);
            ViewGroup viewGroup2 = ((RecyclerListBinding) this.fragment.getBinding()).rvListss;
            Intrinsics.checkNotNullExpressionValue(viewGroup2, "binding.rvFoldersSelected");
            viewGroup2.setVisibility(4);
        } else {
            TextView textView3 = ((RecyclerListBinding) this.fragment.getBinding()).tvContentText;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvNoAudio");
            textView3.setVisibility(4);
            ViewGroup viewGroup3 = ((RecyclerListBinding) this.fragment.getBinding()).rvListss;
            Intrinsics.checkNotNullExpressionValue(viewGroup3, "binding.rvFoldersSelected");
            viewGroup3.setVisibility(0);
        }
        return Unit.INSTANCE;
    }
}
