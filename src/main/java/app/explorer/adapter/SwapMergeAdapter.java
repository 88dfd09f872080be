/*
 * Lets the user reorder the tracks to merge by dragging, following the advrecyclerview draggable
 * adapter contract. Each row shows the track name and its duration, formatted as in the merge
 * list. onCheckCanStartDrag only allows drags that start on the drag handle, and onMoveItem moves
 * the element inside audios itself, so the caller's list holds the new order. Both drag start and
 * drag finish rebind all rows, and item ids come from each track, so they stay with the track
 * while it moves.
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

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

import app.media.model.AudioTrack2;
import app.ui.binding.ImageTextPairBinding;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class SwapMergeAdapter extends RecyclerView.Adapter implements DraggableItemAdapter {
   /**
    * Reordered in place by onMoveItem; the constructor keeps the caller's list rather than a copy.
    */
   public final ArrayList<AudioTrack2> audios;

   public SwapMergeAdapter(ArrayList<AudioTrack2> audios) {
      super();
      Intrinsics.checkNotNullParameter(audios, "audios");
      this.audios = audios;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      SwapViewHolder holder = (SwapViewHolder) viewHolder;
      Intrinsics.checkNotNullParameter(holder, "holder");
      AudioTrack2 audio = this.audios.get(position);
      Intrinsics.checkNotNullExpressionValue(audio, "audios[position]");
      TextView nameView = holder.viewBinding.textSubtitle;
      Intrinsics.checkNotNullExpressionValue(nameView, "holder.viewBinding.tvTrackName");
      nameView.setText(audio.name);
      TextView durationView = holder.viewBinding.textTitle;
      Intrinsics.checkNotNullExpressionValue(durationView, "holder.viewBinding.tvTrackDuration");
      int duration = audio.duration;
      // Same split as the merge list: 185000 ms shows as 03:05 and 3725000 ms as 01:02:05.
      int seconds = duration / 1000 % 60;
      int minutes = duration / 60000 % 60;
      int hours = duration / 3600000 % 24;
      // Hours are only shown when the track is at least an hour long
      String durationText;
      if (hours != 0) {
         durationText = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}, 3));
         Intrinsics.checkNotNullExpressionValue(durationText, "java.lang.String.format(format, *args)");
      } else {
         durationText = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2));
         Intrinsics.checkNotNullExpressionValue(durationText, "java.lang.String.format(format, *args)");
      }

      durationView.setText(durationText);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_swap_merge_audio, parent, false);
      // missingId names the child being looked up, so a missing view such as iv_drag is reported
      // by its resource name.
      int missingId = R.id.btn_preview;
      AppCompatImageView btnPreview = (AppCompatImageView) view.findViewById(R.id.btn_preview);
      if (btnPreview != null) {
         missingId = R.id.iv_background;
         AppCompatImageView ivBackground = (AppCompatImageView) view.findViewById(R.id.iv_background);
         if (ivBackground != null) {
            missingId = R.id.iv_drag;
            AppCompatImageView ivDrag = (AppCompatImageView) view.findViewById(R.id.iv_drag);
            if (ivDrag != null) {
               missingId = R.id.layout_item_view;
               ConstraintLayout layoutItemView = (ConstraintLayout) view.findViewById(R.id.layout_item_view);
               if (layoutItemView != null) {
                  missingId = R.id.tv_track_duration;
                  AppCompatTextView tvTrackDuration = (AppCompatTextView) view.findViewById(R.id.tv_track_duration);
                  if (tvTrackDuration != null) {
                     missingId = R.id.tv_track_name;
                     AppCompatTextView tvTrackName = (AppCompatTextView) view.findViewById(R.id.tv_track_name);
                     if (tvTrackName != null) {
                        // The layout root is cast to FrameLayout, so it must be one.
                        ImageTextPairBinding binding = new ImageTextPairBinding((FrameLayout) view, btnPreview, ivBackground, ivDrag, layoutItemView, tvTrackDuration, tvTrackName);
                        Intrinsics.checkNotNullExpressionValue(binding, "ItemSwapMergeAudioBindin\u2026.context), parent, false)");
                        return new SwapViewHolder(binding);
                     }
                  }
               }
            }
         }
      }
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
      // Rebinds every row after the drop; result is not read, so this happens whether or not the
      // move went through.
      this.notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      return this.audios.size();
   }

   @Override
   public void onMoveItem(int fromPosition, int toPosition) {
      // Remove-then-insert shifts the items in between: for [A, B, C, D], moving 1 to 3 removes B
      // to give [A, C, D], then inserts at 3 to give [A, C, D, B]. toPosition indexes the
      // shortened list, so it may equal that list's size.
      Object moved = this.audios.remove(fromPosition);
      Intrinsics.checkNotNullExpressionValue(moved, "audios.removeAt(fromPosition)");
      AudioTrack2 audio = (AudioTrack2) moved;
      this.audios.add(toPosition, audio);
   }

   @Override
   public ItemDraggableRange onGetItemDraggableRange(RecyclerView.ViewHolder viewHolder, int position) {
      Intrinsics.checkNotNullParameter((SwapViewHolder) viewHolder, "holder");
      // A null range puts no limit on where the row can be dragged.
      return null;
   }

   // A drag may only start from the drag handle
   @Override
   public boolean onCheckCanStartDrag(RecyclerView.ViewHolder viewHolder, int position, int x, int y) {
      // The bounds test is half-open: a handle with left 20 and width 48 accepts x from 20 to 67
      // and refuses x = 68, and y is checked the same way against top and height.
      SwapViewHolder holder = (SwapViewHolder) viewHolder;
      Intrinsics.checkNotNullParameter(holder, "holder");
      ImageView dragHandle = holder.viewBinding.iconThird;
      Intrinsics.checkNotNullExpressionValue(dragHandle, "holder.viewBinding.ivDrag");
      int width = dragHandle.getWidth();
      int height = dragHandle.getHeight();
      int left = dragHandle.getLeft();
      int top = dragHandle.getTop();
      return x >= left && x < left + width && y >= top && y < top + height;
   }

   @Override
   public void onItemDragStarted(int position) {
      // Rebinds every row as the drag begins.
      this.notifyDataSetChanged();
   }

   @Override
   public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
      // Any drop position is accepted.
      return true;
   }

   @Override
   public long getItemId(int position) {
      // Uses the track's own id, so the id moves with the track during a drag instead of staying
      // with the row index.
      return this.audios.get(position).id;
   }

   public static final class SwapViewHolder extends AbstractDraggableItemViewHolder {
      public final ImageTextPairBinding viewBinding;

      public SwapViewHolder(ImageTextPairBinding viewBinding) {
         super(viewBinding.root);
         Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
         this.viewBinding = viewBinding;
      }
   }
}
