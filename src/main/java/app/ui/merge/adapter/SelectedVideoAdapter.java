/*
 * Shows the videos chosen for merging, each with its name, its duration, a thumbnail that Glide
 * loads from its url, and a remove button. The list is the one passed to the constructor, stored
 * without a copy, so removals made through RemoveVideoClickListener change the caller's list
 * directly.
 */
package app.ui.merge.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ImageTextItemBinding;
import app.media.model.VideoItem;

import com.bumptech.glide.Glide;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.ArrayList;
import java.util.Arrays;

public class SelectedVideoAdapter extends RecyclerView.Adapter<SelectedVideoAdapter.SelectedVideoViewHolder> {
    public final ArrayList<VideoItem> mergeVideos;

    public static final class SelectedVideoViewHolder extends RecyclerView.ViewHolder {
        public final ImageTextItemBinding binding;

        public SelectedVideoViewHolder(ImageTextItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }

    public SelectedVideoAdapter(ArrayList<VideoItem> mergeVideos) {
        this.mergeVideos = mergeVideos;
    }

    /**
     * Inflates item_merge_video_selected and requires seven views. id always holds the view being
     * looked up, so the exception thrown after the chain names the first one missing, for example
     * iv_play when the play icon is absent.
     */
    @Override
    public SelectedVideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_merge_video_selected, viewGroup, false);
        int id = R.id.btn_remove;
        AppCompatImageView btnRemove = (AppCompatImageView) view.findViewById(R.id.btn_remove);
        if (btnRemove != null) {
            id = R.id.iv_background;
            AppCompatImageView ivBackground = (AppCompatImageView) view.findViewById(R.id.iv_background);
            if (ivBackground != null) {
                id = R.id.iv_play;
                AppCompatImageView ivPlay = (AppCompatImageView) view.findViewById(R.id.iv_play);
                if (ivPlay != null) {
                    id = R.id.iv_video;
                    AppCompatImageView ivVideo = (AppCompatImageView) view.findViewById(R.id.iv_video);
                    if (ivVideo != null) {
                        id = R.id.layout_item_view;
                        ConstraintLayout layoutItemView = (ConstraintLayout) view.findViewById(R.id.layout_item_view);
                        if (layoutItemView != null) {
                            id = R.id.tv_track_duration;
                            AppCompatTextView tvTrackDuration = (AppCompatTextView) view.findViewById(R.id.tv_track_duration);
                            if (tvTrackDuration != null) {
                                id = R.id.tv_track_name;
                                AppCompatTextView tvTrackName = (AppCompatTextView) view.findViewById(R.id.tv_track_name);
                                if (tvTrackName != null) {
                                    ImageTextItemBinding inflate = new ImageTextItemBinding((FrameLayout) view,
                                            btnRemove, ivBackground, ivPlay, ivVideo, layoutItemView, tvTrackDuration, tvTrackName);
                                    return new SelectedVideoViewHolder(inflate);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        return this.mergeVideos.size();
    }

    @Override
    public void onBindViewHolder(SelectedVideoViewHolder selectedVideoViewHolder, int position) {
        Object video = this.mergeVideos.get(position);
        VideoItem item = (VideoItem) video;
        TextView trackNameView = selectedVideoViewHolder.binding.textSubtitle;
        trackNameView.setText(item.name);
        TextView trackDurationView = selectedVideoViewHolder.binding.textTitle;
        int duration = item.duration;
        // duration is divided by 1000 with the remainder dropped, then split into seconds, minutes
        // and hours; for example, 3,725,999 gives 3725, which is 5 seconds, 62 % 60 = 2 minutes
        // and 1 hour.
        long totalSeconds = (long) (duration / 1000);
        int seconds = (int) (totalSeconds % 60);
        long sixty = (long) 60;
        int minutes = (int) ((totalSeconds / sixty) % sixty);
        // Hours are taken modulo 24, so a total of 25 hours shows as 01.
        int hours = (int) ((totalSeconds / ((long) 3600)) % ((long) 24));
        // Without hours the text is mm:ss, so 95 gives 01:35; otherwise it is hh:mm:ss, so 3725
        // gives 01:02:05.
        if (hours != 0) {
            String format = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}, 3));
            trackDurationView.setText(format);
        } else {
            String format2 = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2));
            trackDurationView.setText(format2);
        }
        View view = selectedVideoViewHolder.itemView;
        // Glide loads the video's url into iconThird as the thumbnail.
        Glide.with(view.getContext()).load(item.url).into(selectedVideoViewHolder.binding.iconThird);
        // The remove listener keeps the position from this bind; after a removal,
        // notifyDataSetChanged rebinds every row, which gives the remaining rows fresh positions.
        selectedVideoViewHolder.binding.iconFirst.setOnClickListener(new RemoveVideoClickListener(this, position));
    }
}
