/*
 * Resyncs the play/pause button with the player when playback completes, setting the button's
 * selected state to whatever isPlaying() reports at that moment.
 */
package app.ui.speedchange;

import kotlin.jvm.internal.Intrinsics;

import android.media.MediaPlayer;
import android.widget.ImageView;

import app.ui.binding.PlayerBinding;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SaveSpeedChangeFragment this$0;

    public PlaybackCompletionListener(SaveSpeedChangeFragment saveSpeedChangeFragment) {
        this.this$0 = saveSpeedChangeFragment;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        PlayerBinding playerBinding = this.this$0.binding;
        // Throws if the fragment's binding is null, so completion must not arrive after the view
        // is gone.
        Intrinsics.checkNotNull(playerBinding);
        ImageView ivPlayPause = playerBinding.btnPlayPause;
        Intrinsics.checkNotNullExpressionValue(ivPlayPause, "binding.btnPlayPause");
        Intrinsics.checkNotNullExpressionValue(mediaPlayer, "it");
        ivPlayPause.setSelected(mediaPlayer.isPlaying());
    }
}
