package app.audio.tracklist

import app.dialog.DeleteFileListener
import app.media.model.VideoItem
import com.media.audiocuter.ui.mystudio.dialog.DeleteVideoMyStudioDialog

class DeleteVideoDismissAction(
    private val fragment: VideoListFragment,
    private val videoFile: VideoItem
) : DeleteFileListener {
    /**
     * Dismisses the dialog only while it shows and the fragment state is unsaved; the video leaves
     * the adapter regardless.
     */
    override fun onConfirm() {
        val dialog =
            fragment.childFragmentManager.findFragmentByTag(DeleteVideoMyStudioDialog::class.java.name) as DeleteVideoMyStudioDialog

        if (dialog.isShowing && !fragment.isStateSaved) {
            dialog.dismissDialog(saveSound = false, editSound = false)
        }
        fragment.getVideoAdapter().removeItem(videoFile)
    }
}
