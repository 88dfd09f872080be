/*
 * Shares the outcome of an export between screens through LiveData: the exported video and a
 * failure flag.
 */
package app.export.video;

import app.media.model.VideoItem;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ExportViewModel extends ViewModel {
    public final MutableLiveData<VideoItem> exportedVideo = new MutableLiveData<>();

    public final MutableLiveData<Boolean> exportFailed = new MutableLiveData<>();
}
