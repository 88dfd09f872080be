package app.audio.player;

import app.albetia.export.ExportErrorDialog;

import androidx.lifecycle.Observer;

/**
 * Shows the ExportErrorDialog when a value arrives; closing the dialog leaves the screen.
 */
public final class ExportDoneObserver<T> implements Observer {
    public final PlayerFragment fragment;

    public ExportDoneObserver(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called when the observed value changes.
     *
     * @param exportDone The new value; nothing happens when it is null.
     */
    @Override
    public void onChanged(Object exportDone) {
        Boolean exportStatus = (Boolean) exportDone;
        // Any non-null value, FALSE included, opens a new error dialog. Each such value opens
        // another one.
        if (exportStatus != null) {
            ExportErrorDialog.newInstance(new SaveDialogCloseListener(this))
                    .show(this.fragment.getChildFragmentManager(), ExportErrorDialog.class.getName());
        }
    }
}
