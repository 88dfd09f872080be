/*
 * Dialog fragment that inflates the error layout and forwards taps on its button to a callback
 * supplied through newInstance. The callback is held in a plain field rather than in fragment
 * arguments, and releaseResources drops it.
 */
package app.albetia.export;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.albetia.dialog.SimpleCallback;
import app.ui.base.BaseBindingDialogFragment;
import app.ui.binding.ErrorDialogBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class ExportErrorDialog extends BaseBindingDialogFragment {
    /**
     * Null until newInstance sets it, and null again after releaseResources. A dialog made with
     * the plain constructor, as when the framework recreates the fragment, has no callback.
     */
    public SimpleCallback exportErrorListener;

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ErrorDialogBinding errorBinding = ErrorDialogBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(errorBinding, "DialogErrorExportBinding…flater, container, false)");
        return errorBinding;
    }

    @Override
    public void initViews() {
        ((ErrorDialogBinding) getBinding()).exportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The field is read at tap time, so a callback already cleared by releaseResources
                // is skipped instead of being called.
                SimpleCallback exportErrorListener = ExportErrorDialog.this.exportErrorListener;
                if (exportErrorListener != null) {
                    exportErrorListener.onAction();
                }
            }
        });
    }

    @Override
    public void releaseResources() {
        exportErrorListener = null;
    }

    public static final ExportErrorDialog newInstance(SimpleCallback exportErrorListener) {
        // A null callback is rejected here, so every dialog built through this factory starts with
        // a listener.
        Intrinsics.checkNotNullParameter(exportErrorListener, "exportErrorListener");
        ExportErrorDialog dialogFragment = new ExportErrorDialog();
        dialogFragment.exportErrorListener = exportErrorListener;
        return dialogFragment;
    }
}
