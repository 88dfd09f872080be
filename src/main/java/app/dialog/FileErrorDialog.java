/*
 * Shows a fixed file-error message from the msg_file_error string resource, using the same binding
 * class as ErrorContentDialog, and closes when OK is tapped. inflateBinding builds the binding,
 * initViews sets the label and initListeners sends OK clicks to onClick; no arguments are read.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseBindingDialogFragment;
import app.ui.binding.FileErrorDialogBinding;

import com.mp3cutter.mixaudio.musiceditor.R;

import kotlin.jvm.internal.Intrinsics;

public final class FileErrorDialog extends BaseBindingDialogFragment implements View.OnClickListener {
    @Override // app.ui.base.BaseBindingDialogFragment
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FileErrorDialogBinding inflate = FileErrorDialogBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "DialogFileErrorBinding.i\u2026flater, container, false)");
        return inflate;
    }

    @Override // app.ui.base.BaseBindingDialogFragment
    public void initViews() {
        TextView textView = ((FileErrorDialogBinding) getBinding()).labelContents;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvContents");
        textView.setText(getString(R.string.msg_file_error));
    }

    @Override // app.ui.base.BaseBindingDialogFragment
    public void initListeners() {
        ((FileErrorDialogBinding) getBinding()).btnOk.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // A null view, or any view other than btnOk, is ignored, so this listener closes the
        // dialog only for OK.
        if (v != null && Intrinsics.areEqual(v, ((FileErrorDialogBinding) getBinding()).btnOk)) {
            dismiss();
        }
    }
}
