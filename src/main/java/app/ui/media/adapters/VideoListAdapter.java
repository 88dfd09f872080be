/*
 * Shows videos in a RecyclerView, and each row has a name, a formatted duration, an image loaded
 * by Glide, an alternating background state and a more button. onCreateViewHolder inflates each
 * row and checks its views, and onBindViewHolder fills them. onBindViewHolder also attaches a
 * VideoItemClickListener that reports the video to onVideoSelected, and a VideoMoreClickListener
 * whose popup leads to onRename or onDelete. Stable ids are switched on in the constructor, and
 * removeVideo drops one video and redraws every row.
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

import com.bumptech.glide.Glide;

import app.media.model.VideoItem;
import app.ui.binding.ImageTextItemBinding;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder> {
    /**
     * The list is public, and no method here adds to it, so a caller that fills or changes it
     * directly must also call a notify method for the rows to match.
     */
    public final ArrayList<VideoItem> videos;
    /**
     * These callbacks only report the user's choice, so after a delete the caller must call
     * removeVideo to update the rows.
     */
    public final Function1<VideoItem, Unit> onVideoSelected;
    public final Function1<VideoItem, Unit> onRename;
    public final Function1<VideoItem, Unit> onDelete;

    public VideoListAdapter(Function1<? super VideoItem, Unit> onVideoSelected, Function1<? super VideoItem, Unit> onRename, Function1<? super VideoItem, Unit> onDelete) {
        Intrinsics.checkNotNullParameter(onVideoSelected, "onVideoSelected");
        Intrinsics.checkNotNullParameter(onRename, "onRename");
        Intrinsics.checkNotNullParameter(onDelete, "onDelete");
        this.onVideoSelected = (Function1<VideoItem, Unit>) onVideoSelected;
        this.onRename = (Function1<VideoItem, Unit>) onRename;
        this.onDelete = (Function1<VideoItem, Unit>) onDelete;
        videos = new ArrayList<>();
        // setHasStableIds has to be called before the adapter gets observers, that is before it is
        // attached to a RecyclerView, and calling it in the constructor ensures that. The ids come
        // from getItemId.
        setHasStableIds(true);
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params get resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_studio_video, parent, false);
        // missingId is set to each id just before that id is looked up, so the throw below names
        // the first absent view; for example, a layout without iv_play fails with a message naming
        // iv_play.
        int missingId = R.id.btn_more;
        AppCompatImageView btnMore = (AppCompatImageView) view.findViewById(R.id.btn_more);
        if (btnMore != null) {
            missingId = R.id.iv_background;
            AppCompatImageView ivBackground = (AppCompatImageView) view.findViewById(R.id.iv_background);
            if (ivBackground != null) {
                missingId = R.id.iv_play;
                AppCompatImageView ivPlay = (AppCompatImageView) view.findViewById(R.id.iv_play);
                if (ivPlay != null) {
                    missingId = R.id.iv_video;
                    AppCompatImageView ivVideo = (AppCompatImageView) view.findViewById(R.id.iv_video);
                    if (ivVideo != null) {
                        missingId = R.id.layout_item_view;
                        ConstraintLayout layoutItemView = (ConstraintLayout) view.findViewById(R.id.layout_item_view);
                        if (layoutItemView != null) {
                            missingId = R.id.tv_video_duration;
                            AppCompatTextView tvVideoDuration = (AppCompatTextView) view.findViewById(R.id.tv_video_duration);
                            if (tvVideoDuration != null) {
                                missingId = R.id.tv_video_name;
                                AppCompatTextView tvVideoName = (AppCompatTextView) view.findViewById(R.id.tv_video_name);
                                if (tvVideoName != null) {
                                    // The layout's root must be a FrameLayout, or this cast fails.
                                    ImageTextItemBinding itemBinding = new ImageTextItemBinding((FrameLayout) view, btnMore, ivBackground, ivPlay, ivVideo, layoutItemView, tvVideoDuration, tvVideoName);
                                    Intrinsics.checkNotNullExpressionValue(itemBinding, "ItemMyStudioVideoBinding\u2026.context), parent, false)");
                                    return new VideoViewHolder(itemBinding);
                                }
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
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The listeners set below capture this position and video at bind time.
        VideoItem video = videos.get(position);
        Intrinsics.checkNotNullExpressionValue(video, "videos[position]");
        final VideoItem video2 = video;
        TextView tvVideoName = holder.itemBinding.textSubtitle;
        Intrinsics.checkNotNullExpressionValue(tvVideoName, "holder.itemBinding.tvVideoName");
        tvVideoName.setText(video2.name);
        TextView tvVideoDuration = holder.itemBinding.textTitle;
        Intrinsics.checkNotNullExpressionValue(tvVideoDuration, "holder.itemBinding.tvVideoDuration");
        // The duration is read as milliseconds: 7,384,000 gives 2 h 3 min 4 s and shows as
        // 02:03:04, while 600,000 has a zero hour and shows as 10:00. Hours are taken mod 24.
        int duration = video2.duration;
        int second = duration / 1000 % 60;
        int minute = duration / 60000 % 60;
        int hour = duration / 3600000 % 24;
        String str;
        str = hour != 0 ? String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{hour, minute, second}, 3)) : String.format("%02d:%02d", Arrays.copyOf(new Object[]{minute, second}, 2));
        Intrinsics.checkNotNullExpressionValue(str, "java.lang.String.format(format, *args)");
        tvVideoDuration.setText(str);
        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        // Glide loads an image for the video's url into iconThird. Starting a new load into the
        // same view replaces its earlier request, so a rebound row doesn't keep the previous
        // video's image.
        Glide.with(view.getContext()).load(video2.url).into(holder.itemBinding.iconThird);
        ImageView ivBackground = holder.itemBinding.iconSecond;
        Intrinsics.checkNotNullExpressionValue(ivBackground, "holder.itemBinding.ivBackground");
        // Even positions get the selected state and odd ones don't, so a background that depends
        // on that state alternates from row to row.
        ivBackground.setSelected(position % 2 == 0);
        holder.itemView.setOnClickListener(new VideoItemClickListener(this, video2));
        holder.itemBinding.iconFirst.setOnClickListener(new VideoMoreClickListener(this, position, video2));
    }

    /**
     * Set by VideoMoreClickListener to the row whose more button was tapped last, and it stays 0
     * until then.
     */
    public int selectedPosition;

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Remove video
     */
    public final void removeVideo(VideoItem video) {
        Intrinsics.checkNotNullParameter(video, "video");
        // ArrayList.remove matches with equals and drops only the first match; a video that isn't
        // in the list leaves the list unchanged.
        videos.remove(video);
        // Every row is redrawn, even after a miss, and the redraw gives the row listeners fresh
        // positions.
        notifyDataSetChanged();
    }

    // The position doubles as the item's stable id
    @Override
    public long getItemId(int position) {
        return position;
    }

    // Every position gets its own view type
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final ImageTextItemBinding itemBinding;

        /**
         * Keeps the binding so onBindViewHolder can reach the row views directly; the binding's
         * root view becomes itemView.
         */
        public VideoViewHolder(ImageTextItemBinding itemBinding) {
            super(itemBinding.rootView);
            Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
            this.itemBinding = itemBinding;
        }
    }
}
