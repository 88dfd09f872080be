/*
 * Fills recentVideos with the videos VideoFilesLoader finds in the video cut directory, given the
 * current videoFolders. The disk read runs on the IO dispatcher, and the assignment happens after
 * withContext resumes on the caller's dispatcher.
 */
package app.audio.home

import app.audio.files.VideoFilesLoader
import app.media.util.StorageDirs
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Started by HomeViewModel.loadMyCutVideos() and, with launch, by the screens that list these files. */
class LoadMyCutVideos(private val viewModel: HomeViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
    // With no folders the list is set to an empty one, so both branches replace whatever
    // recentVideos held before.
    if (videoFolders.value == null) {
        recentVideos.value = arrayListOf()
    } else {
        val cutDir = StorageDirs.getVideoCutDir().absolutePath
        val folders = videoFolders.value!!
        // withContext suspends this coroutine until the loader returns, and it does not block the
        // calling thread.
        recentVideos.value = withContext(Dispatchers.IO) {
            VideoFilesLoader(cutDir, folders).load()
        }
    }
}
}
