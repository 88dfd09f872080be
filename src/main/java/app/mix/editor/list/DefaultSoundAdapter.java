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

import b0.g;
import b0.k.a.l;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.ArrayList;

import unnamed.ItemClickListener;

/**
 * Rows come from DefaultSounds.sounds, held by reference and not copied, so later changes to that
 * list show here after a notify.
 */
public final class DefaultSoundAdapter extends RecyclerView.Adapter {
    public final ArrayList<SoundDefault> soundDefaults = DefaultSounds.sounds;
    public final l<SoundDefault, g> onItemPreview;
    public final l<SoundDefault, g> onItemSelected;
    /**
     * Together with selectedItem, this decides the ivCover state; only the row equal to
     * selectedItem reflects it.
     */
    public boolean playing;
    public SoundDefault selectedItem;

    public static final class DefaultSoundViewHolder extends RecyclerView.ViewHolder {
        public final TrackItemBinding binding;

        public DefaultSoundViewHolder(TrackItemBinding binding) {
            super(binding.root);
            b0.k.b.g.e(binding, "binding");
            this.binding = binding;
        }
    }

    public DefaultSoundAdapter(l<? super SoundDefault, g> onItemPreview, l<? super SoundDefault, g> onItemSelected) {
        b0.k.b.g.e(onItemPreview, "onItemPreview");
        b0.k.b.g.e(onItemSelected, "onItemSelected");
        this.onItemPreview = (l<SoundDefault, g>) onItemPreview;
        this.onItemSelected = (l<SoundDefault, g>) onItemSelected;
    }

    @Override
    public final int getItemCount() {
        return this.soundDefaults.size();
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final int getItemViewType(int i) {
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DefaultSoundViewHolder defaultSoundViewHolder = (DefaultSoundViewHolder) viewHolder;
        b0.k.b.g.e(defaultSoundViewHolder, "holder");
        Object obj = this.soundDefaults.get(i);
        b0.k.b.g.d(obj, "soundDefaults[position]");
        SoundDefault soundDefault = (SoundDefault) obj;
        if (soundDefault.isVip) {
            ImageView imageView = defaultSoundViewHolder.binding.ivMore;
            b0.k.b.g.d(imageView, "holder.binding.ivVip");
            imageView.setVisibility(0);
        } else {
            ImageView imageView2 = defaultSoundViewHolder.binding.ivMore;
            b0.k.b.g.d(imageView2, "holder.binding.ivVip");
            imageView2.setVisibility(8);
        }
        TrackItemBinding trackItemBinding = defaultSoundViewHolder.binding;
        TextView textView = trackItemBinding.tvName;
        b0.k.b.g.d(textView, "binding.tvName");
        textView.setText(soundDefault.name);
        TextView textView2 = trackItemBinding.tvDuration;
        b0.k.b.g.d(textView2, "binding.tvDuration");
        // duration is in milliseconds; hours are only shown when non-zero
        int duration = soundDefault.duration;
        // Hours wrap modulo 24, so 24 h falls back to the mm:ss form. Examples: 3,725,000 ms gives
        // 1 h 2 min 5 s, shown as "01:02:05"; 125,000 ms gives "02:05".
        int seconds = duration / 1000 % 60;
        int minutes = duration / 60000 % 60;
        int hours = duration / 3600000 % 24;
        String str = hours != 0 ? b.b.b.a.a.q(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}, 3, "%02d:%02d:%02d", "java.lang.String.format(format, *args)") : b.b.b.a.a.q(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2, "%02d:%02d", "java.lang.String.format(format, *args)");
        textView2.setText(str);
        View view = defaultSoundViewHolder.itemView;
        b0.k.b.g.d(view, "holder.itemView");
        b.d.a.b_2.e(view.getContext()).n(soundDefault.imageUrl).v(defaultSoundViewHolder.binding.ivPlay);
        // Every other row is cleared explicitly, so a reused holder never keeps a selected state
        // from an earlier bind.
        if (b0.k.b.g.a(soundDefault, this.selectedItem)) {
            ImageView imageView3 = trackItemBinding.ivCover;
            b0.k.b.g.d(imageView3, "binding.btnPlayPause");
            imageView3.setSelected(this.playing);
        } else {
            ImageView imageView4 = trackItemBinding.ivCover;
            b0.k.b.g.d(imageView4, "binding.btnPlayPause");
            imageView4.setSelected(false);
        }
        // The two listeners differ only in their first argument: 0 for ivCover and 1 for the whole
        // container.
        trackItemBinding.ivCover.setOnClickListener(new ItemClickListener(0, this, soundDefault));
        trackItemBinding.layoutContainer.setOnClickListener(new ItemClickListener(1, this, soundDefault));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        b0.k.b.g.e(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_default_sound, viewGroup, false);
        // i2 always holds the id being looked up, so the exception below names the first view that
        // was not found.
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
                                TrackItemBinding trackItemBinding = new TrackItemBinding((LinearLayoutCompat) inflate, constraintLayout, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatTextView, appCompatTextView2);
                                b0.k.b.g.d(trackItemBinding, "ItemDefaultSoundBinding.\u2026.context), parent, false)");
                                return new DefaultSoundViewHolder(trackItemBinding);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
