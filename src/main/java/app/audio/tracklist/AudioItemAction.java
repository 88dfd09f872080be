/*
 * Item-click handler that AudioListFragment.setupViews gives to its VideoListAdapter. For the
 * clicked VideoItem it builds a VideoDialog carrying a VideoViewDismissAction2 tied to this action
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

public final class AudioItemAction extends Lambda<Unit> implements Function1<VideoItem, Unit> {
    public final AudioListFragment fragment;

    public AudioItemAction(AudioListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(VideoItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
            VideoDialog videoDialog = VideoDialog.newInstance(it, new VideoViewDismissAction2(this, it));
            videoDialog.show(this.fragment.getChildFragmentManager(), VideoDialog.class.getName());
            return Unit.INSTANCE;

    }


}
