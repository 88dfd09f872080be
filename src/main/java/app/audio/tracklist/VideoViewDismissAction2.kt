/*
 * Same delete handling as for videos in AudioListFragment, but reached through an AudioItemAction:
 * its fragment's VideoDialog is closed when allowed, and the item leaves the video adapter and the
 * view model's favoriteVideos list.
 */
package app.audio.tracklist

import app.dialog.DeleteFileListener
import app.media.model.VideoItem
import app.ui.media.dialog.VideoDialog

class VideoViewDismissAction2(
    owner: AudioItemAction,
    item: VideoItem,
) : DeleteFileListener {
    val item: VideoItem
    val owner: AudioItemAction

    init {
        this.owner = owner
        this.item = item
    }

    override fun onFileDeleted() {
        val videoDialog =
            this.owner.fragment.childFragmentManager.findFragmentByTag(VideoDialog::class.java.name) as? VideoDialog
        if (videoDialog != null && videoDialog.isAdded) {
            // Dismissing after state is saved would throw, so the dialog stays open then.
            if (!this.owner.fragment.isStateSaved) {
                videoDialog.dismiss()
            }
        }
        val audioAdapter = AudioListFragment.getVideoAdapter(owner.fragment)
        audioAdapter.removeVideo(item)
        owner.fragment.getViewModel().removeDeletedVideo(item, owner.fragment.getViewModel().favoriteVideos)
    }
}
