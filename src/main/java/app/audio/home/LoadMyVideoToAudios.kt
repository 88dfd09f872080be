package app.audio.home

import app.audio.files.AudioFilesLoader
import app.media.util.ExternalFileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeViewModel.loadMyVideoToAudios() {
    if (audioFolders.value == null) {
        videoToAudios.value = arrayListOf()
    } else {
        // The path is resolved on the caller's thread; only the loading itself moves to IO.
        val dir = ExternalFileUtil.getVideoToAudioDir().absolutePath
        val folders = audioFolders.value!!
        videoToAudios.value = withContext(Dispatchers.IO) {
            AudioFilesLoader(dir, folders)
        }
    }
}
