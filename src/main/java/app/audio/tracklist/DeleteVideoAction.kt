/*
 * Reacts to a deleted video from AudioListFragment: closes the delete dialog found under its
 * class-name tag, then removes the item from the video adapter and from the view model's
 * favoriteVideos list.
 */
package app.audio.tracklist

import app.dialog.DeleteFileListener
import app.media.model.VideoItem
import app.ui.media.dialog.DeleteVideoDialog

class DeleteVideoAction(
    owner: AudioListFragment,
    item: VideoItem,
) : DeleteFileListener {
    val item: VideoItem
    val owner: AudioListFragment

    init {
        this.owner = owner
        this.item = item
    }

    /**
     * Dismisses the dialog registered under this tag if it is still there.
     */
    override fun onFileDeleted() {
        val delVideoDialog: DeleteVideoDialog? =
            this.owner.childFragmentManager.findFragmentByTag(DeleteVideoDialog::class.java.name) as? DeleteVideoDialog
        if (delVideoDialog != null && delVideoDialog.isAdded) {
            // dismiss() commits a transaction, which throws after state is saved; the removal
            // below still runs.
            if (!owner.isStateSaved) {
                delVideoDialog.dismiss()
            }
        }
        val audioAdapter = AudioListFragment.getVideoAdapter(owner)
        audioAdapter.removeVideo(item)
        owner.getViewModel().removeDeletedVideo(item, owner.getViewModel().favoriteVideos)
    }
}
