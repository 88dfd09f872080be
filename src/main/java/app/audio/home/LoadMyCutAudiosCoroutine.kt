/*
 * Coroutine block that sets myCutAudios to what AudioFilesLoader loads from the getAlbeTiaDir path
 * and the view model's audio folders, running the load on Dispatchers.IO.
 */
package app.audio.home

import app.audio.files.AudioFilesLoader
import app.media.model.AudioTrack2
import app.media.util.StorageDirs
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadMyCutAudiosCoroutine(private val viewModel: HomeViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val folders = viewModel.audioFolders.value

        // If the folders are not loaded yet, this posts an empty list rather than null, so
        // observers still receive a value.
        if (folders == null) {
            viewModel.myCutAudios.value = ArrayList<AudioTrack2>()
        } else {
            val path = StorageDirs.getAlbeTiaDir().absolutePath
            viewModel.myCutAudios.value = withContext(Dispatchers.IO) {
                AudioFilesLoader(path, folders).load()
            }
        }
    }
}
