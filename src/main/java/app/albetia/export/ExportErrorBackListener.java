/*
 * Dialog action that leaves the export screen. In mix mode it posts an AudioSelectedEvent with no
 * audio and finishes the activity; otherwise it performs a normal back press.
 */
package app.albetia.export;

import app.albetia.dialog.SimpleCallback;
import app.events.AudioSelectedEvent;

import org.greenrobot.eventbus.EventBus;

public final class ExportErrorBackListener implements SimpleCallback {
    public final SaveCutFragment exportFragment;

    public ExportErrorBackListener(SaveCutFragment exportFragment) {
        this.exportFragment = exportFragment;
    }

    @Override
    public void onAction() {
        if (exportFragment.getSaveCutViewModel().forMix) {
            EventBus.getDefault().post(new AudioSelectedEvent(null));
            exportFragment.requireActivity().finish();
            // The flag is cleared after finish(), so the shared view model no longer reports mix
            // mode to later callers.
            exportFragment.getSaveCutViewModel().forMix = false;
        } else
            exportFragment.requireActivity().onBackPressed();
    }
}
