package app.merge.video

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveSwapVideosAction(private val activity: SwapVideosActivity) {
    suspend fun save() {
        val viewModel: SwapMergeVideosViewModel = activity.viewModel
        withContext(Dispatchers.Default) {
            SaveMergeVideosAction(viewModel, activity).save()
        }
    }
}
