/*
 * Native bindings for mixing, recording and volume, plus two static path helpers built on
 * lastIndexOf; the constructor and stopRecord do nothing.
 */
package com.zallatix.mediaplayer;

import android.content.Context;

import androidx.annotation.Keep;

@Keep
public class ZallatixMixer {


    public ZallatixMixer(Context context) {
    }

    public void stopRecord() {
    }

    public static String getFileNameFromPath(String path) {
        // Takes the text between the last slash and the last dot, so "/music/song.mp3" gives
        // "song"; a path with no dot throws StringIndexOutOfBoundsException.
        return path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
    }

    public static String getFileName(String path) {
        return path.substring(0, path.lastIndexOf("."));
    }


    public native void ChangeStateDomain(float[] eq);

    public native void ReleaseDomain();

    public native short[] GetAudioBufferDomain();

    public native void ChangeVolume(float[] volume);

    public native void NewFrequencyDomain(boolean newTrack, int samplerate, int buffersize);

    public native boolean StartRecord(int samplerate, String source, String dest);

    public native boolean StopRecord();

    public native void ActiveMonoMixer(boolean active);

}
