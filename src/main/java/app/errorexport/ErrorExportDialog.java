package app.errorexport;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.base.BaseBindingDialogFragment;
import app.ui.binding.ErrorDialogBinding;

/**
 * Dialog whose export button reports to an ExportErrorListener.
 */
public final class ErrorExportDialog extends BaseBindingDialogFragment {
    public ExportErrorListener exportErrorListener;

    /**
     * The listener is kept only in a field. A dialog rebuilt through the no-argument constructor
     * starts without one.
     */
    public static final ErrorExportDialog newInstance(ExportErrorListener listener) {
        b0.k.b.g.e(listener, "onExportErrorListener");
        ErrorExportDialog dialog = new ErrorExportDialog();
        dialog.exportErrorListener = listener;
        return dialog;
    }

    @Override
    public y.b0.a inflateBinding(LayoutInflater inflater, ViewGroup container) {
        b0.k.b.g.e(inflater, "inflater");
        ErrorDialogBinding inflate = ErrorDialogBinding.inflate(inflater, container, false);
        b0.k.b.g.d(inflate, "DialogErrorExportBinding…flater, container, false)");
        return inflate;
    }

    @Override
    public void initViews() {
        ((ErrorDialogBinding) getBinding()).exportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ExportErrorListener listener = ErrorExportDialog.this.exportErrorListener;
                // With no listener set, the click does nothing. This handler never dismisses the
                // dialog itself.
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }
}
