package app.result;

import y.q.s;

/**
 * A non-null flag resets the export state and raises loading, which opens ShowDialogObserver's
 * dialog. It then passes null to the flag, and this observer ignores that null.
 */
public final class ExportResetObserver<T> implements s {


    @Override
    public final void a(Object obj) {
        Boolean it = (Boolean)obj;
        if (it != null) {
            owner.getExportViewModel().progress.i(0.0f);

            owner.getExportViewModel().expanded = false;

            owner.getPlaybackViewModel().loadingLiveData.i(true);

            owner.getExportViewModel().selectedFlag.i((Boolean)null);
        }
    }


    public ExportResetObserver(ResultFragment fragment) {
        this.owner = fragment;
    }

    public final ResultFragment owner;
}
