/*
 * Abstract activity base that binds a native library: the static initializer loads it, and most
 * members are native declarations taking audio effect settings, file paths and playback controls.
 * The only Java logic is getCurDuration, which hands its two values to getCurDurationImpl, and
 * each concrete subclass must provide that method.
 */
package com.pelvevex.activity;

import androidx.annotation.Keep;

import app.ui.base.BaseActivity;

@Keep
public abstract class MainActivity extends BaseActivity {

    static {
        // Runs once at class initialization, before any instance exists, so the library is loaded
        // before any native method here can be invoked.
        System.loadLibrary("ZallatixExample");
    }

    public native void ChangeState(float volume, float tempo, float pitch, float reverb, float echo,
                                   float bass, float mid, float treble, float flanger, String outputpath);

    /**
     * Forwards both values unchanged and in the same order, current first and then end.
     */
    public void getCurDuration(int current, int end) {
        getCurDurationImpl(current, end);
    }

    /**
     * Callback to receive the current duration of the song
     *
     * @param current position of the audio has played
     * @param end     total duration of the audio
     */
    public abstract void getCurDurationImpl(int current, final int end);


    public  native void SaveRecord(String path,String outpath);

    public native void onSeed(int num);

    public native void updateSeed();

    public  native void ZallatixVoiceChanger (int samplerate, int buffersize, String path,float pitch,
                                                  float Formant, float HarmonyLevel, float noiseGate,
                                                  float tempo, float stereoWidth, float flangerMix,
                                                  float flangerDepth,float gain,String buff);
    public native void release();
    public native void onPlayPause(boolean play);

    public native short[] GetBuffer();

    private native void FrequencyDomain(int samplerate, int buffersize, int framesize,
                                        float vol, float bass, float mid, float treble,
                                        float mix, float gain, String path, String outputPath);

    public native void StopDomain();
}
