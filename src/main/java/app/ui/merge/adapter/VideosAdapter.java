/*
 * Shows videos as rows with name, duration, thumbnail and a later-filled frame rate and resolution
 * line, and reports taps through onAudioSelected. setVideos replaces both lists, and rows are
 * counted and bound from dynamicAudios. onCreateViewHolder inflates item_video and wraps its views
 * in an ItemVideoBinding. onBindViewHolder fills the text, starts a VideoInfoLoader on the IO
 * dispatcher, loads the thumbnail with Glide and attaches a VideoClickListener.
 */
package app.ui.merge.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.media.model.VideoItem;
import app.ui.binding.ItemVideoBinding;

import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class VideosAdapter extends RecyclerView.Adapter {
    @NonNull
    public final Function1<VideoItem, Unit> onAudioSelected;
    public final ArrayList<VideoItem> videos;
    /**
     * Source of rows for getItemCount and onBindViewHolder; setVideos fills it with the same items
     * as videos.
     */
    public final ArrayList<VideoItem> dynamicAudios;

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position it was created for.
        return position;
    }

    @Override
    public int getItemCount() {
        return dynamicAudios.size();
    }

    @Override
    public long getItemId(int position) {
        // Stable ids are turned on in the constructor, and the id is the position itself, so ids
        // follow rows by index rather than by item.
        return position;
    }

    public VideosAdapter(@NonNull Function1<? super VideoItem, Unit> onClicked) {
        super();
        Intrinsics.checkNotNullParameter(onClicked, "onAudioSelected");
        videos = new ArrayList<>();
        dynamicAudios = new ArrayList<>();
        onAudioSelected = (Function1<VideoItem, Unit>)onClicked;
        // Done in the constructor, before any RecyclerView observes the adapter, because
        // RecyclerView.Adapter refuses this change once observers are registered.
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder vh = (VideoViewHolder) holder;
        Intrinsics.checkNotNullParameter(vh, "holder");
        final Object videoItem = dynamicAudios.get(position);
        Intrinsics.checkNotNullExpressionValue(videoItem, "dynamicAudios[position]");
        final VideoItem videoItem1 = (VideoItem)videoItem;
        TextView textView = vh.itemBinding.tvVideoName;
        Intrinsics.checkNotNullExpressionValue(textView, "holder.itemBinding.tvVideoName");
        textView.setText(videoItem1.name);
        TextView textView2 = vh.itemBinding.tvVideoDuration;
        Intrinsics.checkNotNullExpressionValue(textView2, "holder.itemBinding.tvVideoDuration");
        // Duration is in milliseconds and is split into seconds, minutes and hours, with hours
        // wrapping at 24; 3,725,000 gives 5 s, 2 min and 1 h.
        final int duration = videoItem1.duration;
        final int fixedValue1 = (int)(duration / 1000 % 60);
        final int fixedValue2 = (int)(duration / 60000 % 60);
        final int value3 = (int)(duration / 3600000 % 24);
        // The hour field appears only when it is non-zero: 3,725,000 ms shows 01:02:05, while
        // 125,000 ms has 0 hours and shows 02:05.
        if (value3 != 0) {
            textView2.setText(String.format("%02d:%02d:%02d", new Object[]{Integer.valueOf(value3), Integer.valueOf(fixedValue2), Integer.valueOf(fixedValue1)}));
        }
        else {
            textView2.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf(fixedValue2), Integer.valueOf(fixedValue1)}));
        }
        // VideoInfoLoader fills in frame rate and resolution later, probing the file off the main
        // thread on every bind.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoInfoLoader(videoItem1, vh, null));
        View itemView = vh.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        Glide.with(itemView.getContext()).load(videoItem1.url).into(vh.itemBinding.ivVideo);
        final ImageView ivBackground = vh.itemBinding.ivBackground;
        Intrinsics.checkNotNullExpressionValue(ivBackground, "holder.itemBinding.ivBackground");
        // Even positions are marked selected and odd positions unselected; setting this on every
        // bind also resets a reused holder.
        ivBackground.setSelected(position % 2 == 0);
        // The whole background view takes the tap, and the listener holds the item bound here.
        vh.itemBinding.ivBackground.setOnClickListener(new VideoClickListener(this, position, videoItem1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        // i always holds the id being checked, so the exception below names the first view missing
        // from the layout.
        int i = R.id.iv_background;
        AppCompatImageView ivBackground = view.findViewById(R.id.iv_background);
        if (ivBackground != null) {
            i = R.id.iv_play;
            AppCompatImageView ivPlay = view.findViewById(R.id.iv_play);
            if (ivPlay != null) {
                i = R.id.iv_video;
                AppCompatImageView ivVideo = view.findViewById(R.id.iv_video);
                if (ivVideo != null) {
                    i = R.id.layout_item_view;
                    ConstraintLayout layoutItemView = view.findViewById(R.id.layout_item_view);
                    if (layoutItemView != null) {
                        i = R.id.tv_more_info;
                        AppCompatTextView tvMoreInfo = view.findViewById(R.id.tv_more_info);
                        if (tvMoreInfo != null) {
                            i = R.id.tv_video_duration;
                            AppCompatTextView tvVideoDuration = view.findViewById(R.id.tv_video_duration);
                            if (tvVideoDuration != null) {
                                i = R.id.tv_video_name;
                                AppCompatTextView tvVideoName = view.findViewById(R.id.tv_video_name);
                                if (tvVideoName != null) {
                                    ItemVideoBinding binding = new ItemVideoBinding((FrameLayout) view, ivBackground, ivPlay, ivVideo, layoutItemView, tvMoreInfo, tvVideoDuration, tvVideoName);
                                    Intrinsics.checkNotNullExpressionValue(binding, "ItemVideoBinding.inflate\u2026.context), parent, false)");
                                    return new VideosAdapter.VideoViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a findViewById returns null; getResourceName turns the id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Replaces the contents of both lists with the given items and redraws every row; an empty
     * list yields zero rows.
     */
    public final void setVideos(@NonNull ArrayList<VideoItem> videos) {
        Intrinsics.checkNotNullParameter(videos, "videos");
        this.videos.clear();
        dynamicAudios.clear();
        this.videos.addAll(videos);
        dynamicAudios.addAll(videos);
        notifyDataSetChanged();
    }

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final ItemVideoBinding itemBinding;
        public VideoViewHolder(@NonNull ItemVideoBinding itemBinding) {
            // The binding's root view becomes the row's itemView, which VideoInfoLoader reads for
            // a Context.
            super(itemBinding.rootView);
            Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
            this.itemBinding = itemBinding;
        }
    }
}
