/*
 * Item-click handler that VideoListFragment.setupViews passes to its VideoListAdapter. For the
 * clicked VideoItem it creates a VideoDialog with a VideoViewDismissAction bound to this action
 * and that item. It shows the dialog on the fragment's child fragment manager, tagged with the
 * VideoDialog class name.
 */
package app.audio.tracklist;

import app.media.model.VideoItem;
import app.ui.media.dialog.VideoDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoItemAction extends Lambda<Unit> implements Function1<VideoItem, Unit> {
    public final VideoListFragment fragment;

    public VideoItemAction(VideoListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(VideoItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
            VideoDialog videoDialog = VideoDialog.newInstance(it, new VideoViewDismissAction(this, it));
            videoDialog.show(this.fragment.getChildFragmentManager(), VideoDialog.class.getName());
            return Unit.INSTANCE;

    }


}
