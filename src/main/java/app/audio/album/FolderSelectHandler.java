/*
 * Handles a tap on a file entry in FilesFragment's root list by toggling preview playback of the
 * file at the entry's albumName path. FilesFragment.showDialogIfMissing is consulted first, and
 * the handler plays or stops only when it returns false. Each play also updates the root adapter's
 * selectedPosition to match the row now playing.
 */
package app.audio.album;

import android.content.Context;
import android.net.Uri;

import app.audio.files.AudioPlayer;
import app.explorer.adapter.FileBrowserAdapter;
import app.media.model.SoundOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

/**
 * Two-argument function object that takes the tapped entry and its row index.
 */
public final class FolderSelectHandler extends Lambda<Unit> implements Function2<SoundOptions, Integer, Unit> {
    public final FilesFragment fragment;

    @Override
    public Unit invoke(SoundOptions value, Integer position) {
        SoundOptions dirData = (SoundOptions) value;
        int index = ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(dirData, "dirData");
        // A true result means the dialog path was taken, and the tap does nothing else.
        if (!FilesFragment.showDialogIfMissing(fragment, dirData.albumName)) {
            if (FilesFragment.getPlayer(fragment).isPlaying()) {
                // With row 2 playing, tapping row 4 switches playback to row 4's file and sets
                // selectedPosition to 4, while tapping row 2 again stops playback.
                if (index != FilesFragment.getRootDirAdapter(fragment).selectedPosition) {
                    AudioPlayer player = FilesFragment.getPlayer(fragment);
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    String fileUrl = dirData.albumName;
                    // albumName is used as the file path and must be non-null here, or a
                    // NullPointerException propagates to the caller.
                    Intrinsics.checkNotNull(fileUrl);
                    Uri uri = Uri.fromFile(new File(fileUrl));
                    Intrinsics.checkNotNullExpressionValue(uri, "Uri.fromFile(File(dirData.albumName!!))");
                    player.playUri(context, uri);
                    FileBrowserAdapter adapter = FilesFragment.getRootDirAdapter(fragment);
                    adapter.selectedPosition = index;
                    adapter.notifyDataSetChanged();
                } else {
                    fragment.stopPlayback();
                }
            } else {
                // When nothing is playing, the tap always starts this file and marks its row.
                AudioPlayer player = FilesFragment.getPlayer(fragment);
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                String fileUrl = dirData.albumName;
                Intrinsics.checkNotNull(fileUrl);
                Uri uri = Uri.fromFile(new File(fileUrl));
                Intrinsics.checkNotNullExpressionValue(uri, "Uri.fromFile(File(dirData.albumName!!))");
                player.playUri(context, uri);
                FileBrowserAdapter adapter = FilesFragment.getRootDirAdapter(fragment);
                adapter.selectedPosition = index;
                adapter.notifyDataSetChanged();
            }
        }
        return Unit.INSTANCE;
    }

    public FolderSelectHandler(FilesFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
