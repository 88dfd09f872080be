/*
 * Keeps a video list and an observable single video in a ViewModel, so both survive configuration
 * changes; both start empty.
 */
package app.video.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.media.model.VideoItem;

import java.util.ArrayList;

public final class MediaListViewModel extends ViewModel {
    public final ArrayList<VideoItem> items = new ArrayList<>();
    public final MutableLiveData<VideoItem> liveItems = new MutableLiveData<>();
}
