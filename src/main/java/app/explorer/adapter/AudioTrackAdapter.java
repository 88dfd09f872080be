/*
 * Shows a list of audio tracks, each with its name, a formatted duration, an alternating
 * background and a play/pause button, and reports taps through two callbacks. Tapping the button
 * calls onPreviewAudio with the track and its bind-time position, through
 * TrackPreviewClickListener. Tapping the row calls onAudioSelected through
 * TrackSelectClickListener. playingPosition marks which row shows its button as selected, and
 * submitAudios or resetPlayingPosition redraw every row.
 */
package app.explorer.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.model.AudioTrack2;
import app.ui.binding.ItemTrackBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * submitAudios fills audios and filteredAudios with the same tracks. Rows, the count and positions
 * all come from filteredAudios.
 */
public final class AudioTrackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<AudioTrack2> audios;
    public final Function1<AudioTrack2, Unit> onAudioSelected;
    public final Function2<AudioTrack2, Integer, Unit> onPreviewAudio;
    /**
     * -1 means no row is playing, since no valid adapter position equals it. This class only
     * resets it, so other values are set from outside.
     */
    public int playingPosition;
    public final ArrayList<AudioTrack2> filteredAudios;

    @SuppressWarnings("unchecked")
    public AudioTrackAdapter(Function2<? super AudioTrack2, ? super Integer, Unit> onPreviewAudio, Function1<? super AudioTrack2, Unit> onAudioSelected) {
        Intrinsics.checkNotNullParameter(onPreviewAudio, "onPreviewAudio");
        Intrinsics.checkNotNullParameter(onAudioSelected, "onAudioSelected");
        this.onPreviewAudio = (Function2<AudioTrack2, Integer, Unit>) onPreviewAudio;
        this.onAudioSelected = (Function1<AudioTrack2, Unit>) onAudioSelected;
        this.audios = new ArrayList<>();
        this.filteredAudios = new ArrayList<>();
        this.playingPosition = -1;
    }

    public final void submitAudios(ArrayList<AudioTrack2> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "newAudios");
        // Both lists are cleared before copying, so the new tracks replace the old ones rather
        // than extend them. A full notifyDataSetChanged follows, since any position may have
        // changed.
        this.audios.clear();
        this.audios.addAll(arrayList);
        this.filteredAudios.clear();
        this.filteredAudios.addAll(arrayList);
        notifyDataSetChanged();
    }

    public final void resetPlayingPosition() {
        // Redraws all rows so the previously selected play button is cleared.
        this.playingPosition = -1;
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The viewType argument is ignored, so every position gets the same track layout.
        ItemTrackBinding itemTrackBinding = ItemTrackBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemTrackBinding, "ItemTrackBinding.inflate\u2026.context), parent, false)");
        return new TrackViewHolder(itemTrackBinding);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        TrackViewHolder trackViewHolder = (TrackViewHolder) holder;
        Intrinsics.checkNotNullParameter(trackViewHolder, "holder");
        Object obj = this.filteredAudios.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "dynamicAudios[position]");
        AudioTrack2 track = (AudioTrack2) obj;
        int i2 = this.playingPosition;
        Intrinsics.checkNotNullParameter(track, "track");
        TextView textView = trackViewHolder.binding.tvTrackName;
        Intrinsics.checkNotNullExpressionValue(textView, "itemViewBinding.tvTrackName");
        textView.setText(track.name);
        TextView textView2 = trackViewHolder.binding.tvTrackDuration;
        Intrinsics.checkNotNullExpressionValue(textView2, "itemViewBinding.tvTrackDuration");
        // duration in milliseconds shown as [hh:]mm:ss
        int duration = track.duration;
        // For example, 3,725,000 ms gives seconds 3725 % 60 = 5, minutes 62 % 60 = 2 and hours 1,
        // shown as 01:02:05. 125,000 ms has hours 0 and shows as 02:05. Hours wrap at 24, so 25
        // hours shows as 01:00:00.
        int seconds = duration / 1000 % 60;
        int minutes = duration / 60000 % 60;
        int hours = duration / 3600000 % 24;
        textView2.setText(hours != 0
                ? String.format("%02d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds))
                : String.format("%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds)));
        ImageView imageView = trackViewHolder.binding.ivBackground;
        Intrinsics.checkNotNullExpressionValue(imageView, "itemViewBinding.ivBackground");
        // Shading and the playing highlight use holder.getAdapterPosition(). The preview click below passes the
        // bind-time position i.
        imageView.setSelected(trackViewHolder.getAdapterPosition() % 2 == 0);
        ImageView imageView2 = trackViewHolder.binding.btnPlayPause;
        Intrinsics.checkNotNullExpressionValue(imageView2, "itemViewBinding.btnPlayPause");
        imageView2.setSelected(i2 == trackViewHolder.getAdapterPosition());
        // New listeners are created on each bind and replace the previous ones, so a reused view
        // reports the track it now shows.
        trackViewHolder.binding.btnPlayPause.setOnClickListener(new TrackPreviewClickListener(this, track, i));
        trackViewHolder.binding.layoutItem.setOnClickListener(new TrackSelectClickListener(this, track));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.filteredAudios.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int i) {
        // IDs equal positions and change with the list order.
        return (long) i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        // Each position is its own view type, so holders are reused only for the same position.
        return i;
    }

    public static final class TrackViewHolder extends RecyclerView.ViewHolder {
        public final ItemTrackBinding binding;

        public TrackViewHolder(ItemTrackBinding itemTrackBinding) {
            super(itemTrackBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemTrackBinding, "itemViewBinding");
            this.binding = itemTrackBinding;
        }
    }
}
