/*
 * Builds the view binding for a loading dialog from the dialog_loading layout.
 */
package app.ui.convert;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.base.BaseBindingDialogFragment;
import app.binding.DialogLoadingBinding;

import com.mp3cutter.mixaudio.musiceditor.R;

public class LoadingDialog extends BaseBindingDialogFragment<DialogLoadingBinding> {

    /**
     * Only layout_loading is required: if it is missing, a NullPointerException naming that
     * resource is thrown; otherwise it is wrapped with the root FrameLayout.
     */
    @Override
    public DialogLoadingBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_loading, container, false);
        LinearLayoutCompat layoutLoading = (LinearLayoutCompat) view.findViewById(R.id.layout_loading);
        if (layoutLoading == null) {
            String resourceName = view.getResources().getResourceName(R.id.layout_loading);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new DialogLoadingBinding((FrameLayout) view, layoutLoading);
    }
}
