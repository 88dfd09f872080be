/*
 * Lists audio albums in a RecyclerView, one row per entry in albums, showing each album's name and
 * singer and starting a background cover load per row. Each bind cancels the holder's earlier
 * cover job before launching a new one in an IO-dispatched coroutine, and recycling cancels it
 * too. As a result, each holder tracks at most one job. Row taps are handed to
 * AlbumItemClickListener together with that row's album.
 */
package app.explorer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.media.model.AudioAlbum;
import app.ui.binding.InfoPanelBinding;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class AudioAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backs every row and the item count. Nothing in this class adds to it, so after it is changed
     * from outside, the adapter must be notified.
     */
    public final ArrayList<AudioAlbum> albums;
    public final Function1<AudioAlbum, Unit> onFolderSelected;

    public static final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public final InfoPanelBinding binding;
        /**
         * The cover job launched by the latest bind, or null once cancelled; it is kept so a
         * rebind or recycle can stop it.
         */
        Job coverJob;

        public AlbumViewHolder(InfoPanelBinding infoPanelBinding) {
            super(infoPanelBinding.rootView);
            Intrinsics.checkNotNullParameter(infoPanelBinding, "itemViewBinding");
            this.binding = infoPanelBinding;
        }
    }

    @SuppressWarnings("unchecked")
    public AudioAlbumAdapter(Function1<? super AudioAlbum, Unit> onFolderSelected) {
        Intrinsics.checkNotNullParameter(onFolderSelected, "onFolderSelected");
        this.onFolderSelected = (Function1<AudioAlbum, Unit>) onFolderSelected;
        this.albums = new ArrayList<>();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_audio_album, viewGroup, false);
        // i2 tracks the ID being looked up, so the exception below names the first missing view.
        // The viewType argument i is not used, so every type gets the same layout.
        int i2 = R.id.iv_folder;
        AppCompatImageView appCompatImageView = (AppCompatImageView) inflate.findViewById(R.id.iv_folder);
        if (appCompatImageView != null) {
            i2 = R.id.layout_item;
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.layout_item);
            if (constraintLayout != null) {
                i2 = R.id.tv_folder;
                AppCompatTextView appCompatTextView = (AppCompatTextView) inflate.findViewById(R.id.tv_folder);
                if (appCompatTextView != null) {
                    i2 = R.id.tv_singer;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) inflate.findViewById(R.id.tv_singer);
                    if (appCompatTextView2 != null) {
                        InfoPanelBinding infoPanelBinding = new InfoPanelBinding((FrameLayout) inflate, appCompatImageView, constraintLayout, appCompatTextView, appCompatTextView2);
                        Intrinsics.checkNotNullExpressionValue(infoPanelBinding, "ItemAudioAlbumBinding.in\u2026.context), parent, false)");
                        return new AlbumViewHolder(infoPanelBinding);
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
        Intrinsics.checkNotNullParameter(albumViewHolder, "holder");
        Object obj = this.albums.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "audioAlbums[position]");
        AudioAlbum audioAlbum = (AudioAlbum) obj;
        // load the album cover in the background
        cancelCoverJob(albumViewHolder);
        // Each launch uses a new scope on Dispatchers.IO that nothing else holds, so the Job
        // stored here is the only handle for cancelling it.
        albumViewHolder.coverJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlbumCoverLoader(albumViewHolder, audioAlbum, null));
        TextView textView = albumViewHolder.binding.textOne;
        Intrinsics.checkNotNullExpressionValue(textView, "holder.itemViewBinding.tvFolder");
        textView.setText(audioAlbum.name);
        TextView textView2 = albumViewHolder.binding.textTwo;
        Intrinsics.checkNotNullExpressionValue(textView2, "holder.itemViewBinding.tvSinger");
        textView2.setText(audioAlbum.singerName);
        // The listener captures the album object itself rather than the position.
        albumViewHolder.binding.contentLayout.setOnClickListener(new AlbumItemClickListener(this, audioAlbum));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        // A recycled holder stops its cover job here, so the job does not keep working for a view
        // that has gone back to the pool.
        cancelCoverJob((AlbumViewHolder) viewHolder);
    }

    private static void cancelCoverJob(AlbumViewHolder holder) {
        if (holder.coverJob != null) {
            // A null cause means a plain cancellation. Clearing the field afterwards makes a
            // second call do nothing.
            holder.coverJob.cancel((CancellationException) null);
            holder.coverJob = null;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.albums.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int i) {
        // IDs equal positions, so an album's ID changes whenever the list order changes.
        return (long) i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        // Returning the position as the view type gives every position its own holder pool, so
        // RecyclerView reuses a holder only for the same position.
        return i;
    }
}
