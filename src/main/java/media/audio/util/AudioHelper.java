package media.audio.util;

import android.content.Context;
import android.media.AudioManager;

public final class AudioHelper {
    /**
     * The device's output sample rate and frames per buffer, as the native engine takes them; 44100 and
     * 512 where the device doesn't tell.
     */
    public static int[] getAudioInfo(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        String sampleRate = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
        String bufferSize = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
        return new int[]{sampleRate == null ? 44100 : Integer.parseInt(sampleRate), bufferSize == null ? 512 : Integer.parseInt(bufferSize)};
    }
}
