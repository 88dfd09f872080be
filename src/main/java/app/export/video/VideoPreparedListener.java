package app.export.video;

import app.audio.cutter.databinding.FragmentExportVideoBinding;
import android.media.MediaPlayer;


public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final VideoReadyObserver observer;

    public VideoPreparedListener(VideoReadyObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        if (mp != null) {
            // Re-anchors the media controller to the video view each time the video size changes.
            // A null player is ignored.
            mp.setOnVideoSizeChangedListener((mp1, width, height) -> ExportVideoFragment.getMediaController(observer.fragment)
                    .setAnchorView(((FragmentExportVideoBinding) observer.fragment.getBinding()).videoView));
        }
    }
}
