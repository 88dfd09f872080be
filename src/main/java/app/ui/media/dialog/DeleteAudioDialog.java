/*
 * Confirms and performs deletion of one audio track: the track is read from the "arg_audio"
 * argument, and the delete button removes it by MediaStore id through MusicUtils.deleteAudio,
 * shows a success or failure toast, notifies the listener and dismisses, while cancel just
 * dismisses.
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
import app.media.model.AudioTrack2;
import app.dialog.DeleteFileListener;
import app.media.util.MusicUtils;

import com.mp3cutter.mixaudio.musiceditor.R;

public final class DeleteAudioDialog extends BaseBindingDialogFragment implements View.OnClickListener {
    public AudioTrack2 audio;
    /**
     * Assigned directly by the creating code, as AudioViewDialog does below API 30, rather than
     * passed in the arguments; cleared in releaseResources.
     */
    public DeleteFileListener deleteListener;

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        DialogConfirmDelBinding inflate = DialogConfirmDelBinding.inflate(inflater, container, false);
        return inflate;
    }

    @Override
    public void initArguments(Bundle bundle) {
        Bundle arguments = getArguments();
        this.audio = arguments != null ? (AudioTrack2) arguments.getParcelable("arg_audio") : null;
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
        // Null views are ignored; clicks are told apart by identity against the binding's buttons.
        if (view != null) {
            if (view == ((DialogConfirmDelBinding) getBinding()).btnCancel) {
                dismiss();
            } else if (view == ((DialogConfirmDelBinding) getBinding()).btnDelete && this.audio != null) {
                MusicUtils musicUtils = MusicUtils.INSTANCE;
                Context context = requireContext();
                AudioTrack2 audioItem = this.audio;
                if (musicUtils.deleteAudio(context, audioItem.id)) {
                    Toast.makeText(requireContext(), getString(R.string.msg_deleted_file), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(requireContext(), getString(R.string.msg_cannot_delete_file), Toast.LENGTH_SHORT).show();
                }
                // The listener is called after both success and failure, so a caller cannot tell
                // from this call whether the file was removed.
                DeleteFileListener deleteFileListener = this.deleteListener;
                if (deleteFileListener != null) {
                    deleteFileListener.onFileDeleted();
                }
                dismiss();
            }
        }
    }
}
