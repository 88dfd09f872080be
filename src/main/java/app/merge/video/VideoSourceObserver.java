/*
 * Loads each exported video that reaches the saved view model's exportResult into the fragment's
 * VideoView. It attaches the fragment's media controller, sets PlayerPreparedListener, and starts
 * ExportResultObserver as a coroutine on the main dispatcher. The fragment's media controller must
 * already be created.
 */
package app.merge.video;

import androidx.lifecycle.Observer;

import app.media.model.VideoItem;
import app.ui.binding.ExportVideoBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class VideoSourceObserver<T> implements Observer {
    public final SavedVideoFragment fragment;

    public VideoSourceObserver(SavedVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        // The shown code writes only non-null items into exportResult, so the cast value is used
        // without a null check.
        VideoItem video = (VideoItem) obj;
        ((ExportVideoBinding) fragment.getBinding()).videoView.setVideoPath(video.url);
        SavedVideoFragment.mediaControllerOf(fragment).setAnchorView(((ExportVideoBinding) fragment.getBinding()).videoView);
        ((ExportVideoBinding) fragment.getBinding()).videoView.setMediaController(SavedVideoFragment.mediaControllerOf(fragment));
        ((ExportVideoBinding) fragment.getBinding()).videoView.setOnPreparedListener(new PlayerPreparedListener(this));
        // Each emission creates a new main-dispatcher scope and launches ExportResultObserver with
        // the same video.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExportResultObserver(this, video, null));
    }
}
