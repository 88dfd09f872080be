/*
 * Immutable event carrying one audio track; the constructor rejects a null track through a Kotlin
 * parameter check.
 */
package app.events;

import app.media.model.AudioTrack2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AudioItemEvent {
    @NotNull
    public final AudioTrack2 audio;

    public AudioItemEvent(@NotNull AudioTrack2 audio) {
        Intrinsics.checkNotNullParameter(audio, "audio");
        this.audio = audio;
    }
}
