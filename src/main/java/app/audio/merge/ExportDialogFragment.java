/*
 * Export-name dialog for a merged track: it proposes a dated default name, keeps it in fileName
 * while the user edits it, and passes the final name to OnFileNameListener on save. initViews
 * builds the name and adds a " (n)" suffix when that .mp3 already exists in the merge folder. The
 * text watcher strips illegal characters as they are typed. onClick checks the name and either
 * shows a prompt or dismisses and calls back.
 */
package app.audio.merge;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.ui.base.BaseBindingDialogFragment;
import app.media.util.StorageDirs;
import app.ui.binding.DialogExportBinding;
import androidx.viewbinding.ViewBinding;

import com.mp3cutter.mixaudio.musiceditor.R;

import app.util.FileNameUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class ExportDialogFragment extends BaseBindingDialogFragment
    implements View.OnClickListener {

  /**
   * Current name without extension; set by initViews, replaced on each clean edit and read on
   * save.
   */
  public String fileName = "";
  /**
   * Optional; when null, save only dismisses the dialog.
   */
  public OnFileNameListener listener;

  @Override
  public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    return DialogExportBinding.inflate(inflater, container, false);
  }

  @Override
  public void initViews() {
    Context context = requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    Intrinsics.checkNotNullParameter(context, "context");
    // Label plus a US-locale month and day, e.g. "<label>_Mar 05"; the fixed locale keeps month
    // names the same on every device.
    String name = context.getString(R.string.merge_audio) + "_" + new SimpleDateFormat("MMM dd", Locale.US).format(new Date());
    File dir = StorageDirs.getAudioMergeDir();
    if (new File(dir, name + ".mp3").exists()) {
      // Example: name.mp3 and name (1).mp3 exist but name (2).mp3 does not, so the loop ends with
      // n = 2 and the name becomes "name (2)".
      int n = 1;

      // Stops at the first free " (n)" suffix, or at 1000
      while (new File(dir, name + " (" + n + ").mp3").exists() && ++n != 1000) {
      }

      StringBuilder sb = new StringBuilder();
      sb.append(name);
      sb.append(" (");
      name = sb.toString();
      name = name + n + ')';
    }
    fileName = name;
    ((DialogExportBinding) getBinding()).edtFileName.setText(fileName);
  }

  @Override
  public void initListeners() {
    ((DialogExportBinding) getBinding()).btnCancel.setOnClickListener(this);
    ((DialogExportBinding) getBinding()).btnSave.setOnClickListener(this);
    ((DialogExportBinding) getBinding()).edtFileName.addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
        String value = s.toString();
        // Setting the cleaned text below fires this callback again, and that second pass on legal
        // text is what stores fileName, hence the early return.
        if (FileNameUtils.containsIllegalChars(value)) {
          Toast.makeText(requireContext(), ExportDialogFragment.this.getString(R.string.illegal_text, FileNameUtils.getIllegalChars(value)), Toast.LENGTH_SHORT).show();
          String removeIllegalChars = FileNameUtils.removeIllegalChars(value);
          ((DialogExportBinding) getBinding()).edtFileName.setText(removeIllegalChars);
          ((DialogExportBinding) getBinding()).edtFileName.setSelection(removeIllegalChars.length());
          return;
        }
        fileName = value;
      }
    });
  }

  @Override
  public void onClick(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    if (Intrinsics.areEqual(view, ((DialogExportBinding) getBinding()).btnCancel)) {
      dismiss();
      return;
    }

    if (Intrinsics.areEqual(view, ((DialogExportBinding) getBinding()).btnSave)) {
      // The name is passed with a limit of 200 and the .mp3 extension; a null or empty result
      // keeps the dialog open and shows a prompt.
      String name = FileNameUtils.limitFileName(fileName, 200, ".mp3");
      if (TextUtils.isEmpty(name)) {
        Toast.makeText(requireContext(), getString(R.string.please_enter_file_name), Toast.LENGTH_SHORT).show();
      } else {
        // Dismisses before notifying, so the listener runs while the dialog is already closing.
        dismiss();
        OnFileNameListener listener = this.listener;
        if (listener != null) {
          listener.onConfirm(name);
        }
      }
    }
  }
}
