package app.audio.convert;

import java.util.ArrayList;

import app.media.model.AudioTrack2;
import app.media.model.VideoItem;

import y.q.a0_2;
import y.q.r;

/**
 * Holds the conversion settings and the three result streams: progress, loaded track, and failure.
 */
public final class VideoToAudioViewModel extends a0_2 {
    public final r<Float> progress = new r<>();
    public final r<AudioTrack2> loadedInfo = new r<>();
    public final r<Boolean> failure = new r<>();
    public VideoItem source;
    public String format = "MP3";
    public String outputName = "";
    /**
     * Stays 0 until a bitrate is picked from bitrateList.
     */
    public int bitrate;
    public int fadeInTime;
    public int fadeOutTime;
    public ArrayList<Integer> bitrateList = new ArrayList<>();
    public boolean fadeEnabled;

    /**
     * The hash comparison is only a quick pre-check, and equals decides. Only exact "MP3" and
     * "WAV" have their own extensions, and everything else gives ".aac".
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
}
