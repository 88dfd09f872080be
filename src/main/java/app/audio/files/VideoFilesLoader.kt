package app.audio.files

import app.media.model.VideoFolder
import app.media.model.VideoItem

/**
 * Loader for videos (from folders)
 * @param path - path to folder
 * @param videos - source (folders with video files)
 * */
class VideoFilesLoader(val path: String,val videos: ArrayList<VideoFolder>) {
    fun load(): ArrayList<VideoItem> {
        val filtered = ArrayList<VideoItem>()
        // Keeps the text after the first "/", e.g. "/storage/Movies" gives "storage/Movies", the
        // form VideoFolderScanner keeps as each folder's path.
        val videoFolder = path.substring(path.indexOf("/") + 1)
        for (vf in videos) {
            if (videoFolder == vf.path) {
                filtered.addAll(vf.videos)
                // Later folders with the same name are ignored.
                break
            }
        }
        return filtered
    }
}
