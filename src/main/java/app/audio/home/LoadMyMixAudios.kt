/*
 * Fills deletedAudios with the audio files AudioFilesLoader finds in the audio mixer directory,
 * given the current audioFolders. The scan runs on the IO dispatcher, and the result is stored
 * after withContext hands control back to the caller's dispatcher.
 */
package app.audio.home

import app.audio.files.AudioFilesLoader
import app.media.util.StorageDirs
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Started by HomeViewModel.loadMyMixAudios() and, with launch, by the screens that list these files. */
class LoadMyMixAudios(private val viewModel: HomeViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
    // A null folder list leads to an empty deletedAudios rather than a load, so both paths
    // overwrite the previous value.
    if (audioFolders.value == null) {
        deletedAudios.value = arrayListOf()
    } else {
        val cutDir = StorageDirs.getAudioMixerDir().absolutePath
        val folders = audioFolders.value!!
        // withContext suspends until the loader returns; the caller's thread is not held during
        // the scan.
        deletedAudios.value = withContext(Dispatchers.IO) {
            AudioFilesLoader(cutDir, folders).load()
        }
    }
}
}
