/*
 * Confirms and performs deletion of one video: the item comes from the "arg_video" argument, and
 * the delete button removes it by id through MusicUtils.deleteVideo, then shows a success or
 * failure toast and notifies the listener. The cancel button dismisses the dialog.
 */
package app.ui.media.dialog;

import androidx.viewbinding.ViewBinding;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.ui.base.BaseBindingDialogFragment;
import app.ui.binding.DialogConfirmDelBinding;
import app.media.model.VideoItem;
import app.dialog.DeleteFileListener;
import app.media.util.MusicUtils;

import com.mp3cutter.mixaudio.musiceditor.R;

public final class DeleteVideoDialog extends BaseBindingDialogFragment implements View.OnClickListener {
    /**
     * Set directly by the creating code, not through the arguments; releaseResources clears it.
     */
    public DeleteFileListener deleteListener;
    /**
     * Null when the arguments lack "arg_video"; the delete button then does nothing.
     */
    public VideoItem video;

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        DialogConfirmDelBinding inflate = DialogConfirmDelBinding.inflate(inflater, container, false);
        return inflate;
    }

    @Override
    public void initArguments(Bundle bundle) {
        Bundle arguments = getArguments();
        this.video = arguments != null ? (VideoItem) arguments.getParcelable("arg_video") : null;
    }

    @Override
    public void initListeners() {
        ((DialogConfirmDelBinding) getBinding()).btnCancel.setOnClickListener(this);
        ((DialogConfirmDelBinding) getBinding()).btnDelete.setOnClickListener(this);
    }

    @Override
    public void releaseResources() {
        this.deleteListener = null;
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            // Buttons are matched by identity against the binding; a null view is ignored.
            if (view == ((DialogConfirmDelBinding) getBinding()).btnDelete) {
                if (this.video != null) {
                    MusicUtils musicUtils = MusicUtils.INSTANCE;
                    Context context = requireContext();
                    VideoItem videoItem = this.video;
                    // deleteVideo reports its outcome as a boolean, which only chooses the toast
                    // text.
                    if (musicUtils.deleteVideo(context, videoItem.id)) {
                        Toast.makeText(requireContext(), getString(R.string.msg_deleted_file), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(requireContext(), getString(R.string.msg_cannot_delete_file), Toast.LENGTH_SHORT).show();
                    }
                    // Notified after both outcomes, so the callback alone does not say whether the
                    // file was removed.
                    DeleteFileListener deleteFileListener = this.deleteListener;
                    if (deleteFileListener != null) {
                        deleteFileListener.onFileDeleted();
                    }
                }
            } else if (view == ((DialogConfirmDelBinding) getBinding()).btnCancel) {
                dismiss();
            }
        }
    }
}
