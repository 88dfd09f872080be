/*
 * Shows a dialog whose text comes from the "arg_contents" string argument, and closes it when its
 * OK button is tapped. inflateBinding builds the view binding and initArguments copies the
 * argument into contents. initViews then puts contents on the label, and initListeners sends OK
 * clicks to onClick.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseBindingDialogFragment;
import app.ui.binding.FileErrorDialogBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorContentDialog extends BaseBindingDialogFragment implements View.OnClickListener {
    /**
     * Starts empty, so if the label is filled before initArguments runs, it shows no text.
     */
    public String contents = "";

    @Override // app.ui.base.BaseBindingDialogFragment
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FileErrorDialogBinding inflate = FileErrorDialogBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "DialogFileErrorBinding.i\u2026flater, container, false)");
        return inflate;
    }

    @Override // app.ui.base.BaseBindingDialogFragment
    public void initArguments(Bundle arguments) {
        Bundle bundle = getArguments();
        // Reads getArguments() rather than the passed bundle. With no arguments or no
        // "arg_contents" entry, String.valueOf turns the null into the text "null".
        this.contents = String.valueOf(bundle != null ? bundle.getString("arg_contents") : null);
    }

    @Override // app.ui.base.BaseBindingDialogFragment
    public void initViews() {
        TextView textView = ((FileErrorDialogBinding) getBinding()).labelContents;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvContents");
        textView.setText(this.contents);
    }

    @Override // app.ui.base.BaseBindingDialogFragment
    public void initListeners() {
        ((FileErrorDialogBinding) getBinding()).btnOk.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (v != null && Intrinsics.areEqual(v, ((FileErrorDialogBinding) getBinding()).btnOk)) {
            dismiss();
        }
    }
}
