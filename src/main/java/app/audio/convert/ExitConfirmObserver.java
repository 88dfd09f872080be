/*
 * Reacts to a non-null Boolean failure signal from the activity view model by showing the export
 * error dialog, whose action backs out of the screen, then resets progress and failure.
 */
package app.audio.convert;

import androidx.lifecycle.Observer;

import app.albetia.export.ExportErrorDialog;

public final class ExitConfirmObserver<T> implements Observer<Boolean> {
    public final VideoToAudioFragment fragment;

    public ExitConfirmObserver(VideoToAudioFragment videoToAudioFragment) {
        this.fragment = videoToAudioFragment;
    }

    @Override
    public final void onChanged(Boolean it) {
        if (it != null) {
            ExportErrorDialog.newInstance(new ExportBackPressHandler(this)).show(this.fragment.getChildFragmentManager(), ExportErrorDialog.class
                    .getName());
            this.fragment.getActivityViewModel().progress.setValue(Float.valueOf(0.0F));
            // Setting failure to null notifies this observer again with null, which the null check
            // ignores, so the dialog shows once per signal.
            this.fragment.getActivityViewModel().failure.setValue(null);
        }
    }
}
