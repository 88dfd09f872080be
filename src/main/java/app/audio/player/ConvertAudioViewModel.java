package app.audio.player;

import android.content.Context;

import app.media.model.AudioTrack2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * ConvertAudioViewModel class provides a variety of LiveData objects and functions
 * to handle conversion of audio.
 */
public final class ConvertAudioViewModel extends ViewModel {
    /**
     * Must be set before getAudio is called.
     */
    public AudioTrack2 audio;  // The audio track to be converted.
    /**
     * Passed unchanged to the converter by ConvertAudioJob.
     */
    public int startOffset;

    public final MutableLiveData<Float> progress = new MutableLiveData<>(); // The progress of the audio conversion.
    public final MutableLiveData<AudioTrack2> convertedAudio = new MutableLiveData<>(); // The converted audio track.
    public final MutableLiveData<Boolean> convertDone = new MutableLiveData<>(); // Set when the conversion ends without a converted track.
    public final MutableLiveData<String> fileName = new MutableLiveData<>(); // The file name of the converted audio file.
    /**
     * Entries are displayed divided by 1000 as kbps, and the raw entry is what is saved.
     */
    public MutableLiveData<ArrayList<Integer>> bitrateList = new MutableLiveData<>(); // A list of available bitrates for the converted audio.

    /**
     * Includes the leading dot because it is appended directly to the file name.
     */
    public String extension = ".mp3"; // The extension of the converted audio file.

    /**
     * Gets the audio track to be converted.
     *
     * @return The audio track.
     */
    public final AudioTrack2 getAudio() {
        // Never returns null; with audio unset it throws.
        AudioTrack2 audioTrack = this.audio;
        if (audioTrack != null) {
            return audioTrack;
        }
        Intrinsics.throwUninitializedPropertyAccessException("audio");
        throw null;
    }

    /**
     * Converts the audio on an IO thread into the output folder; ConvertAudioJob reports through
     * the fields above.
     */
    public final void convert(Context context) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ConvertAudioJob(this, context, null));
    }

    /**
     * Sets the extension of the converted audio file.
     *
     * @param extension The extension to be set.
     */
    public final void setExtension(String extension) {
        Intrinsics.checkNotNullParameter(extension, "<set-?>");
        this.extension = extension;
    }
}
