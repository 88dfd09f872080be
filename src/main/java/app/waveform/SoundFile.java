package app.waveform;

import com.arthenica.mobileffmpeg.FFmpeg;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The samples of an audio file as the waveforms draw them: the file is decoded through the app's
 * FFmpeg to 16-bit mono PCM, and each frame of SAMPLES_PER_FRAME samples gives one gain, the square
 * root of its RMS level (0 for silence, about 181 for a full-scale square wave).
 */
public final class SoundFile {
    public static final int SAMPLE_RATE = 44100;
    public static final int SAMPLES_PER_FRAME = 1024;

    /** Told the share of the file read so far (0..1); returning false stops the reading. */
    public interface ProgressListener {
        boolean reportProgress(double fractionComplete);
    }

    private final int[] frameGains;

    private SoundFile(int[] frameGains) {
        this.frameGains = frameGains;
    }

    public int getNumFrames() {
        return frameGains.length;
    }

    public int[] getFrameGains() {
        return frameGains;
    }

    /** The formats the editors read only once converted (ConvertFileFormatDialog). */
    private static final String[] UNSUPPORTED = {".amr", ".flac", ".ogg", ".opus"};

    /** Reads the file, or gives null when it can't be decoded, is of a format to convert first, or the listener stopped it. */
    public static SoundFile create(String path, ProgressListener listener) {
        for (String extension : UNSUPPORTED) {
            if (path.toLowerCase().endsWith(extension)) {
                return null;
            }
        }
        File pcm = null;
        try {
            pcm = File.createTempFile("soundfile", ".pcm");
            String command = "-y -i \"" + path + "\" -vn -ac 1 -ar " + SAMPLE_RATE + " -f s16le -acodec pcm_s16le \"" + pcm.getAbsolutePath() + "\"";
            if (FFmpeg.execute(command) != 0) {
                return null;
            }
            long numSamples = pcm.length() / 2;
            int[] gains = new int[(int) ((numSamples + SAMPLES_PER_FRAME - 1) / SAMPLES_PER_FRAME)];
            try (InputStream in = new BufferedInputStream(new FileInputStream(pcm))) {
                byte[] frame = new byte[SAMPLES_PER_FRAME * 2];
                for (int i = 0; i < gains.length; i++) {
                    int read = in.readNBytes(frame, 0, frame.length);
                    double sum = 0;
                    for (int j = 0; j + 1 < read; j += 2) {
                        int sample = (short) ((frame[j] & 0xff) | (frame[j + 1] << 8));
                        sum += (double) sample * sample;
                    }
                    gains[i] = (int) Math.sqrt(Math.sqrt(sum / Math.max(1, read / 2)));
                    if (listener != null && i % 100 == 0 && !listener.reportProgress((double) i / gains.length)) {
                        return null;
                    }
                }
            }
            return new SoundFile(gains);
        } catch (IOException e) {
            return null;
        } finally {
            if (pcm != null) {
                pcm.delete();
            }
        }
    }
}
