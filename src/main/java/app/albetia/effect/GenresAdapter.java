/*
 * Lists every equalizer preset in a RecyclerView. It highlights one selected row and marks some
 * presets with an extra icon. Each bind attaches a GenreClickListener, which calls onItemSelected,
 * updates selectedPosition and asks for a full rebind, so the highlight is recomputed from that
 * shared field. Rows are inflated by hand into an ItemGenresBinding, and inflation fails with the
 * name of the first missing view.
 */
package app.albetia.effect;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.files.EqualizerPresets;
import app.ui.binding.ItemGenresBinding;

import com.mp3cutter.mixaudio.musiceditor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GenresAdapter extends RecyclerView.Adapter {
    /**
     * Invoked with the clicked preset, before the highlight moves.
     */
    public final Function1<EqualizerPresets.EqualizerSettings, Unit> onItemSelected;

    /**
     * Starts at 0, so the first preset is highlighted until the user clicks another.
     */
    public int selectedPosition;
    /**
     * Holds the same array object as EqualizerPresets.presets, not a copy, so the row count
     * follows that array's length.
     */
    public final EqualizerPresets.EqualizerSettings[] genres = EqualizerPresets.presets;

    public GenresAdapter(Function1<? super EqualizerPresets.EqualizerSettings, Unit> onItemSelected) {
        super();
        Intrinsics.checkNotNullParameter(onItemSelected, "onItemSelected");
        this.onItemSelected = (Function1<EqualizerPresets.EqualizerSettings, Unit>) onItemSelected;
    }

    @Override
    public int getItemCount() {
        return this.genres.length;
    }

    @Override
    public long getItemId(int position) {
        return  position;
    }

    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the row at
     * that same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {

        GenreViewHolder holder = (GenreViewHolder) holder1;

        Intrinsics.checkNotNullParameter(holder, "holder");
        EqualizerPresets.EqualizerSettings genre = this.genres[position];
        // The selected row shows white text, and other rows use the blue tint.
        boolean isSelected = this.selectedPosition == position;
        int color = isSelected ? Color.WHITE : Color.parseColor("#3E96F7");
        // The icon is shown only for virtualized presets; INVISIBLE keeps its space so labels line
        // up across rows.
        int vis = !genre.virtualized ? View.INVISIBLE : View.VISIBLE;
        TextView textView = holder.itemGenresBinding.tvGenres;
        Intrinsics.checkNotNullExpressionValue(textView, "holder.itemGenresBinding.tvGenres");
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        textView.setText(itemView.getContext().getString(genre.nameRes));
        ImageView imageView = holder.itemGenresBinding.ivBackground;
        Intrinsics.checkNotNullExpressionValue(imageView, "holder.itemGenresBinding.ivBackground");
        imageView.setSelected(isSelected);
        holder.itemGenresBinding.tvGenres.setTextColor(color);
        ImageView imageView2 = holder.itemGenresBinding.ivVip;
        Intrinsics.checkNotNullExpressionValue(imageView2, "holder.itemGenresBinding.ivVip");
        imageView2.setVisibility(vis);
        // A new listener is made on each bind, capturing the position at bind time.
        holder.itemView.setOnClickListener(new GenreClickListener(this, genre, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_genres, parent, false);
        // Holds the id of the view being looked up, reported when it is missing
        int missingId = R.id.iv_background;
        AppCompatImageView ivBackground = (AppCompatImageView) inflate.findViewById(R.id.iv_background);
        if (ivBackground != null) {
            // missingId is advanced before each lookup, so the exception below names the first
            // view that was not found.
            missingId = R.id.iv_vip;
            AppCompatImageView ivVip = (AppCompatImageView) inflate.findViewById(R.id.iv_vip);
            if (ivVip != null) {
                missingId = R.id.tv_genres;
                AppCompatTextView tvGenres = (AppCompatTextView) inflate.findViewById(R.id.tv_genres);
                if (tvGenres != null) {
                    ItemGenresBinding itemGenresBinding = new ItemGenresBinding((FrameLayout) inflate, ivBackground, ivVip, tvGenres);
                    Intrinsics.checkNotNullExpressionValue(itemGenresBinding, "ItemGenresBinding.inflat\u2026.context), parent, false)");
                    return new GenreViewHolder(itemGenresBinding);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Keeps the row binding so onBindViewHolder can reach the three child views without further
     * lookups.
     */
    public static final class GenreViewHolder extends RecyclerView.ViewHolder {
        public final ItemGenresBinding itemGenresBinding;

        public GenreViewHolder(ItemGenresBinding itemGenresBinding) {
            super(itemGenresBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemGenresBinding, "itemGenresBinding");
            this.itemGenresBinding = itemGenresBinding;
        }
    }
}
