/*
 * Runnable that refreshes the mixer editor screen: each run updates the controls, then advances
 * the mixer view's playback.
 */
package app.mix.editor;

import app.ui.base.BaseActivity;
import app.ui.binding.MixerEditorState;

import com.media.audiocuter.ui.mix.editor.AudioMixerEditorActivity;

public final class EditorRefreshTask implements Runnable {
    public final AudioMixerEditorActivity activity;

    public EditorRefreshTask(AudioMixerEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AudioMixerEditorActivity audioMixerEditorActivity = this.activity;
        audioMixerEditorActivity.updateControls();
        // The play icon is refreshed only when advancePlayback returns true.
        if (((MixerEditorState) ((BaseActivity<?>) this.activity).getBinding()).mixerView.advancePlayback()) {
            this.activity.updatePlayIcon();
        }
    }
}
