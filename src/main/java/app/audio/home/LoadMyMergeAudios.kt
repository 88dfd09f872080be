package app.audio.home

import app.audio.files.AudioFilesLoader
import app.media.util.ExternalFileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeViewModel.loadMyMergeAudios() {
    if (audioFolders.value == null) {
        // With no audio folders, an empty list replaces any earlier merge results instead of
        // keeping them.
        mergeAudios.value = arrayListOf()
    } else {
        val cutDir = ExternalFileUtil.getAudioMergeDir().absolutePath
        val folders = audioFolders.value!!
        mergeAudios.value = withContext(Dispatchers.IO) {
            AudioFilesLoader(cutDir, folders)
        }
    }
}
