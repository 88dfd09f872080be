/*
 * Fills favoriteVideos with the videos VideoFilesLoader finds in the video merge directory, given
 * the current videoFolders. File access happens on the IO dispatcher, and the list is assigned
 * after the coroutine resumes on its original dispatcher.
 */
package app.audio.home

import app.audio.files.VideoFilesLoader
import app.media.util.StorageDirs
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Started by HomeViewModel.loadMyMergeVideos() and, with launch, by the screens that list these files. */
class LoadMyMergeVideos(private val viewModel: HomeViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
    // When videoFolders has no value, an empty list is stored instead of loading, so
    // favoriteVideos is replaced either way.
    if (videoFolders.value == null) {
        favoriteVideos.value = arrayListOf()
    } else {
        val cutDir = StorageDirs.getVideoMergeDir().absolutePath
        val folders = videoFolders.value!!
        // The assignment waits for withContext to finish, so observers see only the complete list.
        favoriteVideos.value = withContext(Dispatchers.IO) {
            VideoFilesLoader(cutDir, folders).load()
        }
    }
}
}
