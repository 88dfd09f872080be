/*
 * Listener for one trim command that posts scaled progress to the shared view model and resumes
 * the waiting coroutine. On success it resumes with the output file. On failure it resumes with an
 * error, so the caller throws. Unlike the other listeners, a success first recomputes each step's
 * share from the current conversion count and then adds that share to progressOffset.
 */
package app.merge.video;

import kotlin.jvm.internal.Intrinsics;
import app.ffmpeg.OnExecCmdListener;
import app.media.model.VideoItem;
import kotlin.ResultKt;
import kotlin.jvm.internal.Ref;

import java.io.File;

import kotlin.coroutines.Continuation;

public final class TrimExportCallback implements OnExecCmdListener {

    public final Continuation continuation;

    public final SwapMergeVideosViewModel viewModel;

    public TrimExportCallback(Continuation continuation, SwapMergeVideosViewModel swapMergeVideosViewModel, VideoItem videoItem, Ref.IntRef ref, int index) {
        this.continuation = continuation;
        this.viewModel = swapMergeVideosViewModel;
    }

    @Override
    public void onProgress(float progress) {
        SwapMergeVideosViewModel swapMergeVideosViewModel = this.viewModel;
        swapMergeVideosViewModel.progress.postValue(swapMergeVideosViewModel.scaleProgress(progress));
    }

    @Override
    public void onFailure() {
        this.viewModel.isConverting.postValue(Boolean.TRUE);
        // isConverting is posted before resuming, so observers see the signal even if the caller's
        // error handling ends the flow.
        this.continuation.resumeWith(ResultKt.createFailure(new Throwable()));
    }

    @Override
    public boolean onSuccess(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        SwapMergeVideosViewModel swapMergeVideosViewModel = this.viewModel;
        // Integer division: with 3 conversions the share is 100 / 3 = 33; a count of zero throws
        // ArithmeticException.
        swapMergeVideosViewModel.scalePercent = 100 / swapMergeVideosViewModel.countConversions();
        SwapMergeVideosViewModel swapMergeVideosViewModel2 = this.viewModel;
        // The offset advance already uses the share recomputed on the line above.
        swapMergeVideosViewModel2.progressOffset += swapMergeVideosViewModel2.scalePercent;
        this.continuation.resumeWith(file);
        // Returns false on every success.
        return false;
    }
}
