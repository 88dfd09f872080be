/*
 * Fills favoriteAudios with the audio files AudioFilesLoader finds in the audio merge directory,
 * given the current audioFolders. Loading runs on the IO dispatcher, and the result is stored once
 * withContext returns to the caller's dispatcher.
 */
package app.audio.home

import app.audio.files.AudioFilesLoader
import app.media.util.StorageDirs
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Started by HomeViewModel.loadMyMergeAudios() and, with launch, by the screens that list these files. */
class LoadMyMergeAudios(private val viewModel: HomeViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
    // A null audioFolders skips loading and stores an empty list, so favoriteAudios is replaced in
    // both branches.
    if (audioFolders.value == null) {
        favoriteAudios.value = arrayListOf()
    } else {
        // The path is resolved before switching dispatchers, and only this directory is passed to
        // the loader.
        val cutDir = StorageDirs.getAudioMergeDir().absolutePath
        val folders = audioFolders.value!!
        favoriteAudios.value = withContext(Dispatchers.IO) {
            AudioFilesLoader(cutDir, folders).load()
        }
    }
}
}
