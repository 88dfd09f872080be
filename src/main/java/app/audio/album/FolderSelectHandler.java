package app.audio.album;

import android.content.Context;
import android.net.Uri;

import app.audio.files.AudioPlayer;
import app.explorer.adapter.FileBrowserAdapter;
import app.media.model.SoundOptions;

import b0.Unit;
import b0.k.a.Function2;
import b0.k.b.Intrinsics;
import b0.k.b.Lambda;

/**
 * Handles a click on a file row by toggling preview playback of that file. The click does nothing
 * further when showDialogIfMissing returns true.
 */
public final class FolderSelectHandler extends Lambda implements Function2<SoundOptions, Integer, Unit> {
    public final FilesFragment fragment;

    @Override
    public Object invoke(Object value, Object position) {
        SoundOptions dirData = (SoundOptions) value;
        int index = ((Number) position).intValue();
        Intrinsics.e(dirData, "dirData");
        if (!FilesFragment.showDialogIfMissing(fragment, dirData.fileUrl)) {
            if (FilesFragment.getPlayer(fragment).isPlaying()) {
                // While playing, tapping the row that is already selected stops playback. Tapping
                // any other row switches the preview to that file.
                if (index != FilesFragment.getRootDirAdapter(fragment).selectedPosition) {
                    AudioPlayer player = FilesFragment.getPlayer(fragment);
                    Context context = fragment.J0();
                    Intrinsics.d(context, "requireContext()");
                    String fileUrl = dirData.fileUrl;
                    Intrinsics.c(fileUrl);
                    Uri uri = Uri.parse(fileUrl);
                    Intrinsics.d(uri, "Uri.parse(dirData.fileUrl!!)");
                    player.playUri(context, uri);
                    FileBrowserAdapter adapter = FilesFragment.getRootDirAdapter(fragment);
                    // The position is stored before the adapter refresh, so the highlight moves to
                    // the row now playing.
                    adapter.selectedPosition = index;
                    adapter.x();
                } else {
                    fragment.stopPlayback();
                }
            } else {
                // When nothing is playing, any row starts playback, including the one already
                // selected.
                AudioPlayer player = FilesFragment.getPlayer(fragment);
                Context context = fragment.J0();
                Intrinsics.d(context, "requireContext()");
                String fileUrl = dirData.fileUrl;
                Intrinsics.c(fileUrl);
                Uri uri = Uri.parse(fileUrl);
                Intrinsics.d(uri, "Uri.parse(dirData.fileUrl!!)");
                player.playUri(context, uri);
                FileBrowserAdapter adapter = FilesFragment.getRootDirAdapter(fragment);
                adapter.selectedPosition = index;
                adapter.x();
            }
        }
        return Unit.a;
    }

    public FolderSelectHandler(FilesFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
