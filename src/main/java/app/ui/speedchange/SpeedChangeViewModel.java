package app.ui.speedchange;

import java.io.File;
import java.util.ArrayList;

import app.audio.files.EqualizerPresets;
import app.media.model.AudioTrack2;

import y.q.a0_2;

/**
 * Holds speed-change state: source track, output name, markers, progress and result file.
 */
public final class SpeedChangeViewModel extends a0_2 {
    public String outputName = "";
    public float[] samples;
    public int position;

    public final y.q.r<AudioTrack2> audioLiveData = new y.q.r<>();
    public ArrayList<Integer> markers = new ArrayList<>();
    public final y.q.r<Float> progressLiveData = new y.q.r<>();
    public final y.q.r<File> outputFileLiveData = new y.q.r<>();

    public SpeedChangeViewModel() {
        EqualizerPresets presets = EqualizerPresets.instance;
        // samples start as the levels of the normal equalizer preset.
        this.samples = EqualizerPresets.normal.getLevels();
    }
}
