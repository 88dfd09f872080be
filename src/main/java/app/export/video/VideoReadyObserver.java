/*
 * Reacts to each exported video by pointing the fragment's VideoView at the video's url. It also
 * anchors the fragment's media controller to that view, registers a prepared listener and launches
 * a coroutine on the main dispatcher for the remaining screen updates.
 */
package app.export.video;

import androidx.lifecycle.Observer;

import app.ui.binding.ExportVideoBinding;
import app.media.model.VideoItem;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Loads the exported video into the player and starts the follow-up work on the main dispatcher.
 */
public final class VideoReadyObserver<T> implements Observer {
    public final ExportVideoFragment fragment;

    public VideoReadyObserver(ExportVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        VideoItem video = (VideoItem) value;
        ((ExportVideoBinding) this.fragment.getBinding()).videoView.setVideoPath(video.url);
        // getMediaController throws if initViews has not yet assigned the controller, so this
        // observer must fire after initViews.
        ExportVideoFragment.getMediaController(this.fragment).setAnchorView(((ExportVideoBinding) this.fragment.getBinding()).videoView);
        ((ExportVideoBinding) this.fragment.getBinding()).videoView.setMediaController(ExportVideoFragment.getMediaController(this.fragment));
        ((ExportVideoBinding) this.fragment.getBinding()).videoView.setOnPreparedListener(new VideoPreparedListener(this));
        CoroutineDispatcher dispatcher = Dispatchers.getMain();
        // The scope is created on the spot rather than taken from the fragment's lifecycle, so
        // nothing in this class cancels the launched job.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExportUiUpdateJob(this, video, null));
    }
}
