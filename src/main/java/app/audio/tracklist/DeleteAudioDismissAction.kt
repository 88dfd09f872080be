/*
 * Closes AllTrackFragment's DeleteAudioDialog after a deletion, when state is not yet saved. It
 * then drops the track from the adapter, reached through the static accessor, and from the view
 * model's recentAudios.
 */
package app.audio.tracklist

import app.dialog.DeleteFileListener
import app.media.model.AudioTrack2
import app.ui.media.dialog.DeleteAudioDialog

class DeleteAudioDismissAction(
    private val fragment: AllTrackFragment,
    private val audioFile: AudioTrack2
) : DeleteFileListener {
    override fun onFileDeleted() {
        val dialog =
            fragment.childFragmentManager.findFragmentByTag(DeleteAudioDialog::class.java.name) as? DeleteAudioDialog

        // This guard only affects the dismiss call. The two removals below run whether or not the
        // dialog was found or closed.
        if (dialog != null && dialog.isAdded && !fragment.isStateSaved) {
            dialog.dismiss()
        }
        AllTrackFragment.getAudioAdapter(fragment).removeAudio(audioFile)
        fragment.getViewModel().removeDeleted(audioFile, fragment.getViewModel().recentAudios)
    }
}
