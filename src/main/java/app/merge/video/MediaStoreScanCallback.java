/*
 * Listener for a command whose output is added to the media library and reported back as a video
 * item. Each progress value is scaled by the view model and posted. A success moves progressOffset
 * forward by scalePercent, registers the file, and queries a VideoItem by the file's absolute
 * path. A match is posted to selectedVideo; no match, like a failure, posts isConverting as true.
 */
package app.merge.video;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import app.ffmpeg.OnExecCmdListener;
import app.media.model.VideoItem;
import app.media.util.MusicUtils;

import java.io.File;

public final class MediaStoreScanCallback implements OnExecCmdListener {

    public final SwapMergeVideosViewModel viewModel;

    public final Context context;

    public MediaStoreScanCallback(SwapMergeVideosViewModel swapMergeVideosViewModel, Context context) {
        this.viewModel = swapMergeVideosViewModel;
        this.context = context;
    }

    @Override
    public void onProgress(float progress) {
        SwapMergeVideosViewModel swapMergeVideosViewModel = this.viewModel;
        swapMergeVideosViewModel.progress.postValue(swapMergeVideosViewModel.scaleProgress(progress));
    }

    @Override
    public void onFailure() {
        this.viewModel.isConverting.postValue(Boolean.TRUE);
    }

    @Override
    public boolean onSuccess(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        SwapMergeVideosViewModel swapMergeVideosViewModel = this.viewModel;
        // Advance the offset first, so the step counts as done even if the query below returns
        // nothing.
        swapMergeVideosViewModel.progressOffset += swapMergeVideosViewModel.scalePercent;
        MusicUtils musicUtils = MusicUtils.INSTANCE;
        // The query that follows uses the same file's absolute path.
        musicUtils.registerVideoFile(this.context, file);
        Context context = this.context;
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
        VideoItem queryVideoByPath = musicUtils.queryVideoByPath(context, absolutePath);
        // A non-null item is handed to observers of selectedVideo through postValue, which makes
        // the call valid from a background thread.
        if (queryVideoByPath != null) {
            this.viewModel.selectedVideo.postValue(queryVideoByPath);
            return false;
        }
        // No matching item leads to the same signal that onFailure sends.
        this.viewModel.isConverting.postValue(Boolean.TRUE);
        return false;
    }
}
