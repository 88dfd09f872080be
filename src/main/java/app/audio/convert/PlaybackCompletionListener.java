/*
 * When playback reaches the end, sets the play/pause button's selected state to whether the player
 * still reports playing.
 */
package app.audio.convert;

import android.media.MediaPlayer;
import android.widget.ImageView;

import app.ui.binding.FragmentVideoToAudioBinding;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoToAudioFragment fragment;

    public PlaybackCompletionListener(VideoToAudioFragment videoToAudioFragment) {
        this.fragment = videoToAudioFragment;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        FragmentVideoToAudioBinding binding = this.fragment.binding;
        ImageView imageView = binding.btnPlayPause;
        // Reads the player rather than forcing false, so the button follows whatever state the
        // player reports.
        imageView.setSelected(mediaPlayer.isPlaying());
    }
}
