package app.audio.home

import app.audio.files.AudioFilesLoader
import app.media.model.AudioTrack2
import app.media.util.ExternalFileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadMyCutAudiosCoroutine(private val viewModel: HomeViewModel) {

    suspend operator fun invoke() {
        // Depends on audioFolders having been loaded first. Without them, myCutAudios becomes an
        // empty list rather than staying null.
        val folders = viewModel.audioFolders.value

        if (folders == null) {
            viewModel.myCutAudios.value = ArrayList<AudioTrack2>()
        } else {
            // Absolute path of the cutter output dir, passed to the loader with the known folders.
            val path = ExternalFileUtil.getAudioCutterDir().absolutePath
            viewModel.myCutAudios.value = withContext(Dispatchers.IO) {
                AudioFilesLoader(path, folders)
            }
        }
    }
}
