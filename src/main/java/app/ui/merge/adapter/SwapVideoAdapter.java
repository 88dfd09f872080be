/*
 * Lets the user reorder the videos to merge by dragging, through the advrecyclerview library's
 * draggable adapter interface. Rows show the name, the duration and a Glide thumbnail. A drag may
 * start only inside the row's drag handle, and each move removes the video and reinserts it in the
 * list passed to the constructor, so the caller sees the new order. The whole list is rebound when
 * a drag starts and again when it ends.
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

import app.ui.binding.ItemSwapMergeVideoBinding;
import app.media.model.VideoItem;

import com.bumptech.glide.Glide;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.ArrayList;
import java.util.Arrays;

public class SwapVideoAdapter extends RecyclerView.Adapter<SwapVideoAdapter.SwapVideoViewHolder> implements DraggableItemAdapter<SwapVideoAdapter.SwapVideoViewHolder> {
    public final ArrayList<VideoItem> videos;

    public static final class SwapVideoViewHolder extends AbstractDraggableItemViewHolder {
        public final ItemSwapMergeVideoBinding binding;

        public SwapVideoViewHolder(ItemSwapMergeVideoBinding itemSwapMergeVideoBinding) {
            super(itemSwapMergeVideoBinding.getRoot());
            this.binding = itemSwapMergeVideoBinding;
        }
    }

    public SwapVideoAdapter(ArrayList<VideoItem> videos) {
        this.videos = videos;
    }

    /**
     * Requires seven views, including both iv_thumb and ivThumb; id tracks the view being looked
     * up, so the exception names the first one missing.
     */
    @Override
    public SwapVideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_swap_merge_video, viewGroup, false);
        int id = R.id.iv_background;
        AppCompatImageView ivBackground = (AppCompatImageView) view.findViewById(R.id.iv_background);
        if (ivBackground != null) {
            id = R.id.iv_drag;
            AppCompatImageView ivDrag = (AppCompatImageView) view.findViewById(R.id.iv_drag);
            if (ivDrag != null) {
                id = R.id.iv_thumb;
                AppCompatImageView ivThumb = (AppCompatImageView) view.findViewById(R.id.iv_thumb);
                if (ivThumb != null) {
                    id = R.id.ivThumb;
                    AppCompatImageView ivThumbAlt = (AppCompatImageView) view.findViewById(R.id.ivThumb);
                    if (ivThumbAlt != null) {
                        id = R.id.layout_item_view;
                        ConstraintLayout layoutItemView = (ConstraintLayout) view.findViewById(R.id.layout_item_view);
                        if (layoutItemView != null) {
                            id = R.id.tv_track_duration;
                            AppCompatTextView tvTrackDuration = (AppCompatTextView) view.findViewById(R.id.tv_track_duration);
                            if (tvTrackDuration != null) {
                                id = R.id.tv_track_name;
                                AppCompatTextView tvTrackName = (AppCompatTextView) view.findViewById(R.id.tv_track_name);
                                if (tvTrackName != null) {
                                    ItemSwapMergeVideoBinding inflate = new ItemSwapMergeVideoBinding((FrameLayout) view,
                                            ivBackground, ivDrag, ivThumb, ivThumbAlt, layoutItemView, tvTrackDuration, tvTrackName);
                                    return new SwapVideoViewHolder(inflate);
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

    /**
     * Rebinds every row once the drop is done, whatever the result.
     */
    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    /**
     * The id comes from the video itself, so it moves with the video rather than staying with a
     * position.
     */
    @Override
    public long getItemId(int position) {
        return this.videos.get(position).id;
    }

    // Moves the dragged video to its new position
    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        // Removing first and then inserting at toPosition gives the right order in both
        // directions: moving 0 to 2 in [A, B, C] yields [B, C, A], and moving 2 to 0 yields [C, A,
        // B].
        Object removed = this.videos.remove(fromPosition);
        VideoItem item = (VideoItem) removed;
        this.videos.add(toPosition, item);
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(SwapVideoViewHolder holder, int position) {
        return null;
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        // Any drop position is accepted.
        return true;
    }

    // Dragging may only start from the drag handle
    @Override
    public boolean onCheckCanStartDrag(SwapVideoViewHolder holder, int position, int x, int y) {
        ItemSwapMergeVideoBinding itemSwapMergeVideoBinding = holder.binding;
        int width = itemSwapMergeVideoBinding.ivDrag.getWidth();
        int height = itemSwapMergeVideoBinding.ivDrag.getHeight();
        int left = itemSwapMergeVideoBinding.ivDrag.getLeft();
        int top = itemSwapMergeVideoBinding.ivDrag.getTop();
        // x and y are tested against ivDrag's left, top, width and height, with the right and
        // bottom edges excluded; for example, with left 900 and width 96, an x from 900 to 995 can
        // start a drag and 996 cannot.
        return x >= left && x < left + width && y >= top && y < top + height;
    }

    @Override
    public void onItemDragStarted(int position) {
        // Every row is rebound when dragging begins.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SwapVideoViewHolder swapVideoViewHolder, int position) {
        Object video = this.videos.get(position);
        VideoItem item = (VideoItem) video;
        TextView trackNameView = swapVideoViewHolder.binding.tvTrackName;
        trackNameView.setText(item.name);
        TextView trackDurationView = swapVideoViewHolder.binding.tvTrackDuration;
        int duration = item.duration;
        // Same split as in the selected list: the value is divided by 1000 with the remainder
        // dropped, so 95,500 gives 95, shown as 01:35, while 3725 shows as 01:02:05, and hours
        // wrap at 24.
        long totalSeconds = (long) (duration / 1000);
        int seconds = (int) (totalSeconds % 60);
        long sixty = (long) 60;
        int minutes = (int) ((totalSeconds / sixty) % sixty);
        int hours = (int) ((totalSeconds / ((long) 3600)) % ((long) 24));
        if (hours != 0) {
            String format = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}, 3));
            trackDurationView.setText(format);
        } else {
            String format2 = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2));
            trackDurationView.setText(format2);
        }
        // The thumbnail is loaded from the video's url into ivThumb, with Glide scoped to the
        // row's view.
        Glide.with(swapVideoViewHolder.itemView).load(item.url).into(swapVideoViewHolder.binding.ivThumb);
    }
}
