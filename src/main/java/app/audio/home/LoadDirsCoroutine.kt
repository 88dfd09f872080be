/*
 * Coroutine block that runs ScanDirTask on Dispatchers.IO and sets its result, which may be null,
 * into the view model's dirs. It sets value, so it must resume on the main thread.
 */
package app.audio.home

import app.audio.files.ScanDirTask
import app.media.model.SoundOptions
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadDirsCoroutine(private val viewModel: HomeViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dirs.value = withContext(Dispatchers.IO, ScanDirTask(null) as suspend CoroutineScope.() -> ArrayList<SoundOptions>?)
    }
}
