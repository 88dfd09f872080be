/*
 * Updates the play/pause button's selected state when the MediaPlayer reports that a track has
 * finished.
 */
package app.audio.player;

import android.media.MediaPlayer;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PlayerFragment fragment;

    public PlaybackCompletionListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        ImageView imageView = fragment.binding.btnPlayPause;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.btnPlayPause");
        Intrinsics.checkNotNullExpressionValue(mediaPlayer, "it");
        // The selected state mirrors isPlaying at completion time, so after a normal finish the
        // button ends up deselected.
        imageView.setSelected(mediaPlayer.isPlaying());
    }
}
