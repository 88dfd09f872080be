/*
 * Watches a Boolean LiveData and, for any non-null value, shows an ExportErrorDialog in the
 * fragment's child fragment manager; the dialog's button runs an ExportErrorExitListener that is
 * bound back to this observer.
 */
package app.albetia.export;

import androidx.lifecycle.Observer;

public final class ExitDialogObserver<T> implements Observer<Boolean> {
    public final SaveCutFragment exportFragment;

    public ExitDialogObserver(SaveCutFragment exportFragment) {
        this.exportFragment = exportFragment;
    }

    @Override
    public void onChanged(Boolean needExit) {
        if (needExit != null)
            ExportErrorDialog.newInstance(new ExportErrorExitListener(this))
                    .show(exportFragment.getChildFragmentManager(), ExportErrorDialog.class.getName());
    }
}
