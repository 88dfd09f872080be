package app.files.viewmodel;

import java.util.ArrayList;

import app.media.model.Audio;

import y.q.a0_2;
import y.q.r;

public final class SelectedTracksViewModel extends a0_2 {
    /**
     * Plain ArrayList with no synchronization. It keeps insertion order and duplicates.
     */
    public final ArrayList<Audio> selectedAudios = new ArrayList<>();

    public final r<Audio> selectedAudio = new r<>();
}
