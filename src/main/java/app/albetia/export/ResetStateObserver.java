/*
 * On any non-null Boolean, returns the save view model to idle: both channel starts are set to 5,
 * progress to 0 and saving to off. It then marks the export as finished.
 */
package app.albetia.export;

import androidx.lifecycle.Observer;

public final class ResetStateObserver<T> implements Observer<Boolean> {
    public final SaveCutFragment exportFragment;

    public ResetStateObserver(SaveCutFragment exportFragment) {
        this.exportFragment = exportFragment;
    }

    @Override
    public void onChanged(Boolean needRest) {
        if (needRest != null) {
            exportFragment.getSaveCutViewModel().channel1Start = 5;
            exportFragment.getSaveCutViewModel().channel2Start = 5;
            exportFragment.getSaveCutViewModel().progress.setValue(0f);
            exportFragment.getSaveCutViewModel().isSaving = false;
            exportFragment.getViewModel().finished.setValue(true);
            // errorEvent is cleared last, so its observers receive null only after the finished
            // flag is already true.
            exportFragment.getSaveCutViewModel().errorEvent.setValue(null);
        }
    }
}
