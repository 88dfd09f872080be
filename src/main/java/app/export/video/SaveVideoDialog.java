/*
 * Dialog where the user names the cut video and chooses whether to re-encode it. It reads the
 * source path from the activity-scoped CutVideoViewModel and proposes a default name that does not
 * clash with a file already in the cut directory. It strips disallowed characters as the user
 * types. On save it passes the length-limited name and the encode choice to the listener; on
 * cancel it only closes.
 */
package app.export.video;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.media.util.StorageDirs;
import app.util.FileNameUtils;
import app.ui.base.BaseBindingDialogFragment;
import app.ui.binding.FormBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;

import androidx.viewbinding.ViewBinding;

public final class SaveVideoDialog extends BaseBindingDialogFragment implements View.OnClickListener {
    /**
     * Uses the activity's store and factory, so the dialog sees the same CutVideoViewModel and
     * video as the screen that opened it.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CutVideoViewModel.class),
            new FragmentViewModelStoreProvider(this), new FragmentFactoryProvider(this));
    /**
     * Matches the encode option when the user makes no choice in the radio group.
     */
    public boolean reEncode = true;
    public String fileName = "";

    /**
     * Optional; when it is null, a save only closes the dialog.
     */
    public SaveRequestListener listener;

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_video_cutter_save, container, false);
        // id always holds the view being looked up, so the exception below names the first
        // required view that is missing.
        int id = R.id.btnCancel;
        AppCompatTextView tvLabel = view.findViewById(R.id.btnCancel);
        if (tvLabel != null) {
            id = R.id.btnSave;
            AppCompatTextView tvHint = view.findViewById(R.id.btnSave);
            if (tvHint != null) {
                id = R.id.edtName;
                AppCompatEditText etInput = view.findViewById(R.id.edtName);
                if (etInput != null) {
                    id = R.id.rb_encode;
                    RadioButton rbFirst = view.findViewById(R.id.rb_encode);
                    if (rbFirst != null) {
                        id = R.id.rb_without_encode;
                        RadioButton rbSecond = view.findViewById(R.id.rb_without_encode);
                        if (rbSecond != null) {
                            id = R.id.rg_encode;
                            RadioGroup rgOptions = view.findViewById(R.id.rg_encode);
                            if (rgOptions != null) {
                                FormBinding formBinding = new FormBinding((LinearLayoutCompat) view, tvLabel,
                                        tvHint, etInput, rbFirst, rbSecond, rgOptions);
                                Intrinsics.checkNotNullExpressionValue(formBinding, "DialogVideoCutterSaveBin\u2026flater, container, false)");
                                return formBinding;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Requires the view model's video to be set already, or getVideo throws.
        String path = ((CutVideoViewModel) viewModel.getValue()).getVideo().url;
        int index = 1;
        String baseName;
        try {
            // Takes the text between the last slash and the last dot; if there is no dot, or the
            // dot comes before the slash, substring throws and the current time in milliseconds
            // becomes the name.
            baseName = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
            // A name longer than 80 characters keeps its first 79.
            if (baseName.length() > 80) {
                baseName = baseName.substring(0, 79);
            }
        } catch (Exception e) {
            baseName = String.valueOf(System.currentTimeMillis());
        }
        String safeName = FileNameUtils.removeIllegalChars(baseName);
        String extension = FileNameUtils.getExtension(path);
        String name = FileNameUtils.defaultName(context, safeName, com.mp3cutter.mixaudio.musiceditor.R.string.cut_video);
        File dir = StorageDirs.getVideoCutDir();
        // Append " (n)" until the name is free
        if (new File(dir, name + extension).exists()) {
            // Tries (1), (2) and so on up to (999); for example, if "name" and "name (1)" exist,
            // it stops at index 2. If all are taken, index reaches 1000 and that suffix is used
            // without checking.
            while (new File(dir, name + " (" + index + ")" + extension).exists() && ++index != 1000) {}
            name = name + " (" + index + ")";
        }
        fileName = name;
        ((FormBinding)getBinding()).etInput.setText(fileName);
    }

    @Override
    public void initListeners() {
        ((FormBinding)getBinding()).tvLabel.setOnClickListener(this);
        ((FormBinding)getBinding()).tvHint.setOnClickListener(this);
        ((FormBinding)getBinding()).rgOptions.setOnCheckedChangeListener((group, checkedId) -> {
            // Only the two known button ids change the flag; any other id leaves it as it was.
            RadioButton rbSecond = ((FormBinding)getBinding()).rbSecond;
            Intrinsics.checkNotNullExpressionValue(rbSecond, "binding.rbWithoutEncode");
            if (checkedId == rbSecond.getId()) {
                reEncode = false;
            } else {
                RadioButton rbFirst = ((FormBinding)getBinding()).rbFirst;
                Intrinsics.checkNotNullExpressionValue(rbFirst, "binding.rbEncode");
                if (checkedId == rbFirst.getId()) {
                    reEncode = true;
                }
            }
        });
        ((FormBinding)getBinding()).etInput.addTextChangedListener(new TextWatcher() {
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
                String text = s.toString();
                // Setting the cleaned text fires this callback again with the new text, and that
                // second pass is what stores fileName.
                if (FileNameUtils.hasIllegalChars(s.toString())) {
                    Toast.makeText(SaveVideoDialog.this
                            .requireContext(), SaveVideoDialog.this.getString(com.mp3cutter.mixaudio.musiceditor.R.string.illegal_text,
                            FileNameUtils.getIllegalChars(s.toString())), Toast.LENGTH_SHORT).show();
                    text = FileNameUtils.removeIllegalChars(s.toString());
                    ((FormBinding)SaveVideoDialog.this
                        .getBinding()).etInput.setText(text);
                    ((FormBinding)SaveVideoDialog.this
                        .getBinding()).etInput.setSelection(text.length());
                    return;
                }
                SaveVideoDialog.this.fileName = s.toString();
            }
        });
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (Intrinsics.areEqual(view, ((FormBinding)getBinding()).tvLabel)) {
            dismiss();
            return;
        }
        if (Intrinsics.areEqual(view, ((FormBinding)getBinding()).tvHint)) {
            // The name is limited with the source's extension taken into account; an empty result
            // keeps the dialog open with a prompt.
            String fn = FileNameUtils.limitFileName(fileName, 300, FileNameUtils.getExtension(((CutVideoViewModel) viewModel.getValue()).getVideo().url));
            if (TextUtils.isEmpty(fn)) {
                Toast.makeText(requireContext(), getString(com.mp3cutter.mixaudio.musiceditor.R.string.please_enter_file_name), Toast.LENGTH_SHORT).show();
                return;
            }
            // Dismisses before notifying the listener, so the listener runs after the dialog is
            // closed.
            dismiss();
            SaveRequestListener listener = this.listener;
            if (listener != null) {
                listener.onSaveRequested(fn, reEncode);
            }
        }
    }
}
