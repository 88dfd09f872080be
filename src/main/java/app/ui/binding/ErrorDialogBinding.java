package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.mp3cutter.mixaudio.musiceditor.R;

/**
 * Binding of dialog_error_export: the export error message and its button.
 */
public final class ErrorDialogBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final AppCompatTextView exportButton;

    public ErrorDialogBinding(FrameLayout rootView, AppCompatTextView exportButton) {
        this.rootView = rootView;
        this.exportButton = exportButton;
    }

    public static ErrorDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_error_export, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        AppCompatTextView exportButton = root.findViewById(R.id.export_button);
        if (exportButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.export_button)));
        }
        return new ErrorDialogBinding((FrameLayout) root, exportButton);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
