package app.export.video;

import androidx.lifecycle.Observer;

import app.audio.cutter.databinding.FragmentExportVideoBinding;
import app.media.model.VideoItem;

import b.h.a.k;

import u.a.a.m;
import u.a.r;
import u.a.z_2;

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
        // The value must be a non-null VideoItem, since a null would throw at video.path.
        VideoItem video = (VideoItem) value;
        ((FragmentExportVideoBinding) this.fragment.getBinding()).videoView.setVideoPath(video.path);
        // The media controller must already exist, which means initViews has run before this
        // observer fires.
        ExportVideoFragment.getMediaController(this.fragment).setAnchorView(((FragmentExportVideoBinding) this.fragment.getBinding()).videoView);
        ((FragmentExportVideoBinding) this.fragment.getBinding()).videoView.setMediaController(ExportVideoFragment.getMediaController(this.fragment));
        ((FragmentExportVideoBinding) this.fragment.getBinding()).videoView.setOnPreparedListener(new VideoPreparedListener(this));
        r dispatcher = z_2.a;
        k.y(k.a(m.b_4), null, null, new ExportUiUpdateJob(this, video, null), 3, null);
    }
}
