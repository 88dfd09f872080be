/*
 * Reports a tap on a track row by passing the track captured at bind time to the adapter's
 * onAudioSelected callback; no position is passed.
 */
package app.explorer.adapter;

import android.view.View;

import app.media.model.AudioTrack2;

public final class TrackSelectClickListener implements View.OnClickListener {
    public final AudioTrackAdapter adapter;
    public final AudioTrack2 track;

    public TrackSelectClickListener(AudioTrackAdapter audioTrackAdapter, AudioTrack2 audioTrack2) {
        this.adapter = audioTrackAdapter;
        this.track = audioTrack2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.adapter.onAudioSelected.invoke(this.track);
    }
}
