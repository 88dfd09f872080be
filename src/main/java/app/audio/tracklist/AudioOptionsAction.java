/*
 * Per-track callback used by FolderTrackFragment. For the given AudioTrack2 it creates an
 * AudioViewDialog whose dismiss handler is a FolderAudioViewDismissAction bound to this action and
 * the track. It shows the dialog through the fragment's child fragment manager, under the
 * AudioViewDialog class name as tag.
 */
package app.audio.tracklist;

import app.media.model.AudioTrack2;
import app.ui.media.dialog.AudioViewDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AudioOptionsAction extends Lambda<Unit> implements Function1<AudioTrack2, Unit> {
    public final FolderTrackFragment fragment;

    public AudioOptionsAction(FolderTrackFragment fragment) {
        super(1);
        this.fragment = fragment;
    }


    @Override
    public Unit invoke(AudioTrack2 audio) {

        Intrinsics.checkNotNullParameter(audio, "audio");
        AudioViewDialog dialog = AudioViewDialog.newInstance(audio, new FolderAudioViewDismissAction(this, audio));
        dialog.show(fragment.getChildFragmentManager(), AudioViewDialog.class.getName());
        return Unit.INSTANCE;

    }


}
