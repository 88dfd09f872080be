/*
 * Holds the settings for a video-to-audio conversion (format, output name, bitrate, fade options)
 * and exposes the outcome as LiveData that the job posts to. convertMedia launches VideoToAudioJob
 * on an IO-dispatched scope, and onCleared cancels that scope.
 */
package app.audio.convert;

import android.content.Context;

import java.util.ArrayList;

import app.media.model.AudioTrack2;
import app.media.model.VideoItem;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class VideoToAudioViewModel extends ViewModel {
    public final MutableLiveData<Float> progress = new MutableLiveData<>();
    public final MutableLiveData<AudioTrack2> loadedInfo = new MutableLiveData<>();
    public final MutableLiveData<Boolean> failure = new MutableLiveData<>();
    /**
     * Owned by this view model and cancelled in onCleared, so no job starts on it after the view
     * model is discarded.
     */
    private final CoroutineScope jobScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    public VideoItem source;
    public String format = "MP3";
    public String outputName = "";
    public int bitrate;
    public int fadeInTime;
    public int fadeOutTime;
    public ArrayList<Integer> bitrateList = new ArrayList<>();
    public boolean fadeEnabled;

    /**
     * Matches by hash, then equals, as a string switch does. "MP3" gives .mp3 and "WAV" gives
     * .wav. Anything else, including lowercase "mp3", gives .aac.
     */
    public final String getExtension() {
        String str = format;
        int hashCode = str.hashCode();
        if (hashCode != 76528) {
            if (hashCode == 85708 && str.equals("WAV")) {
                return ".wav";
            }
        } else if (str.equals("MP3")) {
            return ".mp3";
        }
        return ".aac";
    }

    /**
     * Starts the extraction job off the main thread; its result arrives through progress,
     * loadedInfo or failure.
     */
    public final void convertMedia(Context context, VideoItem source) {
        BuildersKt.launch(jobScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new VideoToAudioJob(this, context, source, null));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        CoroutineScopeKt.cancel(jobScope, null);
    }
}
