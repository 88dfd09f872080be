package app.ui.speedchange;

import android.media.MediaPlayer;
import android.widget.ImageView;

import app.ui.binding.PlayerBinding;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SaveSpeedChangeFragment this$0;

    public PlaybackCompletionListener(SaveSpeedChangeFragment saveSpeedChangeFragment) {
        this.this$0 = saveSpeedChangeFragment;
    }

    /**
     * The button's selected state follows isPlaying at the moment of completion, instead of being
     * forced off.
     */
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        PlayerBinding playerBinding = this.this$0.binding;
        // binding must still be set when playback completes.
        b0.k.b.g.c(playerBinding);
        ImageView ivPlayPause = playerBinding.btnPlayPause;
        b0.k.b.g.d(ivPlayPause, "binding.btnPlayPause");
        b0.k.b.g.d(mediaPlayer, "it");
        ivPlayPause.setSelected(mediaPlayer.isPlaying());
    }
}
