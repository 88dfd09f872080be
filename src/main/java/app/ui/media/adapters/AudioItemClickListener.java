/*
 * Handles a tap on a whole row of the audio list by passing that row's track to the adapter's
 * onPreviewAudio callback.
 */
package app.ui.media.adapters;

import android.view.View;

import app.media.model.AudioTrack2;

public final class AudioItemClickListener implements View.OnClickListener {
    public final AudioTrack2 audio;
    public final AudioListAdapter adapter;

    public AudioItemClickListener(AudioListAdapter audioListAdapter, AudioTrack2 audioTrack2) {
        this.adapter = audioListAdapter;
        this.audio = audioTrack2;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onPreviewAudio.invoke(this.audio);
    }
}
