/*
 * Dialog explaining why a permission is needed, with allow and refuse buttons. `inflateBinding`
 * requires `btnAllow` and `btnRefuse` inside the inflated layout and wraps them with the root in a
 * `FramePairBinding`. It throws naming the first missing ID. `initListeners` gives the binding's
 * `rightFrame` the refuse behaviour (dismiss) and its `leftFrame` the allow behaviour (open app
 * settings, then dismiss). No views need setup beyond these listeners.
 */
package app.ui.permission;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseBindingDialogFragment;
import app.ui.binding.FramePairBinding;
import com.mp3cutter.mixaudio.musiceditor.R;

public final class PermissionExplainDialog extends BaseBindingDialogFragment {
    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.dialog_permission_explain, viewGroup, false);
        // `i` tracks the ID being looked up so the exception reports the first missing view.
        int i = R.id.btnAllow;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.btnAllow);
        if (frameLayout != null) {
            i = R.id.btnRefuse;
            FrameLayout frameLayout2 = (FrameLayout) view.findViewById(R.id.btnRefuse);
            if (frameLayout2 != null) {
                FramePairBinding framePairBinding = new FramePairBinding((LinearLayoutCompat) view, frameLayout, frameLayout2);
                return framePairBinding;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void initListeners() {
        ((FramePairBinding) getBinding()).rightFrame.setOnClickListener(new PermissionClickListener(0, this));
        ((FramePairBinding) getBinding()).leftFrame.setOnClickListener(new PermissionClickListener(1, this));
    }
}
