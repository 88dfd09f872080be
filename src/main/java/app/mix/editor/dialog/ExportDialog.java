/*
 * Shows a dialog that picks an output file name for the mix and starts the export. initViews
 * proposes a default name that no file in the audio mixer directory already uses. The text watcher
 * keeps exportName in step with the edit box and strips characters that FileNameUtils flags. Save
 * passes the editor's current audio list and the trimmed name to SecondLibAudioMixerExportActivity
 * through the host's homeLauncher. The dialog must be shown from an AudioMixerEditorActivity,
 * because Save casts the host activity to that type.
 */
package app.mix.editor.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.media.util.StorageDirs;
import app.mix.engine.AudioMixerItem;
import app.ui.base.BaseActivity;
import app.ui.base.BaseBindingDialogFragment;
import app.ui.binding.DialogExportBinding;
import app.ui.binding.MixerEditorState;
import app.util.FileNameUtils;

import com.media.audiocuter.ui.mix.editor.AudioMixerEditorActivity;
import com.media.audiocuter.ui.mix.export.second_lib.SecondLibAudioMixerExportActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ExportDialog extends BaseBindingDialogFragment implements View.OnClickListener {
    /**
     * Current file name without extension. It is set by initViews and by each legal edit, and read
     * when Save is tapped.
     */
    public String exportName = "";

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        DialogExportBinding binding = DialogExportBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "DialogExportBinding.infl\u2026flater, container, false)");
        return binding;
    }

    @Override
    public void initListeners() {
        ((DialogExportBinding) getBinding()).btnCancel.setOnClickListener(this);
        ((DialogExportBinding) getBinding()).btnSave.setOnClickListener(this);
        ((DialogExportBinding) getBinding()).edtFileName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(s, "s");
                // Strip characters that are not allowed in file names
                if (FileNameUtils.hasIllegalChars(s.toString())) {
                    // The toast lists the offending characters through the illegal_text format
                    // string.
                    Toast.makeText(ExportDialog.this.requireContext(), ExportDialog.this.getString(R.string.illegal_text, FileNameUtils.getIllegalChars(s.toString())), Toast.LENGTH_SHORT).show();
                    // The setText below fires this watcher again with the cleaned text. That text
                    // has no illegal characters, so the second call takes the else branch and
                    // stores it in exportName.
                    String cleaned = FileNameUtils.removeIllegalChars(s.toString());
                    ((DialogExportBinding) ExportDialog.this.getBinding()).edtFileName.setText(cleaned);
                    ((DialogExportBinding) ExportDialog.this.getBinding()).edtFileName.setSelection(cleaned.length());
                } else {
                    // Only text without illegal characters reaches exportName, and it is kept as
                    // typed, without an extension.
                    ExportDialog.this.exportName = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Intrinsics.checkNotNullParameter(s, "s");
            }
        });
    }

    @Override
    public void initViews() {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Intrinsics.checkNotNullParameter(context, "context");
        // The base name is the mix_audio string, an underscore, then the month and day in pattern
        // MMM dd. Locale.US keeps the month abbreviation in English on every device.
        String sb = context.getString(R.string.mix_audio) + "_"
                + new SimpleDateFormat("MMM dd", Locale.US).format(new Date());
        File file = StorageDirs.getAudioMixerDir();
        // Append " (n)" so the default name doesn't clash with an existing file
        if (new File(file, sb + ".mp3").exists()) {
            // Example: if base.mp3 and base (1).mp3 both exist, the loop checks (1), moves to 2,
            // finds base (2).mp3 free and stops, giving base (2).
            int i = 1;
            while (new File(file, sb + " (" + i + ").mp3").exists()) {
                i++;
                // The search is capped: once i reaches 1000 the loop stops, and " (1000)" is
                // appended whether or not that file exists.
                if (i == 1000) {
                    break;
                }
            }
            sb = sb + " (" + i + ")";
        }
        this.exportName = sb;
        ((DialogExportBinding) getBinding()).edtFileName.setText(this.exportName);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // View.equals is identity, so only the two buttons react and clicks on other views do
        // nothing.
        if (Intrinsics.areEqual(view, ((DialogExportBinding) getBinding()).btnCancel)) {
            dismiss();
        } else if (Intrinsics.areEqual(view, ((DialogExportBinding) getBinding()).btnSave)) {
            // The name goes through limitFileName with 700 and .mp3. An empty result stops the
            // save with a toast and leaves the dialog open.
            String fileName = FileNameUtils.limitFileName(this.exportName, 700, ".mp3");
            if (TextUtils.isEmpty(fileName)) {
                Toast.makeText(requireContext(), getString(R.string.please_enter_file_name), Toast.LENGTH_SHORT).show();
                return;
            }
            // The cast throws ClassCastException if any other activity hosts this dialog.
            AudioMixerEditorActivity audioMixerEditorActivity = (AudioMixerEditorActivity) requireActivity();
            Intrinsics.checkNotNullParameter(fileName, "audioMixerName");
            // The export gets the audio items that the mixer view's container holds at the moment
            // Save is tapped.
            ArrayList<AudioMixerItem> audios = ((MixerEditorState) ((BaseActivity<?>) audioMixerEditorActivity).getBinding()).mixerView.getMixerContainer().getAudios();
            Intrinsics.checkNotNullParameter(audioMixerEditorActivity, "context");
            Intrinsics.checkNotNullParameter(audios, "items");
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            Intent intent = new Intent(audioMixerEditorActivity, SecondLibAudioMixerExportActivity.class);
            // ArrayList is Serializable, so the items travel as a serialized Intent extra under
            // the key items, next to audio_name.
            intent.putExtra("items", audios);
            intent.putExtra("audio_name", fileName);
            audioMixerEditorActivity.homeLauncher.launch(intent);
            // The dialog is dismissed only after the launch. The empty-name path above returns
            // without dismissing.
            dismiss();
        }
    }
}
