/*
 * Opens the popup menu for a video row's more button. It first stores the row's bound position in
 * the adapter's selectedPosition. It then inflates the menu for the running platform version,
 * anchors it to the tapped view and hands item choices to a VideoMenuItemClickListener. That
 * listener gets the same video and the tapped view, which later supplies the context for sharing.
 */
package app.ui.media.adapters;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.PopupMenu;

import app.media.model.VideoItem;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class VideoMoreClickListener implements View.OnClickListener {
    public final VideoItem video;
    public final int position;
    public final VideoListAdapter adapter;

    public VideoMoreClickListener(VideoListAdapter videoListAdapter, int i, VideoItem videoItem) {
        this.adapter = videoListAdapter;
        this.position = i;
        this.video = videoItem;
    }

    @Override
    public final void onClick(View it) {
        VideoListAdapter adapter = this.adapter;
        // This is the position at bind time, and it stays current because removeVideo redraws the
        // rows with new listeners.
        adapter.selectedPosition = this.position;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        VideoItem video = this.video;
        Objects.requireNonNull(adapter);
        Context context = it.getContext();
        PopupMenu menu = new PopupMenu(context, it);
        // Android 11 and later get their own menu
        if (Build.VERSION.SDK_INT >= 30) {
            menu.getMenuInflater().inflate(R.menu.menu_video_android_11, menu.getMenu());
        } else {
            menu.getMenuInflater().inflate(R.menu.menu_video, menu.getMenu());
        }
        menu.setOnMenuItemClickListener(new VideoMenuItemClickListener(adapter, video, it));
        menu.show();
    }
}
