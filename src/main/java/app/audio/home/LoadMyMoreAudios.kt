package app.audio.home

import app.audio.files.AudioFilesLoader
import app.media.util.ExternalFileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeViewModel.loadMyMoreAudios() {
    if (audioFolders.value == null) {
        recentAudios.value = arrayListOf()
    } else {
        val cutDir = ExternalFileUtil.getMoreDir().absolutePath
        val folders = audioFolders.value!!
        // Results go into recentAudios, the same list that a null folder set clears to empty.
        recentAudios.value = withContext(Dispatchers.IO) {
            AudioFilesLoader(cutDir, folders)
        }
    }
}
