/*
 * Inflates the dialog_file_error layout and binds its OK button and contents label, and refuses to
 * build a binding when either view is missing. inflate looks the two views up in order, and a
 * labelled block lets either failed lookup jump to one shared error path.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.mp3cutter.mixaudio.musiceditor.R;

public final class FileErrorDialogBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final AppCompatTextView btnOk;

    public final AppCompatTextView labelContents;

    public FileErrorDialogBinding(FrameLayout rootView, AppCompatTextView btnOk,
            AppCompatTextView labelContents) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.labelContents = labelContents;
    }

    public static FileErrorDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets parent supply the root's layout
        // parameters; addView then attaches it only on request, and parent must be non-null in
        // that case.
        View root = inflater.inflate(R.layout.dialog_file_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // id is set before each lookup, so after a break it names the missing view; btn_ok is
        // checked first, so if both views are absent the message names btn_ok.
        int id;
        missingId: {
            id = R.id.btn_ok;
            AppCompatTextView btnOk = root.findViewById(id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.tv_contents;
            AppCompatTextView labelContents = root.findViewById(id);
            if (labelContents == null) {
                break missingId;
            }

            return new FileErrorDialogBinding((FrameLayout) root, btnOk, labelContents);
        }
        // getResourceName turns the int id into its package:type/entry name for the exception
        // message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
