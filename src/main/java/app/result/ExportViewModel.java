package app.result;

import app.media.model.AudioTrack2;

import y.q.a0_2;

/**
 * Holds the exported track, a loading flag and a stage number for the result screen.
 */
public final class ExportViewModel extends a0_2 {

    public int stage;
    public final y.q.r<AudioTrack2> audioLiveData = new y.q.r<>();
    public final y.q.r<Boolean> loadingLiveData = new y.q.r<>();
}
