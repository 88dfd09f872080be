/*
 * Shows the dialog_voice_warning layout as a dismissible warning. inflateBinding binds the
 * layout's views by hand into a SplitPanelBinding, and initListeners closes the dialog when
 * layoutLeft is clicked.
 */
package app.errorexport;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.mp3cutter.mixaudio.musiceditor.R;

import app.ui.base.BaseBindingDialogFragment;
import app.ui.binding.SplitPanelBinding;

public final class VoiceWarningDialog extends BaseBindingDialogFragment {
    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.dialog_voice_warning, container, false);
        // The layout's root must be a LinearLayoutCompat; any other root throws ClassCastException
        // here.
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate;
        // i always holds the id currently being looked up, so the exception below names the view
        // that was missing. Example: if cv_contents exists but tv_header_text does not, i is
        // R.id.tv_header_text when the throw runs.
        int i = R.id.cv_contents;
        CardView cardView = (CardView) inflate.findViewById(R.id.cv_contents);
        if (cardView != null) {
            i = R.id.tv_header_text;
            AppCompatTextView appCompatTextView = (AppCompatTextView) inflate.findViewById(R.id.tv_header_text);
            if (appCompatTextView != null) {
                SplitPanelBinding splitPanelBinding = new SplitPanelBinding((LinearLayoutCompat) inflate, linearLayoutCompat, cardView, appCompatTextView);
                Intrinsics.checkNotNullExpressionValue(splitPanelBinding, "DialogVoiceWarningBindin…flater, container, false)");
                return splitPanelBinding;
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        // Reached only when one of the two lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initListeners() {
        ((SplitPanelBinding) getBinding()).layoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VoiceWarningDialog.this.dismiss();
            }
        });
    }
}
