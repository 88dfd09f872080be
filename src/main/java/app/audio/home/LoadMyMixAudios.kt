package app.audio.home

import app.audio.files.AudioFilesLoader
import app.media.util.ExternalFileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeViewModel.loadMyMixAudios() {
    // This null check guards the assertion below; when it is null, mixAudios becomes an empty
    // list.
    if (audioFolders.value == null) {
        mixAudios.value = arrayListOf()
    } else {
        val cutDir = ExternalFileUtil.getAudioMixerDir().absolutePath
        val folders = audioFolders.value!!
        mixAudios.value = withContext(Dispatchers.IO) {
            AudioFilesLoader(cutDir, folders)
        }
    }
}
