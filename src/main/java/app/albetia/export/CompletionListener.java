/*
 * Keeps the play/pause button's selected state in step with playback when a MediaPlayer finishes.
 * It reads the button from the binding of the SaveCutFragment it was built with, and that fragment
 * registers it as its player's completion listener.
 */
package app.albetia.export;

import android.media.MediaPlayer;
import android.widget.ImageView;

import app.ui.binding.ExportBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final SaveCutFragment fragment;

    public CompletionListener(SaveCutFragment saveCutFragment) {
        this.fragment = saveCutFragment;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        ExportBinding exportBinding = this.fragment.binding;
        Intrinsics.checkNotNull(exportBinding);
        ImageView imageView = exportBinding.btnPlayPause;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.btnPlayPause");
        Intrinsics.checkNotNullExpressionValue(mediaPlayer, "it");
        // The button stays selected only while isPlaying() reports true.
        imageView.setSelected(mediaPlayer.isPlaying());
    }
}
