/*
 * Runs OtherAudiosFilter over the given gotAudios on the IO dispatcher and stores the list it
 * returns in the view model's cachedAudios.
 */
package app.audio.home

import app.audio.files.OtherAudiosFilter
import app.media.model.AudioTrack2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * gotAudios is passed unchanged to the filter, while the view model only receives the result.
 */
class LoadOtherAudios(private val viewModel: HomeViewModel, private val gotAudios: ArrayList<AudioTrack2>, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
    // The cast lets the filter object serve as withContext's block, which runs with a
    // CoroutineScope receiver and returns the list.
    cachedAudios.value = withContext(Dispatchers.IO, OtherAudiosFilter(gotAudios, null) as suspend CoroutineScope.() -> ArrayList<AudioTrack2>)
}
}
