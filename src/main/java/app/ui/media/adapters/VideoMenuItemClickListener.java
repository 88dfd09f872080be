/*
 * Handles a choice from a video row's popup menu by item id. Delete and rename go to the adapter's
 * callbacks, and share sends the video's content uri to a chooser titled with a string resource.
 * The context for sharing comes from the view the menu was anchored to, and every path returns
 * true, so any click counts as handled.
 */
package app.ui.media.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.media.model.VideoItem;

import com.mp3cutter.mixaudio.musiceditor.R;

import kotlin.jvm.internal.Intrinsics;

public final class VideoMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final View view;
    public final VideoItem video;
    public final VideoListAdapter adapter;

    public VideoMenuItemClickListener(VideoListAdapter videoListAdapter, VideoItem videoItem, View view) {
        this.adapter = videoListAdapter;
        this.video = videoItem;
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Intrinsics.checkNotNullExpressionValue(item, "item");
        int itemId = item.getItemId();
        if (itemId == R.id.btn_delete) {
            this.adapter.onDelete.invoke(this.video);
        } else if (itemId != R.id.btn_rename) {
            if (itemId == R.id.btn_share) {

                Context context = this.view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "v.context");
                Uri uri = this.video.uri;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(uri, "uri");
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    // The video's own uri is shared as it is, whereas the audio share builds a
                    // FileProvider uri from a path.
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setType("video/*");
                    // If the chooser fails to start, the exception is caught and ignored, and the
                    // menu simply closes.
                    context.startActivity(
                            Intent.createChooser(
                                    intent,
                                    context.getString(R.string.msg_share_to)
                            )
                    );
                } catch (Exception ignored) {
                }
            }
        } else {
            this.adapter.onRename.invoke(this.video);
        }
        return true;
    }
}
