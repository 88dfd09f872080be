/*
 * Confirmation dialog for deleting one video, with the same flow as the audio one: initArguments
 * reads a VideoItem stored under "arg_video", both buttons go to onClick, Cancel dismisses, and
 * Delete checks that the file exists at the url before asking MusicUtils to delete by id. After
 * any delete attempt a toast reports the outcome and the home activity opens. A missing file only
 * gets a toast. No factory is defined here, so whoever creates the dialog must put the video in
 * its arguments under "arg_video".
 */
package app.ui.deletedialog;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.media.model.VideoItem;
import app.media.util.MusicUtils;
import app.ui.base.BaseBindingDialogFragment;
import app.ui.binding.DialogConfirmDelBinding;

import com.media.audiocuter.ui.home.HomeActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;

public final class DeleteVideoDialog extends BaseBindingDialogFragment implements View.OnClickListener {
    /**
     * Null when no arguments or no "arg_video" entry exist, which makes the delete button do
     * nothing.
     */
    public VideoItem video;

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DialogConfirmDelBinding binding = DialogConfirmDelBinding.inflate(inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "DialogConfirmDelBinding.\u2026flater, container, false)");
        return binding;
    }

    @Override
    public void initArguments(Bundle bundle) {
        Bundle arguments = getArguments();
        // Ignores the bundle parameter and reads only from the fragment arguments.
        this.video = arguments != null ? (VideoItem) arguments.getParcelable("arg_video") : null;
    }

    @Override
    public void initListeners() {
        DialogConfirmDelBinding binding = (DialogConfirmDelBinding) getBinding();
        binding.btnCancel.setOnClickListener(this);
        ((DialogConfirmDelBinding) getBinding()).btnDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        DialogConfirmDelBinding binding = (DialogConfirmDelBinding) getBinding();
        // Cancel dismisses without deleting anything.
        if (Intrinsics.areEqual(view, binding.btnCancel)) {
            dismiss();
            return;
        }
        DialogConfirmDelBinding binding2 = (DialogConfirmDelBinding) getBinding();
        if (Intrinsics.areEqual(view, binding2.btnDelete)) {
            VideoItem selected = this.video;
            if (selected != null) {
                VideoItem current = this.video;
                Intrinsics.checkNotNull(current);
                // The path is checked here, but deletion below goes through the video's id.
                if (new File(current.url).exists()) {
                    MusicUtils musicUtils = MusicUtils.INSTANCE;
                    Context requireContext = requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // Success and failure differ only in the toast text; both then fall through to
                    // opening home.
                    if (musicUtils.deleteVideo(requireContext, selected.id)) {
                        Toast.makeText(requireContext(), getString(R.string.msg_deleted_file), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(requireContext(), getString(R.string.msg_cannot_delete_file), Toast.LENGTH_SHORT).show();
                    }
                    Context homeContext = requireContext();
                    Intrinsics.checkNotNullExpressionValue(homeContext, "requireContext()");
                    startActivity(HomeActivity.createIntent(homeContext));
                    return;
                }
                // The file no longer exists, so only a toast is shown and the dialog stays open.
                Toast.makeText(requireContext(), getString(R.string.msg_file_not_exists), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
