/*
 * RecyclerView adapter for the tracks placed in the mix. Each row shows the track name, its start
 * and end times and a VIP marker, plus a remove button. It reads the caller's AudioMixerItem list
 * directly. Removal is only reported, by passing the row's index through RemoveClickListener to
 * onRemoveItemListener; changing the list and notifying the adapter is up to that callback's
 * owner. The index is captured at bind time, so rows must be rebound after the list shifts for
 * indices to stay in step.
 */
package app.mix.editor.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.media.model.AudioTrack2;
import app.media.util.TimeFormatter;
import app.mix.engine.AudioMixerItem;
import app.ui.binding.DualPaneBinding;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MixItemAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list, stored by reference; its size and contents are read live on every count
     * and bind.
     */
    public final ArrayList<AudioMixerItem> audios;
    /**
     * Receives the index of the row whose remove button was tapped.
     */
    public final Function1<Integer, Unit> onRemoveItemListener;

    public static final class MixItemViewHolder extends RecyclerView.ViewHolder {
        public final DualPaneBinding binding;

        public MixItemViewHolder(DualPaneBinding itemViewBinding) {
            super(itemViewBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemViewBinding, "itemViewBinding");
            this.binding = itemViewBinding;
        }
    }

    public MixItemAdapter(ArrayList<AudioMixerItem> audios, Function1<? super Integer, Unit> onRemoveItemListener) {
        Intrinsics.checkNotNullParameter(audios, "audios");
        Intrinsics.checkNotNullParameter(onRemoveItemListener, "onRemoveItemListener");
        this.audios = audios;
        this.onRemoveItemListener = (Function1<Integer, Unit>) onRemoveItemListener;
    }

    @Override
    public final int getItemCount() {
        return this.audios.size();
    }

    @Override
    public final long getItemId(int i) {
        // The position serves as the stable id.
        return (long) i;
    }

    @Override
    public final int getItemViewType(int i) {
        // The position serves as the view type too, so holders are pooled per position and not
        // shared between rows.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MixItemViewHolder mixItemViewHolder = (MixItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(mixItemViewHolder, "holder");
        Object obj = this.audios.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "audios[position]");
        AudioMixerItem audioMixerItem = (AudioMixerItem) obj;
        // audio supplies the track's name and VIP flag.
        AudioTrack2 audioTrack2 = audioMixerItem.audio;
        TextView textView = mixItemViewHolder.binding.tvSubtitle;
        Intrinsics.checkNotNullExpressionValue(textView, "holder.itemViewBinding.tvName");
        textView.setText(audioTrack2.name);
        // The start is startOffset and the end is getEndTime(). Both go through
        // TimeFormatter.formatMillis and fill the two arguments of the mix_audio_duration string.
        String formatMillis = TimeFormatter.formatMillis(audioMixerItem.startOffset);
        String formatMillis2 = TimeFormatter.formatMillis(audioMixerItem.getEndTime());
        TextView textView2 = mixItemViewHolder.binding.tvTitle;
        Intrinsics.checkNotNullExpressionValue(textView2, "holder.itemViewBinding.tvDuration");
        View view = mixItemViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        textView2.setText(view.getContext().getString(R.string.mix_audio_duration, new Object[]{formatMillis, formatMillis2}));
        // Visibility 0 shows ivIcon for VIP tracks; 8 hides it and frees its space.
        if (audioTrack2.isVip) {
            ImageView imageView = mixItemViewHolder.binding.ivIcon;
            Intrinsics.checkNotNullExpressionValue(imageView, "holder.itemViewBinding.ivVip");
            imageView.setVisibility(0);
        } else {
            ImageView imageView2 = mixItemViewHolder.binding.ivIcon;
            Intrinsics.checkNotNullExpressionValue(imageView2, "holder.itemViewBinding.ivVip");
            imageView2.setVisibility(8);
        }
        // The listener keeps i as it was at this bind. If items above this row are removed and the
        // row is not rebound, a tap reports the old index.
        mixItemViewHolder.binding.framePrimary.setOnClickListener(new RemoveClickListener(this, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mix, viewGroup, false);
        // i2 tracks the ID under lookup so the thrown message names the absent view.
        int i2 = R.id.btnRemove;
        FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.btnRemove);
        if (frameLayout != null) {
            i2 = R.id.ivVip;
            AppCompatImageView appCompatImageView = (AppCompatImageView) inflate.findViewById(R.id.ivVip);
            if (appCompatImageView != null) {
                i2 = R.id.iv_volume;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) inflate.findViewById(R.id.iv_volume);
                if (appCompatImageView2 != null) {
                    i2 = R.id.layout_audio_info;
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate.findViewById(R.id.layout_audio_info);
                    if (linearLayoutCompat != null) {
                        i2 = R.id.tv_duration;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) inflate.findViewById(R.id.tv_duration);
                        if (appCompatTextView != null) {
                            i2 = R.id.tv_name;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) inflate.findViewById(R.id.tv_name);
                            if (appCompatTextView2 != null) {
                                // Arguments follow the order root, btnRemove, ivVip, iv_volume,
                                // layout_audio_info, tv_duration, tv_name.
                                DualPaneBinding dualPaneBinding = new DualPaneBinding((FrameLayout) inflate, frameLayout, appCompatImageView, appCompatImageView2, linearLayoutCompat, appCompatTextView, appCompatTextView2);
                                Intrinsics.checkNotNullExpressionValue(dualPaneBinding, "ItemMixBinding.inflate(L\u2026.context), parent, false)");
                                return new MixItemViewHolder(dualPaneBinding);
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
