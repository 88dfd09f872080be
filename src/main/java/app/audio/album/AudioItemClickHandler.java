/*
 * Handles a tap on an audio track row in the folder screen. It first checks that the track's file
 * still exists on disk and shows an error dialog if it does not. Otherwise it toggles preview
 * playback through the owning fragment's shared player. Tapping the row that is already playing
 * stops playback, while tapping any other row starts that file and records its position in the
 * track adapter so the list can redraw its playing state.
 */
package app.audio.album;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.audio.files.AudioPlayer;
import app.dialog.FileErrorDialog;
import app.explorer.adapter.AudioTrackAdapter;
import app.media.model.AudioTrack2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.Objects;

/**
 * Kotlin two-argument function object; its owner gives access to the FoldersFragment, that
 * fragment's player and its track adapter.
 */
public final class AudioItemClickHandler extends Lambda<Unit> implements Function2<AudioTrack2, Integer, Unit> {
    public final FolderSelectCallback owner;

    @Override
    public Unit invoke(AudioTrack2 value, Integer position) {
        AudioTrack2 audio = (AudioTrack2) value;
        int index = ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(audio, "audio");
        Fragment fragment = this.owner.fragment;
        int defaultIndex = FoldersFragment.DEFAULT_INDEX;
        Objects.requireNonNull(fragment);
        int missing;
        // A missing file ends the handler after the dialog is shown, and no playback state is
        // touched.
        if (!new File(audio.url).exists()) {
            new FileErrorDialog().show(fragment.getParentFragmentManager(), FileErrorDialog.class.getName());
            missing = 1;
        } else {
            missing = 0;
        }
        if (missing == 0) {
            if (FoldersFragment.getPlayer(this.owner.fragment).isPlaying()) {
                FoldersFragment foldersFragment = this.owner.fragment;
                AudioTrackAdapter adapter = foldersFragment.audioAdapter;
                // Toggle rule: with row 3 playing, tapping row 3 stops playback, and tapping row 5
                // plays row 5's file and moves playingPosition to 5. A null adapter skips the
                // comparison and falls through to playing the new file.
                if (adapter != null && index == adapter.playingPosition) {
                    foldersFragment.stopPlayback();
                } else {
                    AudioPlayer player = FoldersFragment.getPlayer(foldersFragment);
                    Context context = this.owner.fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    Uri uri = Uri.fromFile(new File(audio.url));
                    Intrinsics.checkNotNullExpressionValue(uri, "Uri.fromFile(File(audio.url))");
                    player.playUri(context, uri);
                    AudioTrackAdapter adapter2 = this.owner.fragment.audioAdapter;
                    if (adapter2 != null) {
                        adapter2.playingPosition = index;
                        // notifyDataSetChanged redraws every row, so the old playing row loses its
                        // mark as the new one gains it.
                        adapter2.notifyDataSetChanged();
                    }
                }
            } else {
                // When nothing is playing, the tap always starts the file, whichever row was last
                // marked.
                AudioPlayer player = FoldersFragment.getPlayer(this.owner.fragment);
                Context context = this.owner.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                Uri uri = Uri.fromFile(new File(audio.url));
                Intrinsics.checkNotNullExpressionValue(uri, "Uri.fromFile(File(audio.url))");
                player.playUri(context, uri);
                AudioTrackAdapter adapter = this.owner.fragment.audioAdapter;
                if (adapter != null) {
                    adapter.playingPosition = index;
                    adapter.notifyDataSetChanged();
                }
            }
        }
        return Unit.INSTANCE;
    }

    public AudioItemClickHandler(FolderSelectCallback owner) {
        super(2);
        this.owner = owner;
    }
}
