/*
 * Shows a dialog whose export button forwards clicks to an ExportErrorListener. newInstance stores
 * the listener in a field of a new dialog. The click handler reads that field at click time and
 * does nothing while it is null, as it is for an instance made with the no-argument constructor,
 * which is how Android recreates fragments.
 */
package app.errorexport;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.base.BaseBindingDialogFragment;
import app.ui.binding.ErrorDialogBinding;

public final class ErrorExportDialog extends BaseBindingDialogFragment {
    public ExportErrorListener exportErrorListener;

    public static final ErrorExportDialog newInstance(ExportErrorListener listener) {
        // A null listener throws NullPointerException here, so newInstance never returns a dialog
        // without one.
        Intrinsics.checkNotNullParameter(listener, "onExportErrorListener");
        ErrorExportDialog dialog = new ErrorExportDialog();
        dialog.exportErrorListener = listener;
        return dialog;
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ErrorDialogBinding inflate = ErrorDialogBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "DialogErrorExportBinding…flater, container, false)");
        return inflate;
    }

    @Override
    public void initViews() {
        ((ErrorDialogBinding) getBinding()).exportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ExportErrorListener listener = ErrorExportDialog.this.exportErrorListener;
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }
}
