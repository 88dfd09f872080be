/*
 * Confirmation dialog for deleting one audio track. newInstance puts the track into the arguments
 * under "arg_audio", and initArguments reads it back into the audio field. initListeners routes
 * both buttons to onClick. Cancel dismisses. Delete first checks that a file exists at the track's
 * url, then asks MusicUtils to delete by the track's id, shows a toast for the outcome and opens
 * the home activity. A missing file only gets a toast, and the dialog stays open.
 */
package app.ui.deletedialog;

import androidx.viewbinding.ViewBinding;
import kotlin.Pair;
import androidx.core.os.BundleKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.media.model.AudioTrack2;
import app.media.util.MusicUtils;
import app.ui.base.BaseBindingDialogFragment;
import app.ui.binding.DialogConfirmDelBinding;

import com.media.audiocuter.ui.home.HomeActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;

public final class DeleteAudioDialog extends BaseBindingDialogFragment implements View.OnClickListener {
    /**
     * Null when the dialog has no arguments or none are stored under "arg_audio"; a delete click
     * then does nothing.
     */
    public AudioTrack2 audio;

    public static final DeleteAudioDialog newInstance(AudioTrack2 audio) {
        Intrinsics.checkNotNullParameter(audio, "audio");
        DeleteAudioDialog deleteAudioDialog = new DeleteAudioDialog();
        // The key here must match the one initArguments reads, or the track is lost.
        deleteAudioDialog.setArguments(BundleKt.bundleOf(new Pair<>("arg_audio", audio)));
        return deleteAudioDialog;
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DialogConfirmDelBinding binding = DialogConfirmDelBinding.inflate(inflater, viewGroup, false);
        // The string is only the message used if inflate returned null.
        Intrinsics.checkNotNullExpressionValue(binding, "DialogConfirmDelBinding.\u2026flater, container, false)");
        return binding;
    }

    @Override
    public void initArguments(Bundle bundle) {
        Bundle arguments = getArguments();
        // The bundle parameter is not used; the track is always read from the fragment arguments,
        // not from any saved state.
        this.audio = arguments != null ? (AudioTrack2) arguments.getParcelable("arg_audio") : null;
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
        // Cancel closes the dialog without touching the file.
        if (Intrinsics.areEqual(view, binding.btnCancel)) {
            dismiss();
            return;
        }
        DialogConfirmDelBinding binding2 = (DialogConfirmDelBinding) getBinding();
        if (Intrinsics.areEqual(view, binding2.btnDelete)) {
            AudioTrack2 selected = this.audio;
            if (selected != null) {
                AudioTrack2 current = this.audio;
                Intrinsics.checkNotNull(current);
                // Existence is checked through the file path, but the deletion itself goes through
                // the track's id.
                if (new File(current.url).exists()) {
                    MusicUtils musicUtils = MusicUtils.INSTANCE;
                    Context requireContext = requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    if (musicUtils.deleteAudio(requireContext, selected.id)) {
                        // Whether deletion succeeded or failed, the user is sent to the home
                        // screen afterwards.
                        Toast.makeText(requireContext(), getString(R.string.msg_deleted_file), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(requireContext(), getString(R.string.msg_cannot_delete_file), Toast.LENGTH_SHORT).show();
                    }
                    Context homeContext = requireContext();
                    Intrinsics.checkNotNullExpressionValue(homeContext, "requireContext()");
                    // Home is opened from the dialog's context; nothing here dismisses the dialog
                    // itself first.
                    startActivity(HomeActivity.createIntent(homeContext));
                    return;
                }
                // The file is already gone, so the user sees a toast and the dialog stays open for
                // another choice.
                Toast.makeText(requireContext(), getString(R.string.msg_file_not_exists), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
