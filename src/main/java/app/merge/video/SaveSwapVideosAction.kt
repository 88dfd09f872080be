package app.merge.video

import com.media.audiocuter.ui.merge_video.SwapVideosActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveSwapVideosAction(private val activity: SwapVideosActivity) {
    suspend fun save() {
        val viewModel: SwapMergeVideosViewModel = activity.getViewModel()
        withContext(Dispatchers.Default) {
            // A failed size or frame-rate pass resumes with a Throwable; it shows the export error
            // as a failed merge does, instead of crashing.
            try {
                SaveMergeVideosAction(viewModel, activity).save()
            } catch (e: Throwable) {
                viewModel.isConverting.postValue(true)
            }
        }
    }
}
