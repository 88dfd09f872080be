package app.audio.player;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

/**
 * An observer for observing changes to the file name of a media file.
 */
public final class FileNameObserver<T> implements Observer {
    public final PlayerFragment fragment;

    public FileNameObserver(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called when the file name of a media file changes.
     *
     * @param fileName The new file name of the media file.
     */
    @Override
    public void onChanged(Object fileName) {
        String newFileName = (String) fileName;
        // A null name is skipped, so the label keeps the last name.
        if (newFileName != null) {

            TextView tvFileName = fragment.binding.tvFileName;
            Intrinsics.checkNotNullExpressionValue(tvFileName, "binding.tvFileName");
            tvFileName.setText(newFileName);
        }
    }
}
