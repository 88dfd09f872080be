package app.merge.video;

import app.ffmpeg.OnExecCmdListener;
import app.media.model.VideoItem;

import java.io.File;

import kotlin.coroutines.Continuation;

/**
 * Like FileExportCallback, except that on success it first recomputes scalePercent from the number
 * of conversions.
 */
public final class TrimExportCallback implements OnExecCmdListener {

    public final Continuation continuation;

    public final SwapMergeVideosViewModel viewModel;

    public TrimExportCallback(Continuation continuation, SwapMergeVideosViewModel swapMergeVideosViewModel, VideoItem videoItem, b0.k.b.k ref, int index) {
        this.continuation = continuation;
        this.viewModel = swapMergeVideosViewModel;
    }

    @Override
    public void onProgress(float progress) {
        SwapMergeVideosViewModel swapMergeVideosViewModel = this.viewModel;
        swapMergeVideosViewModel.progress.j(SwapMergeVideosViewModel.scaleProgress(swapMergeVideosViewModel, progress));
    }

    @Override
    public void onFailure() {
        this.viewModel.isConverting.j(Boolean.TRUE);
    }

    @Override
    public boolean onSuccess(File file) {
        b0.k.b.g.e(file, "file");
        SwapMergeVideosViewModel swapMergeVideosViewModel = this.viewModel;
        // Example: 4 conversions give 100 / 4 = 25 per step. Integer division drops the remainder,
        // so 3 conversions give 33 each and the steps sum to 99, not 100.
        swapMergeVideosViewModel.scalePercent = 100 / SwapMergeVideosViewModel.countConversions(swapMergeVideosViewModel);
        SwapMergeVideosViewModel swapMergeVideosViewModel2 = this.viewModel;
        swapMergeVideosViewModel2.progressOffset += swapMergeVideosViewModel2.scalePercent;
        this.continuation.resumeWith(file);
        return false;
    }
}
