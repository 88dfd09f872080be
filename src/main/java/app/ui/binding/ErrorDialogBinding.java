/*
 * Inflates the export error layout and keeps its root and its one button, so callers reach both
 * from one inflate call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.mp3cutter.mixaudio.musiceditor.R;

/** The export error dialog: a message and one button. */
public final class ErrorDialogBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final AppCompatTextView exportButton;

    public ErrorDialogBinding(FrameLayout rootView, AppCompatTextView exportButton) {
        this.rootView = rootView;
        this.exportButton = exportButton;
    }

    public static ErrorDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the new root itself rather than parent, which the
        // FrameLayout cast below needs. addView then attaches it when asked, and parent must be
        // non-null in that case.
        View root = inflater.inflate(R.layout.dialog_error_export, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ErrorDialogBinding((FrameLayout) root, root.findViewById(R.id.btn_export_error));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
