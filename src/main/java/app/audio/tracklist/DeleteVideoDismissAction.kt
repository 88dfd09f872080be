/*
 * Video version of the delete callback. It closes VideoListFragment's DeleteVideoDialog when it is
 * attached and state is unsaved. It then removes the item from the video adapter and, through
 * removeDeletedVideo, from recentVideos.
 */
package app.audio.tracklist

import app.dialog.DeleteFileListener
import app.media.model.VideoItem
import app.ui.media.dialog.DeleteVideoDialog

class DeleteVideoDismissAction(
    private val fragment: VideoListFragment,
    private val videoFile: VideoItem
) : DeleteFileListener {
    override fun onFileDeleted() {
        val dialog =
            fragment.childFragmentManager.findFragmentByTag(DeleteVideoDialog::class.java.name) as? DeleteVideoDialog

        // The dialog is looked up by its class name as the tag. It is closed only while added and
        // before state saving, because a dismiss after that would throw.
        if (dialog != null && dialog.isAdded && !fragment.isStateSaved) {
            dialog.dismiss()
        }
        VideoListFragment.getVideoAdapter(fragment).removeVideo(videoFile)
        fragment.getViewModel().removeDeletedVideo(videoFile, fragment.getViewModel().recentVideos)
    }
}
