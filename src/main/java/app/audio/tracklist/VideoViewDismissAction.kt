/*
 * Handles a deletion started from VideoItemAction. It closes the VideoDialog in that action's
 * fragment when allowed, then removes the video through VideoListFragment's static adapter
 * accessor and from the view model's recentVideos.
 */
package app.audio.tracklist

import app.dialog.DeleteFileListener
import app.media.model.VideoItem
import app.ui.media.dialog.VideoDialog

class VideoViewDismissAction(
    private val fragment: VideoItemAction,
    private val videoFile: VideoItem
) : DeleteFileListener {
    override fun onFileDeleted() {

        val dialog = fragment.fragment.childFragmentManager.findFragmentByTag(
            VideoDialog::class.java.name
        ) as? VideoDialog

        // Dismissing after state is saved would throw, so the dialog is skipped then. The video is
        // still removed below.
        if (dialog != null && dialog.isAdded && !fragment.fragment.isStateSaved) {
            dialog.dismiss()
        }

        VideoListFragment.getVideoAdapter(fragment.fragment).removeVideo(videoFile)
        fragment.fragment.getViewModel().removeDeletedVideo(videoFile, fragment.fragment.getViewModel().recentVideos)
    }
}
