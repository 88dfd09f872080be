/*
 * Shows the tracks chosen for merging, one row per entry of mergeAudios, with each track's name,
 * its duration as mm:ss or hh:mm:ss, and a remove button. The list is the caller's own object, not
 * a copy: the remove listener deletes from it directly, then calls onRemoveItem and rebinds
 * everything, so the caller sees the change in its list. onCreateViewHolder checks every required
 * child of the row layout before building the binding.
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

import app.media.model.AudioTrack2;
import app.ui.binding.ProgressItemBinding;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MergeAudioAdapter extends RecyclerView.Adapter {
   public final ArrayList<AudioTrack2> mergeAudios;
   /**
    * Called after each removal and before the rebind; it takes no arguments, so the owner has to
    * read the list to see what changed.
    */
   public final Function0<Unit> onRemoveItem;

   public MergeAudioAdapter(ArrayList<AudioTrack2> mergeAudios, Function0<Unit> onRemoveItem) {
      super();
      Intrinsics.checkNotNullParameter(mergeAudios, "mergeAudios");
      Intrinsics.checkNotNullParameter(onRemoveItem, "onRemoveItem");
      this.mergeAudios = mergeAudios;
      this.onRemoveItem = onRemoveItem;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      MergeViewHolder holder = (MergeViewHolder) viewHolder;
      Intrinsics.checkNotNullParameter(holder, "holder");
      AudioTrack2 audio = this.mergeAudios.get(position);
      Intrinsics.checkNotNullExpressionValue(audio, "mergeAudios[position]");
      TextView nameView = holder.itemBinding.tvValue;
      Intrinsics.checkNotNullExpressionValue(nameView, "holder.itemBinding.tvTrackName");
      nameView.setText(audio.name);
      TextView durationView = holder.itemBinding.tvTitle;
      Intrinsics.checkNotNullExpressionValue(durationView, "holder.itemBinding.tvTrackDuration");
      int duration = audio.duration;
      // The parts are cut from milliseconds: 185000 gives 185 % 60 = 5 seconds, 3 minutes and 0
      // hours, shown as 03:05; 3725000 gives 5 seconds, 62 % 60 = 2 minutes and 1 hour, shown as
      // 01:02:05.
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
      // The listener keeps the position from this bind, which is why a removal rebinds every row;
      // without that, rows below the removed one would keep stale indices.
      holder.itemBinding.ivIcon.setOnClickListener(new MergeRemoveClickListener(this, position));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merge_audio_selected, parent, false);
      // missingId tracks the child being looked up, so the exception names the first one absent,
      // for example iv_music if that view is missing.
      int missingId = R.id.btn_remove;
      AppCompatImageView btnRemove = (AppCompatImageView) view.findViewById(R.id.btn_remove);
      if (btnRemove != null) {
         missingId = R.id.iv_background;
         AppCompatImageView ivBackground = (AppCompatImageView) view.findViewById(R.id.iv_background);
         if (ivBackground != null) {
            missingId = R.id.iv_music;
            AppCompatImageView ivMusic = (AppCompatImageView) view.findViewById(R.id.iv_music);
            if (ivMusic != null) {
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
                        ProgressItemBinding binding = new ProgressItemBinding((FrameLayout) view, btnRemove, ivBackground, ivMusic, layoutItemView, tvTrackDuration, tvTrackName);
                        Intrinsics.checkNotNullExpressionValue(binding, "ItemMergeAudioSelectedBi\u2026          false\n        )");
                        return new MergeViewHolder(binding);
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
   public int getItemCount() {
      return this.mergeAudios.size();
   }

   public static final class MergeViewHolder extends RecyclerView.ViewHolder {
      public final ProgressItemBinding itemBinding;

      public MergeViewHolder(ProgressItemBinding itemBinding) {
         super(itemBinding.root);
         Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
         this.itemBinding = itemBinding;
      }
   }
}
