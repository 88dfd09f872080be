/*
 * Reports a tap on a track's play/pause button by calling the adapter's onPreviewAudio with the
 * track and the position captured when the row was bound. That position can differ from the row's
 * current adapter position.
 */
package app.explorer.adapter;

import android.view.View;

import app.media.model.AudioTrack2;

public final class TrackPreviewClickListener implements View.OnClickListener {
    public final AudioTrackAdapter adapter;
    public final AudioTrack2 track;
    public final int position;

    public TrackPreviewClickListener(AudioTrackAdapter audioTrackAdapter, AudioTrack2 audioTrack2, int i) {
        this.adapter = audioTrackAdapter;
        this.track = audioTrack2;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.adapter.onPreviewAudio.invoke(this.track, Integer.valueOf(this.position));
    }
}
