/*
 * Listener for one command run that posts scaled progress to the shared view model and resumes a
 * waiting coroutine. On success it advances progressOffset by one step's share and resumes with
 * the output file. On failure it posts isConverting as true and resumes with an error.
 */
package app.merge.video;

import kotlin.jvm.internal.Intrinsics;
import app.ffmpeg.OnExecCmdListener;
import app.media.model.VideoItem;
import kotlin.ResultKt;

import java.io.File;

import kotlin.coroutines.Continuation;

public final class FileExportCallback implements OnExecCmdListener {

    public final Continuation continuation;

    public final SwapMergeVideosViewModel viewModel;

    public FileExportCallback(Continuation continuation, SwapMergeVideosViewModel swapMergeVideosViewModel, VideoItem videoItem, File file) {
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
        // Resuming with a failure result makes the suspended caller throw at its resume point.
        this.continuation.resumeWith(ResultKt.createFailure(new Throwable()));
    }

    @Override
    public boolean onSuccess(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        SwapMergeVideosViewModel swapMergeVideosViewModel = this.viewModel;
        // Adding scalePercent moves the base offset past this finished step's share of the total.
        swapMergeVideosViewModel.progressOffset += swapMergeVideosViewModel.scalePercent;
        this.continuation.resumeWith(file);
        // Returns false on every success.
        return false;
    }
}
