/*
 * Lists audio folders, one row per entry of audioFolders, showing each folder's name and song
 * count and reporting taps through onFolderSelected. Rows are inflated through the folder item
 * binding and filled in onBindViewHolder, which also attaches a fresh FolderClickListener on each
 * bind. audioFolders is a public list that nothing here fills, so any change to it needs a
 * matching notify call.
 */
package app.explorer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.model.AudioFolder;
import app.ui.binding.AudioFolderItemBinding;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FolderAdapter extends RecyclerView.Adapter {
   public final Function1<AudioFolder, Unit> onFolderSelected;
   /**
    * Indexed directly by adapter position; getItemCount returns its size.
    */
   public final ArrayList<AudioFolder> audioFolders = new ArrayList<>();

   public FolderAdapter(Function1<? super AudioFolder, Unit> onFolderSelected) {
      super();
      Intrinsics.checkNotNullParameter(onFolderSelected, "onFolderSelected");
      this.onFolderSelected = (Function1<AudioFolder, Unit>) onFolderSelected;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      FolderViewHolder holder = (FolderViewHolder) viewHolder;
      Intrinsics.checkNotNullParameter(holder, "holder");
      AudioFolder folder = this.audioFolders.get(position);
      Intrinsics.checkNotNullExpressionValue(folder, "folders[position]");
      TextView folderNameView = holder.itemViewBinding.tvFolderName;
      Intrinsics.checkNotNullExpressionValue(folderNameView, "holder.itemViewBinding.tvFolderName");
      folderNameView.setText(folder.name);
      TextView songCountView = holder.itemViewBinding.tvNumberSong;
      Intrinsics.checkNotNullExpressionValue(songCountView, "holder.itemViewBinding.tvNumberSong");
      View itemView = holder.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
      Context context = itemView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
      // The plural form is chosen from the size of the folder's audio list, and that count is also
      // put into the text.
      songCountView.setText(context.getResources()
            .getQuantityString(R.plurals.numberOfSongsAvailable, folder.audios.size(), Integer.valueOf(folder.audios.size())));
      // Even positions such as 0 and 2 get selected true and odd ones false, so the drawable's
      // selected state can tell alternate rows apart.
      ImageView background = holder.itemViewBinding.ivBackground;
      Intrinsics.checkNotNullExpressionValue(background, "holder.itemViewBinding.ivBackground");
      // Alternate the background on every other row
      background.setSelected(position % 2 == 0);
      // A new listener per bind captures this row's folder.
      holder.itemViewBinding.layoutItem.setOnClickListener(new FolderClickListener(this, folder));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      AudioFolderItemBinding binding = AudioFolderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "ItemAudioFolderBinding.i\u2026.context), parent, false)");
      return new FolderViewHolder(binding);
   }

   @Override
   public int getItemCount() {
      return this.audioFolders.size();
   }

   @Override
   public long getItemId(int position) {
      // Ids are positions, so they follow the row index rather than the folder.
      return (long) position;
   }

   @Override
   public int getItemViewType(int position) {
      // One view type per position, so a holder is only reused at the position where it was
      // created.
      return position;
   }

   public static final class FolderViewHolder extends RecyclerView.ViewHolder {
      public final AudioFolderItemBinding itemViewBinding;

      public FolderViewHolder(AudioFolderItemBinding itemViewBinding) {
         super(itemViewBinding.getRoot());
         Intrinsics.checkNotNullParameter(itemViewBinding, "itemViewBinding");
         this.itemViewBinding = itemViewBinding;
      }
   }
}
