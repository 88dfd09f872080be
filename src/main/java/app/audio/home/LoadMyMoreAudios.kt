/*
 * Fills recentAudios with the audio files AudioFilesLoader finds in the directory returned by
 * StorageDirs.getMoreDir(), given the current audioFolders. The load runs on the IO dispatcher,
 * and assignment follows once execution resumes on the caller's dispatcher.
 */
package app.audio.home

import app.audio.files.AudioFilesLoader
import app.media.util.StorageDirs
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Started by HomeViewModel.loadMyMoreAudios() and, with launch, by the screens that list these files. */
class LoadMyMoreAudios(private val viewModel: HomeViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
    // Without audioFolders, recentAudios gets an empty list, so both branches replace its old
    // contents.
    if (audioFolders.value == null) {
        recentAudios.value = arrayListOf()
    } else {
        val cutDir = StorageDirs.getMoreDir().absolutePath
        val folders = audioFolders.value!!
        // Only the finished list is assigned, after withContext returns from the IO dispatcher.
        recentAudios.value = withContext(Dispatchers.IO) {
            AudioFilesLoader(cutDir, folders).load()
        }
    }
}
}
