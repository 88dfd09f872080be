/*
 * Error-dialog listener that finishes the activity held by the given dialog host when the user
 * confirms; it keeps no other state.
 */
package app.mix.export.secondlib;

import com.media.audiocuter.ui.mix.export.second_lib.SecondLibAudioMixerExportActivity;

import app.errorexport.ExportErrorListener;

public final class ActivityFinisher implements ExportErrorListener {

    public ActivityFinisher(SecondLibAudioMixerExportActivity.ExportDialogHost secondLibAudioMixerExportActivityWeakHost) {
        this.host = secondLibAudioMixerExportActivityWeakHost;
    }

    @Override // app.errorexport.ExportErrorListener
    public void onConfirm() {
        // Reaches the activity through the host's this$0 reference when confirm is pressed, not
        // when the listener is built.
        host.this$0.finish();
    }

    public final SecondLibAudioMixerExportActivity.ExportDialogHost host;
}
