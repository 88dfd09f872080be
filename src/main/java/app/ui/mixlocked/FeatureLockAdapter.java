/*
 * RecyclerView adapter that shows one row per string in audioNames. Each row is inflated from
 * item_feature_lock with a name label and an icon, and the label is filled from the name_sound
 * string resource. The adapter keeps the caller's list by reference, so the caller must notify the
 * adapter after changing that list.
 */
package app.ui.mixlocked;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SimpleItemBinding;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureLockAdapter extends RecyclerView.Adapter<FeatureLockAdapter.ItemViewHolder> {

    public final ArrayList<String> audioNames;

    public FeatureLockAdapter(ArrayList<String> audioNames) {
        super();
        Intrinsics.checkNotNullParameter(audioNames, "audioNames");
        this.audioNames = audioNames;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feature_lock, parent, false);
        // id of the view that is checked last, reported if it is missing
        int missingId = R.id.tv_effect_name;
        AppCompatTextView tvEffectName = (AppCompatTextView) view.findViewById(R.id.tv_effect_name);
        if (tvEffectName != null) {
            // Example: a layout that has tv_effect_name but lacks tv_vip throws with the resource
            // name of tv_vip, because missingId was moved on before that lookup.
            missingId = R.id.tv_vip;
            AppCompatImageView tvVip = (AppCompatImageView) view.findViewById(R.id.tv_vip);
            if (tvVip != null) {
                SimpleItemBinding itemViewBinding = new SimpleItemBinding((FrameLayout) view, tvEffectName, tvVip);
                Intrinsics.checkNotNullExpressionValue(itemViewBinding, "ItemFeatureLockBinding.i….context), parent, false)");
                return new ItemViewHolder(itemViewBinding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position must lie within audioNames; the list's get throws for an index out of range.
        Object item = audioNames.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "audioNames[position]");
        String audioName = (String) item;
        final TextView tvName = holder.binding.tvEffectName;
        Intrinsics.checkNotNullExpressionValue(tvName, "holder.itemViewBinding.tvEffectName");

        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        // The name is formatted into the name_sound resource, so that resource's placeholder
        // decides where the name appears in the label.
        String message = itemView.getContext().getString(R.string.name_sound, audioName);

        tvName.setText(message);
    }

    @Override
    public int getItemCount() {
        return audioNames.size();
    }

    /**
     * Each position gets its own view type, and RecyclerView pools holders by view type, so a
     * holder is reused only for the same position and every other position gets a new one.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Ids equal positions, so they follow the index, not the item, and shift when items are
     * inserted or removed before a row.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * The holder keeps the binding so onBindViewHolder can reach tvEffectName without another
         * findViewById.
         */
        public final SimpleItemBinding binding;

        public ItemViewHolder(SimpleItemBinding itemViewBinding) {
            super(itemViewBinding.root);
            binding = itemViewBinding;
        }
    }
}
