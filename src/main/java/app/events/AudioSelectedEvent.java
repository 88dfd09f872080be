/*
 * Immutable event holding one audio track; unlike AudioItemEvent, a null track is not rejected.
 */
package app.events;

import app.media.model.AudioTrack2;

public final class AudioSelectedEvent {
    public final AudioTrack2 audio;

    public AudioSelectedEvent(AudioTrack2 audio) {
        this.audio = audio;
    }
}
