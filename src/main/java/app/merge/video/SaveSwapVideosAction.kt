package app.merge.video

import com.media.audiocuter.ui.merge_video.SwapVideosActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveSwapVideosAction(private val activity: SwapVideosActivity) {
    suspend fun save() {
        val viewModel: SwapMergeVideosViewModel = activity.getViewModel()
        withContext(Dispatchers.Default) {
            SaveMergeVideosAction(viewModel, activity).save()
        }
    }
}
