package app.audio.tracklist

import app.dialog.DeleteFileListener
import app.media.model.AudioTrack2
import com.media.audiocuter.ui.mystudio.dialog.MyAudioViewDialog

class MyAudioViewDismissAction(
    private val fragment: AllTrackItemClickHandler,
    private val audioFile: AudioTrack2
) : DeleteFileListener {
    /**
     * Dismisses the dialog only while it shows and the fragment state is unsaved; the item leaves
     * the adapter either way.
     */
    override fun onConfirm() {

        val dialog = fragment.fragment.childFragmentManager.findFragmentByTag(
            MyAudioViewDialog::class.java.name
        ) as MyAudioViewDialog

        if (dialog.isShowing && !fragment.fragment.isStateSaved) {
            dialog.dismissDialog(saveSound = false, editSound = false)
        }
        fragment.fragment.requireAudioAdapter().removeItem(audioFile)
    }
}
