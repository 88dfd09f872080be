/*
 * When the media player reaches the end of its track, syncs the play/pause button's selected state
 * with whether the player is still playing, so the button reflects the player's actual state.
 */
package app.result;

import android.media.MediaPlayer;
import android.widget.ImageView;

import app.ui.binding.SaveMergeAudioBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        SaveMergeAudioBinding binding = owner.binding;
        Intrinsics.checkNotNull(binding);
        final ImageView btnPlayPause = binding.btnPlayPause;
        Intrinsics.checkNotNullExpressionValue(btnPlayPause, "binding.btnPlayPause");
        Intrinsics.checkNotNullExpressionValue(mediaPlayer, "it");
        // Selected marks the playing state, matching the toggle in the fragment's click handler.
        btnPlayPause.setSelected(mediaPlayer.isPlaying());
    }


    public PlaybackCompletionListener(ResultFragment fragment) {
        this.owner = fragment;
    }

    public final ResultFragment owner;
}
