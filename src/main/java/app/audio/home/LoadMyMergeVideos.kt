package app.audio.home

import app.audio.files.VideoFilesLoader
import app.media.util.ExternalFileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeViewModel.loadMyMergeVideos() {
    if (videoFolders.value == null) {
        mergeVideos.value = arrayListOf()
    } else {
        val cutDir = ExternalFileUtil.getVideoMergeDir().absolutePath
        val folders = videoFolders.value!!
        // Scanning runs on the IO pool; the assignment happens after withContext returns to the
        // caller's context.
        mergeVideos.value = withContext(Dispatchers.IO) {
            VideoFilesLoader(cutDir, folders)
        }
    }
}
