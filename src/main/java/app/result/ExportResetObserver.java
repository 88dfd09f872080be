/*
 * Whenever the selected flag holds a non-null value, resets export progress to zero, collapses the
 * panel, raises loading, then clears the flag.
 */
package app.result;

import androidx.lifecycle.Observer;

public final class ExportResetObserver<T> implements Observer<Object> {


    @Override
    public final void onChanged(Object obj) {
        Boolean it = (Boolean)obj;
        if (it != null) {
            owner.getExportViewModel().progress.setValue(0.0f);

            owner.getExportViewModel().expanded = false;

            owner.getPlaybackViewModel().loadingLiveData.setValue(true);

            // Clearing to null notifies this observer again while it is active, and the null check
            // turns that call into a no-op.
            owner.getExportViewModel().selectedFlag.setValue((Boolean)null);
        }
    }


    public ExportResetObserver(ResultFragment fragment) {
        this.owner = fragment;
    }

    public final ResultFragment owner;
}
