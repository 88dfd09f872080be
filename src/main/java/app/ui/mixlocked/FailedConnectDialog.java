/*
 * Dialog for a failed internet connection. inflateBinding looks up four text views, an OK view and
 * its label in dialog_failed_connect_internet, and wraps them with the root in a TextPanelBinding;
 * a missing view aborts with the resource name of its id. initViews then makes the OK view dismiss
 * the dialog.
 */
package app.ui.mixlocked;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.base.BaseBindingDialogFragment;
import app.ui.binding.TextPanelBinding;

import com.mp3cutter.mixaudio.musiceditor.R;

import kotlin.jvm.internal.Intrinsics;

public final class FailedConnectDialog extends BaseBindingDialogFragment<TextPanelBinding> {
    @Override
    public TextPanelBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.dialog_failed_connect_internet, viewGroup, false);
        // id of the view that is checked last, reported if it is missing
        int missingId = R.id.appCompatTextView;
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.appCompatTextView);
        if (appCompatTextView != null) {
            // missingId is moved on before each lookup, so when one returns null it already holds
            // that view's id. Example: if appCompatTextView3 is absent, the chain stops at its
            // check with missingId equal to R.id.appCompatTextView3, and that resource name
            // appears in the thrown message.
            missingId = R.id.appCompatTextView2;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(R.id.appCompatTextView2);
            if (appCompatTextView2 != null) {
                missingId = R.id.appCompatTextView3;
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(R.id.appCompatTextView3);
                if (appCompatTextView3 != null) {
                    missingId = R.id.appCompatTextView4;
                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) view.findViewById(R.id.appCompatTextView4);
                    if (appCompatTextView4 != null) {
                        missingId = R.id.btn_ok;
                        View btnOk = view.findViewById(R.id.btn_ok);
                        if (btnOk != null) {
                            // The root is cast to FrameLayout and passed twice, once as the
                            // binding root and once as a named field of the binding.
                            FrameLayout rootLayout = (FrameLayout) view;
                            missingId = R.id.tv_ok;
                            AppCompatTextView tvOk = (AppCompatTextView) view.findViewById(R.id.tv_ok);
                            if (tvOk != null) {
                                TextPanelBinding inflate = new TextPanelBinding(rootLayout, appCompatTextView,
                                        appCompatTextView2, appCompatTextView3, appCompatTextView4, btnOk,
                                        rootLayout, tvOk);
                                Intrinsics.checkNotNullExpressionValue(inflate, "DialogFailedConnectInter…flater, container, false)");
                                return inflate;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; no binding is returned in that case.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        // btn_ok is kept as a plain View, which is all the click listener needs.
        getBinding().btnOk.setOnClickListener(v -> dismiss());
    }
}
