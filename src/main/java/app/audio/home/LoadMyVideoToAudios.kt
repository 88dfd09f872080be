/*
 * Fills sharedAudios with the audio files AudioFilesLoader finds in the video-to-audio directory,
 * given the current audioFolders. Reading happens on the IO dispatcher, and the list is stored
 * once withContext resumes on the caller's dispatcher.
 */
package app.audio.home

import app.audio.files.AudioFilesLoader
import app.media.util.StorageDirs
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Started by HomeViewModel.loadMyVideoToAudios() and, with launch, by the screens that list these files. */
class LoadMyVideoToAudios(private val viewModel: HomeViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
    // A null audioFolders stores an empty list instead of loading, so sharedAudios is overwritten
    // in both cases.
    if (audioFolders.value == null) {
        sharedAudios.value = arrayListOf()
    } else {
        val dir = StorageDirs.getVideoToAudioDir().absolutePath
        val folders = audioFolders.value!!
        // withContext suspends here until the loader returns its list from the IO dispatcher.
        sharedAudios.value = withContext(Dispatchers.IO) {
            AudioFilesLoader(dir, folders).load()
        }
    }
}
}
