/*
 * Runs after a deletion started from AudioItemClickHandler. It closes the AudioViewDialog in that
 * handler's fragment if allowed. It then removes the track through TrackListFragment's static
 * adapter accessor and removes it from the view model's myCutAudios.
 */
package app.audio.tracklist

import app.dialog.DeleteFileListener
import app.media.model.AudioTrack2
import app.ui.media.dialog.AudioViewDialog

class TrackListAudioViewDismissAction(
    private val fragment: AudioItemClickHandler,
    private val audioFile: AudioTrack2
) : DeleteFileListener {
    override fun onFileDeleted() {

        val dialog = fragment.fragment.childFragmentManager.findFragmentByTag(
            AudioViewDialog::class.java.name
        ) as? AudioViewDialog

        // The dialog is dismissed only while attached and before state is saved, since a later
        // dismiss would throw. The removals below run either way.
        if (dialog != null && dialog.isAdded && !fragment.fragment.isStateSaved) {
            dialog.dismiss()
        }
        TrackListFragment.getAudioAdapter(fragment.fragment).removeAudio(audioFile)
        fragment.fragment.getViewModel().removeDeleted(audioFile, fragment.fragment.getViewModel().myCutAudios)
    }
}
