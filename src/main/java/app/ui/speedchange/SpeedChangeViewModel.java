/*
 * Holds speed-change state across configuration changes: the output name, a float array seeded
 * from EqualizerPresets.normal, a position, markers, and LiveData for the source track, progress
 * and the saved output file.
 */
package app.ui.speedchange;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.File;
import java.util.ArrayList;

import app.audio.files.EqualizerPresets;
import app.media.model.AudioTrack2;


public final class SpeedChangeViewModel extends ViewModel {
    public String outputName = "";
    /**
     * SaveConfigsCoroutine divides the track's duration by element 0, so it must be non-zero and
     * present.
     */
    public float[] samples;
    public int position;

    public final MutableLiveData<AudioTrack2> audioLiveData = new MutableLiveData<>();
    public ArrayList<Integer> markers = new ArrayList<>();
    public final MutableLiveData<Float> progressLiveData = new MutableLiveData<>();
    public final MutableLiveData<File> outputFileLiveData = new MutableLiveData<>();

    public SpeedChangeViewModel() {
        EqualizerPresets presets = EqualizerPresets.instance;
        this.samples = EqualizerPresets.normal.toFloatArray();
    }
}
