/*
 * Export error listener that finishes the host export activity when onConfirm fires; it holds no
 * other state.
 */
package app.mixer.export;

import app.errorexport.ExportErrorListener;

import com.media.audiocuter.ui.mix.export.AudioMixerExportActivity;

public final class ExportDialogCallback implements ExportErrorListener {
    public final AudioMixerExportActivity host;

    public ExportDialogCallback(AudioMixerExportActivity exportDialogHost) {
        this.host = exportDialogHost;
    }

    /**
     * Finishing the host closes the export screen.
     */
    @Override
    public void onConfirm() {
        this.host.finish();
    }
}
