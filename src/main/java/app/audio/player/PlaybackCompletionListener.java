package app.audio.player;

import android.media.MediaPlayer;
import android.widget.ImageView;

import b0.k.b.Intrinsics;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PlayerFragment fragment;

    public PlaybackCompletionListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        ImageView imageView = fragment.binding.btnPlayPause;
        Intrinsics.d(imageView, "binding.btnPlayPause");
        Intrinsics.d(mediaPlayer, "it");
        // The selected state follows isPlaying at completion instead of being forced off.
        imageView.setSelected(mediaPlayer.isPlaying());
    }
}
