/*
 * Shows a mixed list of directories and audio files, using one of two row layouts chosen for each
 * entry from its enabled flag. Directory rows show the entry's name and report taps to
 * onDirSelected. File rows show its musicUrl, alternate their shading, mark the play button of the
 * selectedPosition row, and report preview and select taps to onPreviewAudio and onFileSelected.
 * getItemViewType, onCreateViewHolder and onBindViewHolder must agree on the codes 100 and 200,
 * because the holder class is cast from the view type.
 */
package app.explorer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.media.model.SoundOptions;
import app.ui.binding.ImageItemBinding;
import app.ui.binding.ItemTrackBinding;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FileBrowserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backs every row. Nothing in this class changes it, so whoever fills it must notify the
     * adapter.
     */
    public final ArrayList<SoundOptions> entries;
    public final Function1<SoundOptions, Unit> onDirSelected;
    public final Function1<SoundOptions, Unit> onFileSelected;
    public final Function2<SoundOptions, Integer, Unit> onPreviewAudio;
    /**
     * -1 means no file row is marked. Each bind compares it with the bind position i, and this
     * class never changes it, so a new value shows only after a rebind.
     */
    public int selectedPosition;

    /**
     * Holder for directory rows, view type 100.
     */
    public static final class FolderViewHolder extends RecyclerView.ViewHolder {
        public final ImageItemBinding binding;

        public FolderViewHolder(ImageItemBinding imageItemBinding) {
            super(imageItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(imageItemBinding, "itemViewBinding");
            this.binding = imageItemBinding;
        }
    }

    /**
     * Holder for file rows, which have any view type other than 100.
     */
    public static final class TrackViewHolder extends RecyclerView.ViewHolder {
        public final ItemTrackBinding binding;

        public TrackViewHolder(ItemTrackBinding itemTrackBinding) {
            super(itemTrackBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemTrackBinding, "itemTrackBinding");
            this.binding = itemTrackBinding;
        }
    }

    @SuppressWarnings("unchecked")
    public FileBrowserAdapter(Function1<? super SoundOptions, Unit> onDirSelected, Function1<? super SoundOptions, Unit> onFileSelected, Function2<? super SoundOptions, ? super Integer, Unit> onPreviewAudio) {
        Intrinsics.checkNotNullParameter(onDirSelected, "onDirSelected");
        Intrinsics.checkNotNullParameter(onFileSelected, "onFileSelected");
        Intrinsics.checkNotNullParameter(onPreviewAudio, "onPreviewAudio");
        this.onDirSelected = (Function1<SoundOptions, Unit>) onDirSelected;
        this.onFileSelected = (Function1<SoundOptions, Unit>) onFileSelected;
        this.onPreviewAudio = (Function2<SoundOptions, Integer, Unit>) onPreviewAudio;
        this.entries = new ArrayList<>();
        this.selectedPosition = -1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dir, viewGroup, false);
        // i2 holds the ID being looked up, so the exception names the first missing view in
        // item_dir.
        int i2 = R.id.iv_background;
        AppCompatImageView appCompatImageView = (AppCompatImageView) inflate.findViewById(R.id.iv_background);
        if (appCompatImageView != null) {
            i2 = R.id.iv_folder;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) inflate.findViewById(R.id.iv_folder);
            if (appCompatImageView2 != null) {
                i2 = R.id.layout_item;
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.layout_item);
                if (constraintLayout != null) {
                    i2 = R.id.tv_folder_name;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) inflate.findViewById(R.id.tv_folder_name);
                    if (appCompatTextView != null) {
                        ImageItemBinding imageItemBinding = new ImageItemBinding((FrameLayout) inflate, appCompatImageView, appCompatImageView2, constraintLayout, appCompatTextView);
                        Intrinsics.checkNotNullExpressionValue(imageItemBinding, "ItemDirBinding.inflate(L\u2026.context), parent, false)");
                        // The item_dir views are looked up on every call, so a missing one throws
                        // even when a file row is being created. Both layouts are inflated, and
                        // only the one that matches the type is kept.
                        ItemTrackBinding itemTrackBinding = ItemTrackBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                        Intrinsics.checkNotNullExpressionValue(itemTrackBinding, "ItemTrackBinding.inflate\u2026.context), parent, false)");
                        // Type 100 gets a FolderViewHolder; any other value, including 200, gets a
                        // TrackViewHolder.
                        return i != 100 ? new TrackViewHolder(itemTrackBinding) : new FolderViewHolder(imageItemBinding);
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = this.entries.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "listDirOrFile[position]");
        SoundOptions soundOptions = (SoundOptions) obj;
        // Branching on the holder's own type keeps the cast below in line with the holder class
        // created for it.
        int i2 = holder.getItemViewType();
        boolean z = true;
        if (i2 != 100) {
            TrackViewHolder trackViewHolder = (TrackViewHolder) holder;
            ImageView imageView = trackViewHolder.binding.ivBackground;
            Intrinsics.checkNotNullExpressionValue(imageView, "viewHolder.itemTrackBinding.ivBackground");
            // Even positions take the selected background, which gives alternating shading.
            imageView.setSelected(i % 2 == 0);
            TextView textView = trackViewHolder.binding.tvTrackName;
            Intrinsics.checkNotNullExpressionValue(textView, "viewHolder.itemTrackBinding.tvTrackName");
            // The file row's name label shows the entry's musicUrl, not its name.
            textView.setText(soundOptions.musicUrl);
            ImageView imageView2 = trackViewHolder.binding.btnPlayPause;
            Intrinsics.checkNotNullExpressionValue(imageView2, "viewHolder.itemTrackBinding.btnPlayPause");
            // z starts true and is cleared unless this row's position is selectedPosition, so at
            // most one file row shows a selected play button.
            if (!(i == this.selectedPosition)) {
                z = false;
            }
            imageView2.setSelected(z);
            trackViewHolder.binding.btnPlayPause.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    // i is the position at bind time, captured by this listener.
                    FileBrowserAdapter.this.onPreviewAudio.invoke(soundOptions, Integer.valueOf(i));
                }
            });
            // Tapping the background, not the whole row, selects the file.
            trackViewHolder.binding.ivBackground.setOnClickListener(new EntryClickListener(1, this, soundOptions));
            return;
        }
        FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
        AppCompatImageView appCompatImageView = folderViewHolder.binding.ivImage;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "viewHolder.itemViewBinding.ivBackground");
        appCompatImageView.setSelected(i % 2 == 0);
        TextView textView2 = folderViewHolder.binding.tvLabel;
        Intrinsics.checkNotNullExpressionValue(textView2, "viewHolder.itemViewBinding.tvFolderName");
        textView2.setText(soundOptions.name);
        // For directories, a tap anywhere on the row opens the entry.
        folderViewHolder.itemView.setOnClickListener(new EntryClickListener(0, this, soundOptions));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.entries.size();
    }

    // 100 marks a directory entry, 200 a file entry
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        // enabled is read as the directory flag. For example, an entry with enabled false is
        // treated as a file and gets a TrackViewHolder.
        return this.entries.get(i).enabled ? 100 : 200;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int i) {
        return (long) i;
    }
}
