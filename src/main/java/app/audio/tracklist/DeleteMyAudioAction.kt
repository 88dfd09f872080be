package app.audio.tracklist

import app.dialog.DeleteFileListener
import app.media.model.AudioTrack2
import app.ui.media.dialog.DeleteAudioDialog

class DeleteMyAudioAction(
    owner: AllTrackFragment2,
    item: AudioTrack2,
) : DeleteFileListener {
    val item: AudioTrack2
    val owner: AllTrackFragment2

    init {
        this.owner = owner
        this.item = item
    }

    /**
     * Dismisses the DeleteAudioDialog under that tag if it is still there.
     */
    override fun onFileDeleted() {
        // The delete dialog is looked up under DeleteDialog's class name
        val delAudioDialog: DeleteAudioDialog? =
            this.owner.childFragmentManager.findFragmentByTag(DeleteAudioDialog::class.java.name) as? DeleteAudioDialog
        if (delAudioDialog != null && delAudioDialog.isAdded) {
            // Dismiss is skipped after state save, but the item is removed regardless.
            if (!owner.isStateSaved) {
                delAudioDialog.dismiss()
            }
        }
        owner.audioAdapter.removeAudio(item)
        owner.getViewModel().removeDeleted(item, owner.getViewModel().deletedAudios)
    }
}
