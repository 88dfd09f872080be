/*
 * Kotlin function object run with an AudioTrack2: it opens an AudioViewDialog for that track, with
 * a TrackListAudioViewDismissAction built from this handler and the track, in the
 * TrackListFragment's child fragment manager.
 */
package app.audio.tracklist;

import app.media.model.AudioTrack2;
import app.ui.media.dialog.AudioViewDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AudioItemClickHandler extends Lambda implements Function1 {
    public final TrackListFragment fragment;
    @Override
    public Object invoke(Object o) {
        // An argument that is not an AudioTrack2 fails the cast, and a null one fails the not-null
        // check.
        AudioTrack2 audio = (AudioTrack2)o;
        Intrinsics.checkNotNullParameter(audio, "audio");

        // The dialog's class name is the fragment tag.
        AudioViewDialog.newInstance(audio, new TrackListAudioViewDismissAction(this, audio)).show(this.fragment.getChildFragmentManager(), AudioViewDialog.class.getName());
        return Unit.INSTANCE;
    }
    public AudioItemClickHandler(TrackListFragment fragment) {
        super(1);
        this.fragment =fragment;
    }
}
