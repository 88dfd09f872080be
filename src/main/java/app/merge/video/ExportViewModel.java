/*
 * Holds two observable values for an export screen: the resulting video item and a failure flag.
 */
package app.merge.video;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.media.model.VideoItem;

public final class ExportViewModel extends ViewModel {

    public final MutableLiveData<VideoItem> exportResult = new MutableLiveData<>();

    public final MutableLiveData<Boolean> exportFailed = new MutableLiveData<>();
}
