package app.mix.editor;

import com.media.audiocuter.ui.mix.editor.AudioMixerEditorActivity;
import com.mp3cutter.mixaudio.musiceditor.databinding.ActivityAudioMixerEditorBinding;

/**
 * Refreshes the editor controls every run, moves the playhead on, and refreshes the play icon when
 * playback reaches the end.
 */
public final class EditorRefreshTask implements Runnable {
    public final AudioMixerEditorActivity activity;

    public EditorRefreshTask(AudioMixerEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AudioMixerEditorActivity audioMixerEditorActivity = this.activity;
        audioMixerEditorActivity.updateControls();
        if (((ActivityAudioMixerEditorBinding) this.activity.getBinding()).audioMixerSeekBar.advancePlayback()) {
            this.activity.updatePlayIcon();
        }
    }
}
