/*
 * Error-dialog action that closes the screen by forwarding a back press to the fragment's host
 * activity.
 */
package app.audio.convert;

import app.albetia.dialog.SimpleCallback;

public final class ExportBackCallback implements SimpleCallback {
    public final VideoToAudioFragment fragment;

    public ExportBackCallback(VideoToAudioFragment videoToAudioFragment) {
        this.fragment = videoToAudioFragment;
    }

    @Override
    public void onAction() {
        this.fragment.requireActivity().onBackPressed();
    }
}
