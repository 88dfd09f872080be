package app.ui.binding;

import androidx.annotation.NonNull;

import com.media.audiocuter.ui.mix.engine.AudioMixerSeekBar;

/**
 * The mix editor's views as its export dialog and refresh task read them: the mixer view.
 * ActivityAudioMixerEditorBinding is this state.
 */
public class MixerEditorState {
  @NonNull
  public final AudioMixerSeekBar mixerView;

  protected MixerEditorState(@NonNull AudioMixerSeekBar mixerView) {
    this.mixerView = mixerView;
  }
}
