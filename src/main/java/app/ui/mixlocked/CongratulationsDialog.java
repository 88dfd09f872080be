/*
 * Dialog that inflates the congratulations layout into a binding holding its root and an OK
 * button, and closes itself when that button is tapped.
 */
package app.ui.mixlocked;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import app.ui.base.BaseBindingDialogFragment;
import app.ui.binding.CardViewBinding;

import com.mp3cutter.mixaudio.musiceditor.R;

import kotlin.jvm.internal.Intrinsics;

public final class CongratulationsDialog extends BaseBindingDialogFragment<CardViewBinding> {

    @Override
    public CardViewBinding inflateBinding(LayoutInflater inflater,
                                          ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_congratulations, container, false);
        CardView btnOk = (CardView) view.findViewById(R.id.btn_ok);
        // If btn_ok is absent, the resource name for that id goes into a NullPointerException, so
        // a layout without that id fails at inflation instead of when listeners are set.
        if (btnOk == null) {
            String resourceName = view.getResources().getResourceName(R.id.btn_ok);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        CardViewBinding inflate = new CardViewBinding((FrameLayout) view, btnOk);
        Intrinsics.checkNotNullExpressionValue(inflate, "DialogCongratulationsBin…flater, container, false)");
        return inflate;
    }

    @Override
    public void initListeners() {
        getBinding().btnOk.setOnClickListener(v -> dismiss());
    }
}
