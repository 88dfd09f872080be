package app.audio.home

import app.audio.files.VideoFilesLoader
import app.media.util.ExternalFileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeViewModel.loadMyCutVideos() {
    if (videoFolders.value == null) {
        recentVideos.value = arrayListOf()
    } else {
        val cutDir = ExternalFileUtil.getVideoCutterDir().absolutePath
        // Captured before switching to IO, so the loader works on one snapshot of the video
        // folders.
        val folders = videoFolders.value!!
        recentVideos.value = withContext(Dispatchers.IO) {
            VideoFilesLoader(cutDir, folders)
        }
    }
}
