package app.audio.tracklist

import app.dialog.DeleteFileListener
import app.media.model.AudioTrack2
import app.ui.media.dialog.DeleteAudioDialog
import com.media.audiocuter.ui.mystudio.dialog.DeleteMyAudioDialog

class FolderDeleteAudioDismissAction(
    private val fragment: FolderTrackFragment,
    private val audioFile: AudioTrack2
) : DeleteFileListener {
    /**
     * Dismisses the dialog only while it shows and the fragment state is unsaved; the item leaves
     * the adapter either way.
     */
    override fun onConfirm() {
        val dialog =
            fragment.childFragmentManager.findFragmentByTag(DeleteAudioDialog::class.java.name) as DeleteMyAudioDialog

        if (dialog.isShowing && !fragment.isStateSaved) {
            dialog.dismissDialog(saveSound = false, editSound = false)
        }
        fragment.getAudioAdapter().removeItem(audioFile)
    }
}
