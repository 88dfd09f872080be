package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.mp3cutter.mixaudio.musiceditor.R;

/** The save dialog of merge and mix: the output's name, cancel and save. */
public final class DialogExportBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final AppCompatTextView btnCancel;
    public final AppCompatTextView btnSave;
    public final AppCompatEditText edtFileName;

    public DialogExportBinding(FrameLayout rootView, AppCompatTextView btnCancel, AppCompatTextView btnSave,
            AppCompatEditText edtFileName) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.edtFileName = edtFileName;
    }

    public static DialogExportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_export, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DialogExportBinding((FrameLayout) root, root.findViewById(R.id.btn_cancel), root.findViewById(R.id.btn_save),
                root.findViewById(R.id.edt_file_name));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
