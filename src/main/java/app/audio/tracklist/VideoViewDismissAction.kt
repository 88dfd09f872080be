package app.audio.tracklist

import app.dialog.DeleteFileListener
import app.media.model.VideoItem
import com.media.audiocuter.ui.mystudio.dialog.VideoViewDialog

class VideoViewDismissAction(
    private val fragment: VideoItemAction,
    private val videoFile: VideoItem
) : DeleteFileListener {
    /**
     * Dismisses the dialog only while it shows and the fragment state is unsaved; the video leaves
     * the adapter regardless.
     */
    override fun onConfirm() {

        val dialog = fragment.fragment.childFragmentManager.findFragmentByTag(
            VideoViewDialog::class.java.name
        ) as VideoViewDialog

        if (dialog.isShowing && !fragment.fragment.isStateSaved) {
            dialog.dismissDialog(saveSound = false, editSound = false)
        }

        fragment.fragment.getVideoAdapter().removeItem(videoFile)
    }
}
