/*
 * Dialog for naming and saving merged videos. initViews suggests a name built from a string
 * resource and the current date, picks an extension from the input videos and adds an index when
 * that file already exists. A text watcher keeps fileName in step with the field and strips
 * illegal characters. The save button stores the name on the activity's view model, swaps
 * SavedVideoFragment into the content layout and launches SaveSwapVideosAction on the main
 * dispatcher before dismissing.
 */
package app.merge.video;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.media.model.VideoItem;
import app.media.util.StorageDirs;
import app.ui.base.BaseBindingDialogFragment;
import app.ui.binding.EditTextRowBinding;
import app.util.FileNameUtils;

import com.media.audiocuter.ui.merge_video.SwapVideosActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

public final class MergeSaveDialog extends BaseBindingDialogFragment<EditTextRowBinding> implements View.OnClickListener  {
    /**
     * Shared by the text watcher and onClick; an empty value blocks saving.
     */
    public String fileName = "";

    @Override
    public EditTextRowBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_video_merge_save, container, false);
        // Holds the id of the view being looked up, reported when it is missing
        int missingId = R.id.btnCancel;
        AppCompatTextView btnCancel = (AppCompatTextView) view.findViewById(R.id.btnCancel);
        if (btnCancel != null) {
            // missingId moves ahead of each lookup so the exception below names the missing view.
            missingId = R.id.btnSave;
            AppCompatTextView btnSave = (AppCompatTextView) view.findViewById(R.id.btnSave);
            if (btnSave != null) {
                missingId = R.id.edtName;
                AppCompatEditText edtName = (AppCompatEditText) view.findViewById(R.id.edtName);
                if (edtName != null) {
                    EditTextRowBinding inflate = new EditTextRowBinding((LinearLayoutCompat) view, btnCancel, btnSave, edtName);
                    Intrinsics.checkNotNullExpressionValue(inflate, "DialogVideoMergeSaveBind…flater, container, false)");
                    return inflate;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Intrinsics.checkNotNullParameter(context, "context");
        // Locale.US keeps the month abbreviation the same whatever the device language is.
        String name = context.getString(R.string.merge_video) + '_' + new SimpleDateFormat("MMM dd", Locale.US).format(new Date());
        File dir = StorageDirs.getVideoMergeDir();
        // The save keeps the inputs' extension when they all share one, and writes .mp4 otherwise.
        ArrayList<VideoItem> videos = ((SwapVideosActivity) requireActivity()).getViewModel().videos;
        // Needs at least one video, because get(0) throws on an empty list.
        String extension = FileNameUtils.getExtension(videos.get(0).url);
        // For example, inputs a.mp4 and b.mp4 keep the first file's extension, while a.mp4 and
        // b.mkv switch to .mp4.
        for (VideoItem video : videos) {
            if (!extension.equals(FileNameUtils.getExtension(video.url))) {
                extension = ".mp4";
                break;
            }
        }
        if (new File(dir, name + extension).exists()) {
            // Appends " (n)" with the first free index, stopping at 1000
            int index = 1;
            while (true) {
                // For example, if "X.mp4" and "X (1).mp4" exist but "X (2).mp4" does not, the loop
                // stops at index 2 and the name becomes "X (2)".
                if (new File(dir, name + " (" + index + ')' + extension).exists()) {
                    if (++index != 1000) continue;
                    break;
                }
                break;
            }
            name = name + " (" + index + ')';
        }
        // fileName is set directly as well as through setText, so it holds the suggestion whether
        // or not the watcher has been attached yet.
        this.fileName = name;
        getBinding().etValue.setText(this.fileName);
    }

    @Override
    public void initListeners() {
        getBinding().tvLabel.setOnClickListener(this);
        getBinding().tvUnit.setOnClickListener(this);
        getBinding().etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Intrinsics.checkNotNullParameter(charSequence, "s");
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                Intrinsics.checkNotNullParameter(s, "s");
                // Returns early, so a name with illegal characters is never stored; the cleaned
                // text set below fires this callback again and stores that instead.
                if (FileNameUtils.hasIllegalChars(s.toString())) {
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(
                            MergeSaveDialog.this.requireContext(),
                            MergeSaveDialog.this.getString(
                                    R.string.illegal_text,
                                    FileNameUtils.findIllegalChars(s.toString())
                            ),
                            0
                    ).show();
                    String newString = FileNameUtils.removeIllegalChars(s.toString());
                    MergeSaveDialog.this.getBinding().etValue.setText(newString);
                    // Moves the cursor to the end, since setText would otherwise reset it.
                    MergeSaveDialog.this.getBinding().etValue.setSelection(newString.length());
                    return;
                }
                MergeSaveDialog dialog = MergeSaveDialog.this;
                String newName = s.toString();
                Objects.requireNonNull(dialog);
                Intrinsics.checkNotNullParameter(newName, "<set-?>");
                dialog.fileName = newName;
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Guards against a null view before comparing it with the buttons.
        if (view == null) {
            return;
        }
        // tvLabel closes the dialog without saving, and tvUnit runs the save.
        if (Intrinsics.areEqual(view, getBinding().tvLabel)) {
            dismiss();
        } else if (Intrinsics.areEqual(view, getBinding().tvUnit)) {
            if (TextUtils.isEmpty(this.fileName)) {
                Toast.makeText(requireContext(), getString(R.string.please_enter_file_name), Toast.LENGTH_SHORT).show();
                return;
            }
            final SwapVideosActivity requireActivity = (SwapVideosActivity) requireActivity();
            String nameVideo = this.fileName;
            Intrinsics.checkNotNullParameter(nameVideo, "nameVideo");
            // Stored on the view model before the fragment swap and before the save coroutine is
            // launched.
            requireActivity.getViewModel().outputName = nameVideo;
            FragmentManager supportFragmentManager = requireActivity.getSupportFragmentManager();
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            // The back stack entry lets Back return to the screen that held the content layout
            // before.
            beginTransaction.addToBackStack((String) null);
            ViewGroup rootView = requireActivity.getBinding().contentLayout;
            Intrinsics.checkNotNullExpressionValue(rootView, "binding.rootView");
            beginTransaction.replace(rootView.getId(), new SavedVideoFragment(), SavedVideoFragment.class.getName());
            beginTransaction.commit();

            // The static pending video is cleared before the save begins.
            MergeSelectFragment.pendingVideo = null;
            // A new main-dispatcher scope not tied to this dialog is used, so dismissing the
            // dialog right after does not cancel the save.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SaveSwapVideosAction(requireActivity).save(continuation));
            dismiss();
        }

    }
}
