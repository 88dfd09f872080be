/*
 * Lists video folders in a RecyclerView, each row showing the folder name, its video count and an
 * alternating background. Tapping a row passes that row's VideoFolder to the callback given to the
 * constructor.
 */
package app.ui.merge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AudioFolderItemBinding;
import app.media.model.VideoFolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.ArrayList;

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {
    /**
     * Filled and changed from outside the adapter, which never calls a notify method itself, so
     * whoever changes this list must notify the adapter.
     */
    public final ArrayList<VideoFolder> folders = new ArrayList<>();

    public final Function1<? super VideoFolder, Unit> onFolderSelected;

    public static final class FolderClickListener implements View.OnClickListener {
        final FolderAdapter adapter;
        final VideoFolder folder;

        FolderClickListener(FolderAdapter folderAdapter, VideoFolder videoFolder) {
            this.adapter = folderAdapter;
            this.folder = videoFolder;
        }

        @Override
        public final void onClick(View view) {
            this.adapter.onFolderSelected.invoke(this.folder);
        }
    }

    public static final class FolderViewHolder extends RecyclerView.ViewHolder {
        public final AudioFolderItemBinding binding;

        public FolderViewHolder(AudioFolderItemBinding itemViewBinding) {
            super(itemViewBinding.getRoot());
            this.binding = itemViewBinding;
        }
    }

    public FolderAdapter(Function1<? super VideoFolder, Unit> onFolderSelected) {
        this.onFolderSelected = onFolderSelected;
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        AudioFolderItemBinding inflate = AudioFolderItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new FolderViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.folders.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is only reused for the same position it
        // was created for.
        return position;
    }

    @Override
    public void onBindViewHolder(FolderViewHolder folderViewHolder, int position) {
        Object folder = this.folders.get(position);
        VideoFolder videoFolder = (VideoFolder) folder;
        TextView folderNameView = folderViewHolder.binding.tvFolderName;
        folderNameView.setText(videoFolder.name);
        TextView videoCountView = folderViewHolder.binding.tvNumberSong;
        View view = folderViewHolder.itemView;
        Context context = view.getContext();
        // The count is passed twice: once to pick the plural form and once as the value shown in
        // the text.
        videoCountView.setText(context.getResources().getQuantityString(R.plurals.numberOfVideosAvailable, videoFolder.videos.size(), Integer.valueOf(videoFolder.videos.size())));
        ImageView imageView = folderViewHolder.binding.ivBackground;
        // Alternate row backgrounds
        imageView.setSelected(position % 2 == 0);
        // A new listener is made on every bind and captures this row's folder, so a recycled view
        // reports the folder it currently shows.
        folderViewHolder.binding.layoutItem.setOnClickListener(new FolderClickListener(this, videoFolder));
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }
}
