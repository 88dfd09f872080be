/*
 * Kotlin function object run with an AudioTrack2: it opens an AudioViewDialog for that track, with
 * a MyAudioViewDismissAction built from this handler and the track, in the AllTrackFragment's
 * child fragment manager.
 */
package app.audio.tracklist;

import app.media.model.AudioTrack2;
import app.ui.media.dialog.AudioViewDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AllTrackItemClickHandler extends Lambda implements Function1 {
    public final AllTrackFragment fragment;
    @Override
    public Object invoke(Object o) {
        // An argument that is not an AudioTrack2 fails the cast, and a null one fails the not-null
        // check.
        AudioTrack2 audio = (AudioTrack2)o;
        Intrinsics.checkNotNullParameter(audio, "audio");

        // The dialog's class name is the fragment tag.
        AudioViewDialog.newInstance(audio, new MyAudioViewDismissAction(this, audio)).show(this.fragment.getChildFragmentManager(), AudioViewDialog.class.getName());
        return Unit.INSTANCE;
    }
    public AllTrackItemClickHandler(AllTrackFragment fragment) {
        super(1);
        this.fragment =fragment;
    }
}
