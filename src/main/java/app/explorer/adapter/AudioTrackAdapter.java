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
 * setAudios fills allAudios and visibleAudios with the same tracks. Rows, the count and positions
 * all come from visibleAudios.
 */
public final class AudioTrackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<AudioTrack2> allAudios;
    public final Function1<AudioTrack2, Unit> onAudioSelected;
    public final Function2<AudioTrack2, Integer, Unit> onPreviewAudio;
    /**
     * -1 means no track is marked as playing.
     */
    public int playingPosition;
    public final ArrayList<AudioTrack2> visibleAudios;

    @SuppressWarnings("unchecked")
    public AudioTrackAdapter(Function2<? super AudioTrack2, ? super Integer, Unit> onPreviewAudio, Function1<? super AudioTrack2, Unit> onAudioSelected) {
        Intrinsics.e(onPreviewAudio, "onPreviewAudio");
        Intrinsics.e(onAudioSelected, "onAudioSelected");
        this.onPreviewAudio = (Function2<AudioTrack2, Integer, Unit>) onPreviewAudio;
        this.onAudioSelected = (Function1<AudioTrack2, Unit>) onAudioSelected;
        this.allAudios = new ArrayList<>();
        this.visibleAudios = new ArrayList<>();
        this.playingPosition = -1;
    }

    /**
     * Only the elements are copied, so later changes to the list that was passed in do not show
     * here.
     */
    public final void setAudios(ArrayList<AudioTrack2> arrayList) {
        Intrinsics.e(arrayList, "newAudios");
        this.allAudios.clear();
        this.allAudios.addAll(arrayList);
        this.visibleAudios.clear();
        this.visibleAudios.addAll(arrayList);
        notifyDataSetChanged();
    }

    /**
     * A full notify is needed because the previously highlighted row can be anywhere in the list.
     */
    public final void resetPlayingPosition() {
        this.playingPosition = -1;
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.e(viewGroup, "parent");
        ItemTrackBinding itemTrackBinding = ItemTrackBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.d(itemTrackBinding, "ItemTrackBinding.inflate\u2026.context), parent, false)");
        return new TrackViewHolder(itemTrackBinding);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        TrackViewHolder trackViewHolder = (TrackViewHolder) holder;
        Intrinsics.e(trackViewHolder, "holder");
        Object obj = this.visibleAudios.get(i);
        Intrinsics.d(obj, "dynamicAudios[position]");
        AudioTrack2 track = (AudioTrack2) obj;
        int i2 = this.playingPosition;
        Intrinsics.e(track, "track");
        TextView textView = trackViewHolder.binding.tvTrackName;
        Intrinsics.d(textView, "itemViewBinding.tvTrackName");
        textView.setText(track.name);
        TextView textView2 = trackViewHolder.binding.tvTrackDuration;
        Intrinsics.d(textView2, "itemViewBinding.tvTrackDuration");
        // duration in milliseconds shown as [hh:]mm:ss
        int duration = track.duration;
        int seconds = duration / 1000 % 60;
        int minutes = duration / 60000 % 60;
        int hours = duration / 3600000 % 24;
        textView2.setText(hours != 0
                ? b.b.b.a.a.q(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}, 3,
                "%02d:%02d:%02d", "java.lang.String.format(format, *args)")
                : b.b.b.a.a.q(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2, "%02d:%02d",
                "java.lang.String.format(format, *args)"));
        ImageView imageView = trackViewHolder.binding.ivBackground;
        Intrinsics.d(imageView, "itemViewBinding.ivBackground");
        // Shading and the playing highlight use holder.g(). The preview click below passes the
        // bind-time position i.
        imageView.setSelected(trackViewHolder.g() % 2 == 0);
        ImageView imageView2 = trackViewHolder.binding.btnPlayPause;
        Intrinsics.d(imageView2, "itemViewBinding.btnPlayPause");
        imageView2.setSelected(i2 == trackViewHolder.g());
        trackViewHolder.binding.btnPlayPause.setOnClickListener(new TrackPreviewClickListener(this, track, i));
        trackViewHolder.binding.layoutItem.setOnClickListener(new TrackSelectClickListener(this, track));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.visibleAudios.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int i) {
        return (long) i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        // Every position is its own view type, so a holder is only reused for the same position.
        // onCreateViewHolder ignores the type.
        return i;
    }

    public static final class TrackViewHolder extends RecyclerView.ViewHolder {
        public final ItemTrackBinding binding;

        public TrackViewHolder(ItemTrackBinding itemTrackBinding) {
            super(itemTrackBinding.root);
            Intrinsics.e(itemTrackBinding, "itemViewBinding");
            this.binding = itemTrackBinding;
        }
    }
}
