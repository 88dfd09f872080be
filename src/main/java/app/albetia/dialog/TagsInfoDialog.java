/*
 * Shows the dialog_tags_info layout as a dialog that closes when its btnGotIt button or its
 * rootLayout is tapped.
 */
package app.albetia.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.base.BaseBindingDialogFragment;
import app.ui.binding.TitleBarBinding;
import androidx.viewbinding.ViewBinding;

import com.mp3cutter.mixaudio.musiceditor.R;
import kotlin.jvm.internal.Intrinsics;

public final class TagsInfoDialog extends BaseBindingDialogFragment implements View.OnClickListener {

    /**
     * Only btnGotIt is required; if it is absent, the exception message carries that ID's full
     * resource name.
     */
    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.dialog_tags_info, container, false);
        int id2 = R.id.btnGotIt;
        AppCompatTextView appCompatTextView = (AppCompatTextView) inflate.findViewById(id2);
        if (appCompatTextView != null) {
            // The inflated root must be a LinearLayoutCompat, or the cast throws
            // ClassCastException; it is passed to the TitleBarBinding constructor twice, filling
            // two of its three slots.
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate;
            TitleBarBinding titleBarBinding = new TitleBarBinding(linearLayoutCompat, appCompatTextView, linearLayoutCompat);
            Intrinsics.checkNotNullExpressionValue(titleBarBinding, "DialogTagsInfoBinding.in…flater, container, false)");
            return titleBarBinding;
        }
        String resourceName = inflate.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Both the button and rootLayout send their clicks to this dialog's onClick.
     */
    @Override
    public void initListeners() {
        ((TitleBarBinding) getBinding()).rootLayout.setOnClickListener(this);
        ((TitleBarBinding) getBinding()).btnGotIt.setOnClickListener(this);
    }

    /**
     * A null view, or any view other than the two registered ones, is ignored; either registered
     * view dismisses the dialog.
     */
    @Override
    public void onClick(View view) {
        if (view != null && (Intrinsics.areEqual(view, ((TitleBarBinding) getBinding()).btnGotIt) || Intrinsics.areEqual(view, ((TitleBarBinding) getBinding()).rootLayout))) {
            dismiss();
        }
    }
}
