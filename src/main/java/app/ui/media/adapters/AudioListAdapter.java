/*
 * Shows audio tracks in a RecyclerView, and each row has a name, a formatted duration, an
 * alternating background state and a more button. onCreateViewHolder inflates each row and checks
 * that its views are present. onBindViewHolder fills them and attaches the row listeners: a row
 * tap goes through AudioItemClickListener to onPreviewAudio, and the more button goes through
 * AudioMoreClickListener to a popup whose items call onRename or onDelete. The adapter owns its
 * list and changes it through replaceAudios and removeAudio, and both of these redraw every row.
 */
package app.ui.media.adapters;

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

import app.media.model.AudioTrack2;
import app.ui.binding.ImageTextCardBinding;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AudioListAdapter extends RecyclerView.Adapter<AudioListAdapter.AudioViewHolder> {
    /**
     * Row position is the index into this list. replaceAudios copies the given items into it, so
     * changing the caller's list afterward doesn't change the rows.
     */
    public final ArrayList<AudioTrack2> audios;
    /**
     * These callbacks only report the user's choice and leave the list alone, so a caller that
     * deletes a track must also call removeAudio.
     */
    public final Function1<AudioTrack2, Unit> onRename;
    public final Function1<AudioTrack2, Unit> onDelete;
    public final Function1<AudioTrack2, Unit> onPreviewAudio;
    /**
     * Set by AudioMoreClickListener to the row whose more button was tapped last, and read by
     * refreshSelection. It stays 0 until that first tap.
     */
    public int selectedPosition;

    public AudioListAdapter(Function1<? super AudioTrack2, Unit> onPreviewAudio, Function1<? super AudioTrack2, Unit> onRename, Function1<? super AudioTrack2, Unit> onDelete) {
        Intrinsics.checkNotNullParameter(onPreviewAudio, "onPreviewAudio");
        Intrinsics.checkNotNullParameter(onRename, "onRename");
        Intrinsics.checkNotNullParameter(onDelete, "onDelete");
        this.onPreviewAudio = (Function1<AudioTrack2, Unit>) onPreviewAudio;
        this.onRename = (Function1<AudioTrack2, Unit>) onRename;
        this.onDelete = (Function1<AudioTrack2, Unit>) onDelete;
        audios = new ArrayList<>();
    }

    @Override
    public AudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params get resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_sudio_audio, parent, false);
        // missingId is set to each id just before that id is looked up, so the throw below names
        // the first view that is absent; for example, if btn_more is found but iv_background
        // isn't, the message names iv_background.
        int missingId = R.id.btn_more;
        AppCompatImageView btnMore = (AppCompatImageView) view.findViewById(R.id.btn_more);
        if (btnMore != null) {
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
                                // The layout's root must be a FrameLayout, or this cast fails.
                                ImageTextCardBinding itemViewBinding = new ImageTextCardBinding((FrameLayout) view, btnMore, ivBackground, ivMusic, layoutItemView, tvTrackDuration, tvTrackName);
                                Intrinsics.checkNotNullExpressionValue(itemViewBinding, "ItemMySudioAudioBinding.\u2026.context), parent, false)");
                                return new AudioViewHolder(itemViewBinding);
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the first required view that was not found
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(AudioViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The listeners set below capture this position and track at bind time, and they get fresh
        // values whenever a list change redraws the rows.
        AudioTrack2 audio = audios.get(position);
        Intrinsics.checkNotNullExpressionValue(audio, "audios[position]");
        final AudioTrack2 audio2 = audio;
        TextView tvTrackName = holder.itemViewBinding.textSecond;
        Intrinsics.checkNotNullExpressionValue(tvTrackName, "holder.itemViewBinding.tvTrackName");
        tvTrackName.setText(audio2.name);
        TextView tvTrackDuration = holder.itemViewBinding.textFirst;
        Intrinsics.checkNotNullExpressionValue(tvTrackDuration, "holder.itemViewBinding.tvTrackDuration");
        // The duration is read as milliseconds: 3,725,000 gives 1 h 2 min 5 s and shows as
        // 01:02:05, while 65,000 has a zero hour and shows as 01:05. Hours are taken mod 24.
        int duration = audio2.duration;
        int second = duration / 1000 % 60;
        int minute = duration / 60000 % 60;
        int hour = duration / 3600000 % 24;
        String time = hour != 0 ? String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{hour, minute, second}, 3)) : String.format("%02d:%02d", Arrays.copyOf(new Object[]{minute, second}, 2));
        Intrinsics.checkNotNullExpressionValue(time, "java.lang.String.format(format, *args)");
        tvTrackDuration.setText(time);
        ImageView ivBackground = holder.itemViewBinding.iconSecond;
        Intrinsics.checkNotNullExpressionValue(ivBackground, "holder.itemViewBinding.ivBackground");
        // Even positions (0, 2, 4) get the selected state and odd ones don't, so a background that
        // depends on that state alternates from row to row.
        ivBackground.setSelected(position % 2 == 0);
        holder.itemView.setOnClickListener(new AudioItemClickListener(this, audio2));
        holder.itemViewBinding.iconFirst.setOnClickListener(new AudioMoreClickListener(this, position, audio2));
    }

    @Override
    public int getItemCount() {
        return audios.size();
    }

    public final void replaceAudios(ArrayList<AudioTrack2> newAudios) {
        Intrinsics.checkNotNullParameter(newAudios, "newAudios");
        // Because the list is cleared first, passing this adapter's own audios list leaves it
        // empty.
        audios.clear();
        audios.addAll(newAudios);
        // Redraws every row, which also refreshes the positions held by the row listeners.
        notifyDataSetChanged();
    }

    public final void refreshSelection() {
        // Rebinds only the row at selectedPosition, and nothing here checks that the position is
        // still within the list.
        notifyItemChanged(selectedPosition);
    }

    public final void removeAudio(AudioTrack2 audio) {
        Intrinsics.checkNotNullParameter(audio, "audio");
        // ArrayList.remove matches with equals and drops only the first match. A track that isn't
        // in the list changes nothing, but every row is still redrawn.
        audios.remove(audio);
        notifyDataSetChanged();
    }

    // The position doubles as the item's id
    @Override
    public long getItemId(int position) {
        return position;
    }

    // Every position gets its own view type
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the row views directly; the binding's root
     * view becomes itemView.
     */
    public static final class AudioViewHolder extends RecyclerView.ViewHolder {
        public final ImageTextCardBinding itemViewBinding;

        public AudioViewHolder(ImageTextCardBinding itemViewBinding) {
            super(itemViewBinding.rootView);
            Intrinsics.checkNotNullParameter(itemViewBinding, "itemViewBinding");
            this.itemViewBinding = itemViewBinding;
        }
    }
}
