/*
 * Inflates the export dialog layout and finds its file name field and two buttons, so callers get
 * ready fields from one inflate call. inflate builds the tree and hands its root to the private
 * constructor, which looks up each view by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mp3cutter.mixaudio.musiceditor.R;

/**
 * Binding for R.layout.dialog_export: the file name field with its cancel and save buttons.
 */
public final class DialogExportBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View btnCancel;

  @NonNull
  public final View btnSave;

  @NonNull
  public final EditText edtFileName;

  private DialogExportBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // findViewById returns null for an id the layout lacks, so dialog_export must define all three
    // ids.
    this.btnCancel = rootView.findViewById(R.id.btn_cancel);
    this.btnSave = rootView.findViewById(R.id.btn_save);
    this.edtFileName = rootView.findViewById(R.id.edt_file_name);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root rather than parent, while parent still
    // supplies layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new DialogExportBinding(root);
  }
}
