/*
 * Callback that takes one AudioTrack2 and opens an AudioViewDialog for it inside
 * AllTrackFragment2. The dialog receives a MyAudioViewDismissAction2 bound to this action and the
 * same track. It is shown on the fragment's child fragment manager, tagged with the dialog class
 * name, so it follows that fragment's lifecycle.
 */
package app.audio.tracklist;

import app.media.model.AudioTrack2;
import app.ui.media.dialog.AudioViewDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AudioDialogAction extends Lambda<Unit> implements Function1<AudioTrack2, Unit> {
    public final AllTrackFragment2 fragment;

    public AudioDialogAction(AllTrackFragment2 fragment) {
        super(1);
        this.fragment = fragment;
    }


    @Override
    public Unit invoke(AudioTrack2 audio) {

        Intrinsics.checkNotNullParameter(audio, "audio");
        AudioViewDialog dialog = AudioViewDialog.newInstance(audio, new MyAudioViewDismissAction2(this, audio));
        dialog.show(fragment.getChildFragmentManager(), AudioViewDialog.class.getName());
        return Unit.INSTANCE;

    }


}
