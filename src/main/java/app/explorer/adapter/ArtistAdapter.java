/*
 * Shows a list of artists in a RecyclerView, one row per entry of audioArtists, with each artist's
 * name, song count and album count, and reports taps through onItemSelected. onCreateViewHolder
 * inflates the row layout and checks every required child view before wrapping them in a binding.
 * onBindViewHolder fills that binding for one position and starts a background cover load. The
 * cover job is kept on the holder, and both rebinding and recycling cancel it. Nothing here fills
 * audioArtists; it is a public list, so whoever changes it must also notify the adapter for rows
 * to update.
 */
package app.explorer.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.media.model.AudioArtist;
import app.ui.binding.TextPanelBinding2;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

public final class ArtistAdapter extends RecyclerView.Adapter {
   public final Function1<AudioArtist, Unit> onItemSelected;
   /**
    * Indexed directly by adapter position; its size is the item count.
    */
   public final ArrayList<AudioArtist> audioArtists = new ArrayList<>();

   public ArtistAdapter(Function1<? super AudioArtist, Unit> onItemSelected) {
      super();
      Intrinsics.checkNotNullParameter(onItemSelected, "onItemSelected");
      this.onItemSelected = (Function1<AudioArtist, Unit>) onItemSelected;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      ArtistViewHolder holder = (ArtistViewHolder) viewHolder;
      Intrinsics.checkNotNullParameter(holder, "holder");
      AudioArtist artist = this.audioArtists.get(position);
      Intrinsics.checkNotNullExpressionValue(artist, "audioArtists[position]");
      // Loads the artist cover in the background
      cancelCoverJob(holder);
      // The job runs on the IO dispatcher in a newly created scope tied to no lifecycle, so the
      // only cancellation comes from cancelCoverJob, on the next bind of this holder or when it is
      // recycled.
      holder.coverJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ArtistCoverLoader(holder, artist, null));
      TextView nameView = holder.itemViewBinding.textThree;
      Intrinsics.checkNotNullExpressionValue(nameView, "holder.itemViewBinding.tvSingerName");
      nameView.setText(artist.name);
      TextView songCountView = holder.itemViewBinding.textTwo;
      Intrinsics.checkNotNullExpressionValue(songCountView, "holder.itemViewBinding.tvNumberSong");
      View itemView = holder.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
      Context context = itemView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
      // getQuantityString picks the plural form for the count and also puts the count into the
      // text, so 1 and 5 songs can use different wording; the count is the size of the artist's
      // audio list.
      songCountView.setText(context.getResources()
            .getQuantityString(R.plurals.numberOfSongsAvailable, artist.audios.size(), Integer.valueOf(artist.audios.size())));
      TextView albumCountView = holder.itemViewBinding.textOne;
      Intrinsics.checkNotNullExpressionValue(albumCountView, "holder.itemViewBinding.tvNumberAlbum");
      View albumItemView = holder.itemView;
      Intrinsics.checkNotNullExpressionValue(albumItemView, "holder.itemView");
      Context albumContext = albumItemView.getContext();
      Intrinsics.checkNotNullExpressionValue(albumContext, "holder.itemView.context");
      Resources resources = albumContext.getResources();
      // The album count comes from the artist's stored field, not from counting anything here, and
      // goes through the same plural lookup.
      int numberOfAlbums = artist.numberOfAlbums;
      albumCountView.setText(resources.getQuantityString(R.plurals.numberOfAlbums, numberOfAlbums, Integer.valueOf(numberOfAlbums)));
      // A new listener per bind captures this row's artist and replaces the one from any earlier
      // bind of the holder.
      holder.itemViewBinding.contentLayout.setOnClickListener(new ArtistClickListener(this, artist));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio_artist, parent, false);
      // missingId is set before each lookup, so when a child is absent the exception names the
      // first one not found; if tv_dash is absent, the message ends with its resource name.
      int missingId = R.id.iv_artist;
      AppCompatImageView ivArtist = (AppCompatImageView) view.findViewById(R.id.iv_artist);
      if (ivArtist != null) {
         missingId = R.id.layout_item;
         ConstraintLayout layoutItem = (ConstraintLayout) view.findViewById(R.id.layout_item);
         if (layoutItem != null) {
            missingId = R.id.tv_dash;
            AppCompatTextView tvDash = (AppCompatTextView) view.findViewById(R.id.tv_dash);
            if (tvDash != null) {
               missingId = R.id.tv_number_album;
               AppCompatTextView tvNumberAlbum = (AppCompatTextView) view.findViewById(R.id.tv_number_album);
               if (tvNumberAlbum != null) {
                  missingId = R.id.tv_number_song;
                  AppCompatTextView tvNumberSong = (AppCompatTextView) view.findViewById(R.id.tv_number_song);
                  if (tvNumberSong != null) {
                     missingId = R.id.tv_singer_name;
                     AppCompatTextView tvSingerName = (AppCompatTextView) view.findViewById(R.id.tv_singer_name);
                     if (tvSingerName != null) {
                        // The root view is cast to FrameLayout, so the layout's root must be one.
                        TextPanelBinding2 binding = new TextPanelBinding2((FrameLayout) view, ivArtist, layoutItem, tvDash, tvNumberAlbum, tvNumberSong, tvSingerName);
                        Intrinsics.checkNotNullExpressionValue(binding, "ItemAudioArtistBinding.i\u2026.context), parent, false)");
                        return new ArtistViewHolder(binding);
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
   public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
      super.onViewRecycled(viewHolder);
      // Requests cancellation of the cover load for a row that has left the screen.
      cancelCoverJob((ArtistViewHolder) viewHolder);
   }

   /**
    * Cancels and clears the holder's job and does nothing when there is none, as on a fresh
    * holder; clearing the field means a second call finds nothing to cancel.
    */
   private static void cancelCoverJob(ArtistViewHolder holder) {
      if (holder.coverJob != null) {
         holder.coverJob.cancel((CancellationException) null);
         holder.coverJob = null;
      }
   }

   @Override
   public int getItemCount() {
      return this.audioArtists.size();
   }

   @Override
   public long getItemId(int position) {
      // Ids are plain positions, so an artist's id changes if the list is reordered.
      return (long) position;
   }

   @Override
   public int getItemViewType(int position) {
      // Each position gets its own view type, so RecyclerView only reuses a holder for the
      // position it was created for, and every position inflates its own row.
      return position;
   }

   public static final class ArtistViewHolder extends RecyclerView.ViewHolder {
      public final TextPanelBinding2 itemViewBinding;
      /**
       * Null before the first bind and after cancelCoverJob; package-private so this adapter can
       * set and cancel it.
       */
      Job coverJob;

      public ArtistViewHolder(TextPanelBinding2 itemViewBinding) {
         super(itemViewBinding.getRoot());
         Intrinsics.checkNotNullParameter(itemViewBinding, "itemViewBinding");
         this.itemViewBinding = itemViewBinding;
      }
   }
}
