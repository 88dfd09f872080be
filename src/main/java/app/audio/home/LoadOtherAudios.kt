package app.audio.home

import app.audio.files.OtherAudiosFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeViewModel.loadOtherAudios(gotAudios: ArrayList<AudioItem>) {
    // Filtering runs on IO, and cachedAudios is set only after it returns.
    cachedAudios.value = withContext(Dispatchers.IO) { OtherAudiosFilter(gotAudios) }
}
