/*
 * Reacts to a deleted audio file through an AudioDialogAction: closes the AudioViewDialog on that
 * action's fragment, then removes the track from the fragment's adapter and, through removeDeleted
 * with deletedAudios, from its view model.
 */
package app.audio.tracklist

import app.dialog.DeleteFileListener
import app.media.model.AudioTrack2
import app.ui.media.dialog.AudioViewDialog

class MyAudioViewDismissAction2(
    owner: AudioDialogAction,
    item: AudioTrack2,
) : DeleteFileListener {
    val item: AudioTrack2
    val owner: AudioDialogAction

    init {
        this.owner = owner
        this.item = item
    }

    /**
     * Dismisses the audio dialog under its class-name tag if it is still there.
     */
    override fun onFileDeleted() {
        val myAudioViewDialog =
            this.owner.fragment.childFragmentManager.findFragmentByTag(AudioViewDialog::class.java.name) as? AudioViewDialog
        if (myAudioViewDialog != null && myAudioViewDialog.isAdded) {
            if (!this.owner.fragment.isStateSaved) {
                myAudioViewDialog.dismiss()
            }
        }
        // Runs whether the dialog was absent, dismissed, or left open because state was saved.
        this.owner.fragment.audioAdapter.removeAudio(item)
        this.owner.fragment.getViewModel().removeDeleted(item, this.owner.fragment.getViewModel().deletedAudios)
    }
}
