/*
 * RecyclerView adapter that lists the shared default sounds. Each row shows the name, a formatted
 * duration, a Glide-loaded image, a VIP marker and a play/pause button. Only selectedItem's button
 * shows the playing flag, so callers that change selectedItem or playing must notify the adapter
 * before rows reflect it. Clicks on the button and on the row go to ItemClickListener with codes 0
 * and 1, the adapter and the row's item. The two callbacks are kept in public final fields.
 */
package app.mix.editor.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.media.model.SoundDefault;
import app.settings.DefaultSounds;
import app.ui.binding.TrackItemBinding;

import com.bumptech.glide.Glide;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ItemClickListener;

public final class DefaultSoundAdapter extends RecyclerView.Adapter {
    /**
     * Same list object as DefaultSounds.sounds, not a copy, so changes to that list appear here
     * once the adapter is notified.
     */
    public final ArrayList<SoundDefault> soundDefaults = DefaultSounds.sounds;
    public final Function1<SoundDefault, Unit> onItemPreview;
    public final Function1<SoundDefault, Unit> onItemSelected;
    /**
     * Applied as the selected state of selectedItem's ivCover only; every other row gets false.
     */
    public boolean playing;
    /**
     * Matched against each bound item with equals. While it is null, no row counts as selected.
     */
    public SoundDefault selectedItem;

    /**
     * Holds the binding built in onCreateViewHolder so that bind can reach the row's views.
     */
    public static final class DefaultSoundViewHolder extends RecyclerView.ViewHolder {
        public final TrackItemBinding binding;

        public DefaultSoundViewHolder(TrackItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }

    public DefaultSoundAdapter(Function1<? super SoundDefault, Unit> onItemPreview, Function1<? super SoundDefault, Unit> onItemSelected) {
        Intrinsics.checkNotNullParameter(onItemPreview, "onItemPreview");
        Intrinsics.checkNotNullParameter(onItemSelected, "onItemSelected");
        this.onItemPreview = (Function1<SoundDefault, Unit>) onItemPreview;
        this.onItemSelected = (Function1<SoundDefault, Unit>) onItemSelected;
    }

    @Override
    public final int getItemCount() {
        return this.soundDefaults.size();
    }

    @Override
    public final long getItemId(int i) {
        // The stable id is just the position.
        return (long) i;
    }

    @Override
    public final int getItemViewType(int i) {
        // Each position is its own view type, so RecyclerView pools holders per position and does
        // not reuse a holder across positions. onCreateViewHolder ignores the type.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DefaultSoundViewHolder defaultSoundViewHolder = (DefaultSoundViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(defaultSoundViewHolder, "holder");
        Object obj = this.soundDefaults.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "soundDefaults[position]");
        SoundDefault soundDefault = (SoundDefault) obj;
        // Visibility 0 is VISIBLE and 8 is GONE, so ivMore takes no space for non-VIP sounds.
        if (soundDefault.isVip) {
            ImageView imageView = defaultSoundViewHolder.binding.ivMore;
            Intrinsics.checkNotNullExpressionValue(imageView, "holder.binding.ivVip");
            imageView.setVisibility(0);
        } else {
            ImageView imageView2 = defaultSoundViewHolder.binding.ivMore;
            Intrinsics.checkNotNullExpressionValue(imageView2, "holder.binding.ivVip");
            imageView2.setVisibility(8);
        }
        TrackItemBinding trackItemBinding = defaultSoundViewHolder.binding;
        TextView textView = trackItemBinding.tvName;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvName");
        textView.setText(soundDefault.name);
        TextView textView2 = trackItemBinding.tvDuration;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvDuration");
        // duration is in milliseconds; hours are only shown when non-zero
        int duration = soundDefault.duration;
        // Example: 3,725,000 ms gives seconds 3725 % 60 = 5, minutes 62 % 60 = 2 and hours 1,
        // shown as 01:02:05. 65,000 ms has zero hours and shows 01:05. Hours wrap at 24, so 25
        // hours shows 01.
        int seconds = duration / 1000 % 60;
        int minutes = duration / 60000 % 60;
        int hours = duration / 3600000 % 24;
        // String.format uses the default locale, so digits follow the device's locale.
        String str = hours != 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);
        textView2.setText(str);
        View view = defaultSoundViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        // imageUrl is loaded into ivPlay using the item view's context.
        Glide.with(view.getContext()).load(soundDefault.imageUrl).into(defaultSoundViewHolder.binding.ivPlay);
        if (Intrinsics.areEqual(soundDefault, this.selectedItem)) {
            ImageView imageView3 = trackItemBinding.ivCover;
            Intrinsics.checkNotNullExpressionValue(imageView3, "binding.btnPlayPause");
            imageView3.setSelected(this.playing);
        } else {
            ImageView imageView4 = trackItemBinding.ivCover;
            Intrinsics.checkNotNullExpressionValue(imageView4, "binding.btnPlayPause");
            imageView4.setSelected(false);
        }
        // Both listeners are reattached on each bind, so they always carry this row's current
        // item.
        trackItemBinding.ivCover.setOnClickListener(new ItemClickListener(0, this, soundDefault));
        trackItemBinding.layoutContainer.setOnClickListener(new ItemClickListener(1, this, soundDefault));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_default_sound, viewGroup, false);
        // i2 tracks the ID under lookup so the exception names whichever view is missing.
        int i2 = R.id.btn_item;
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.btn_item);
        if (constraintLayout != null) {
            i2 = R.id.btn_play_pause;
            AppCompatImageView appCompatImageView = (AppCompatImageView) inflate.findViewById(R.id.btn_play_pause);
            if (appCompatImageView != null) {
                i2 = R.id.iv_icon;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) inflate.findViewById(R.id.iv_icon);
                if (appCompatImageView2 != null) {
                    i2 = R.id.ivVip;
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) inflate.findViewById(R.id.ivVip);
                    if (appCompatImageView3 != null) {
                        i2 = R.id.tv_duration;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) inflate.findViewById(R.id.tv_duration);
                        if (appCompatTextView != null) {
                            i2 = R.id.tv_name;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) inflate.findViewById(R.id.tv_name);
                            if (appCompatTextView2 != null) {
                                // Arguments follow the order root, btn_item, btn_play_pause,
                                // iv_icon, ivVip, tv_name, tv_duration.
                                TrackItemBinding trackItemBinding = new TrackItemBinding((LinearLayoutCompat) inflate, constraintLayout, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatTextView2, appCompatTextView);
                                Intrinsics.checkNotNullExpressionValue(trackItemBinding, "ItemDefaultSoundBinding.\u2026.context), parent, false)");
                                return new DefaultSoundViewHolder(trackItemBinding);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
