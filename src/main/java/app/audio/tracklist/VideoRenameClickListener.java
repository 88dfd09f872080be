/*
 * Click handler for VideoListFragment's rename dialog. It takes the typed title, renames the file
 * in its own folder with its original extension, then updates the VideoItem, refreshes its list
 * row and calls MusicUtils.renameVideo with it. An unchanged title just closes the dialog, and an
 * empty one also shows a toast. A clashing name shows a toast and keeps the dialog open. A failed
 * rename shows a failure toast and closes it.
 */
package app.audio.tracklist;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.mp3cutter.mixaudio.musiceditor.R;

import app.media.model.VideoItem;
import app.media.util.MusicUtils;
import app.ui.media.adapters.VideoListAdapter;

import java.io.File;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class VideoRenameClickListener implements View.OnClickListener {

    public final VideoListFragment fragment;
    public final VideoItem video;
    public final AppCompatEditText titleEditText;
    public final String originalName;
    /**
     * Cancelled on every path except the existing-name case.
     */
    public final AlertDialog dialog;

    public VideoRenameClickListener(VideoListFragment fragment, AppCompatEditText titleEditText, String originalName, AlertDialog dialog, VideoItem video) {
        this.fragment = fragment;
        this.titleEditText = titleEditText;
        this.originalName = originalName;
        this.dialog = dialog;
        this.video = video;
    }

    @Override
    public final void onClick(View view) {
        AppCompatEditText titleEditText = this.titleEditText;
        Intrinsics.checkNotNullExpressionValue(titleEditText, "titleEditText");
        String currentName = String.valueOf(titleEditText.getText());
        // Checked against the name the dialog started with; when nothing changed, no disk work
        // happens.
        if (Intrinsics.areEqual(currentName, this.originalName)) {
            this.dialog.cancel();
        } else if (TextUtils.isEmpty(currentName)) {
            Toast.makeText(fragment.requireContext(), (int) R.string.please_enter_file_name, Toast.LENGTH_SHORT).show();
            this.dialog.cancel();
        } else {
            // extension, starting at the last dot if it comes after the last slash, else empty
            String ext = this.video.url.lastIndexOf(".") > this.video.url.lastIndexOf("/") ? this.video.url.substring(this.video.url.lastIndexOf(".")) : "";
            Intrinsics.checkNotNullExpressionValue(ext, "(this as java.lang.String).substring(startIndex)");
            // folder, up to and including the last slash
            String path = this.video.url.substring(0, this.video.url.lastIndexOf("/") + 1);
            Intrinsics.checkNotNullExpressionValue(path, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            // Example: url /movies/Cut/clip.mp4 with title intro gives ext .mp4, path /movies/Cut/
            // and newPath /movies/Cut/intro.mp4. For url /a.b/clip the last dot (index 2) precedes
            // the last slash (index 4), so ext is empty.
            String newPath = path + currentName + ext;
            // Checked up front because File.renameTo's behaviour with an existing target varies by
            // platform. Returning without cancel lets the user type another title.
            if (new File(newPath).exists()) {
                Toast.makeText(fragment.requireContext(), (int) R.string.file_name_is_already_exists, Toast.LENGTH_SHORT).show();
                return;
            }
            File from = new File(this.video.url);
            File to = new File(newPath);
            // renameTo reports failure by returning false rather than throwing an IOException, so
            // the else branch handles every unsuccessful rename.
            if (from.renameTo(to)) {
                Toast.makeText(fragment.requireContext(), (int) R.string.file_successfully_renamed, Toast.LENGTH_SHORT).show();
                String newName = currentName + ext;
                Objects.requireNonNull(video);
                Intrinsics.checkNotNullParameter(newName, "<set-?>");
                // Updated only after the disk rename succeeds, so name and url match the file. The
                // name keeps its extension.
                video.name = newName;
                video.setUrl(newPath);

                VideoListAdapter videoAdapter = VideoListFragment.getVideoAdapter(fragment);
                // Redraws one row at selectedPosition, so this relies on the adapter's selected
                // index being the renamed item's row.
                int position = videoAdapter.selectedPosition;
                videoAdapter.notifyItemRangeChanged(position, 1, null);
                MusicUtils instance = MusicUtils.INSTANCE;
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // Called after the item is updated, so it receives the new name and url.
                instance.renameVideo(context, VideoRenameClickListener.this.video);
            } else {
                Toast.makeText(fragment.requireContext(), (int) R.string.file_not_successfully_renamed, Toast.LENGTH_SHORT).show();
            }
            this.dialog.cancel();
        }
    }
}
