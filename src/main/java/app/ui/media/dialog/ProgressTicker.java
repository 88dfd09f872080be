/*
 * Runs one progress tick for a VideoDialog. It copies the VideoView's position into the dialog's
 * shared currentPosition, moves the seek bar, and writes the elapsed time text. It then reposts
 * the dialog's progressRunnable 100 ms later. This gives a loop that keeps running until the
 * dialog sets progressRunnable or handler to null.
 */
package app.ui.media.dialog;

import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import app.ui.binding.VideoPlayerBinding;

public final class ProgressTicker implements Runnable {
    public final VideoDialog dialog;

    public ProgressTicker(VideoDialog videoDialog) {
        this.dialog = videoDialog;
    }

    @Override
    public final void run() {
        VideoDialog videoDialog = this.dialog;
        VideoView videoView = ((VideoPlayerBinding) videoDialog.getBinding()).videoView;
        Intrinsics.checkNotNullExpressionValue(videoView, "binding.videoView");
        // The position is stored on the dialog rather than locally, so the seek bar and the label
        // below both show the same reading.
        videoDialog.currentPosition = videoView.getCurrentPosition();
        SeekBar seekBar = ((VideoPlayerBinding) this.dialog.getBinding()).seekProgress;
        Intrinsics.checkNotNullExpressionValue(seekBar, "binding.seekBar");
        // Progress set from code arrives at the dialog's seek listener with fromUser false, so
        // this update never triggers a seek back into the video.
        seekBar.setProgress(this.dialog.currentPosition);
        TextView txtCurrentPosition = ((VideoPlayerBinding) this.dialog.getBinding()).tvTitle;
        Intrinsics.checkNotNullExpressionValue(txtCurrentPosition, "binding.tvStartTime");
        int curPosition = this.dialog.currentPosition;
        // The position is in milliseconds. For example, 3,725,000 gives sec 5, min 2 and hours 1,
        // so the text is "01:02:05". 75,000 gives hours 0 and the shorter "01:15". Hours wrap at
        // 24, so a position of a day or more loses whole days.
        int sec = (curPosition / 1000) % 60;
        int min = (curPosition / 60000) % 60;
        int hours = (curPosition / 3600000) % 24;
        txtCurrentPosition.setText(hours != 0 ? String.format("%02d:%02d:%02d", new Object[]{Integer.valueOf(hours), Integer.valueOf(min), Integer.valueOf(sec)}) : String.format("%02d:%02d", new Object[]{Integer.valueOf(min), Integer.valueOf(sec)}));
        // Schedule the next tick while the dialog still holds this runnable
        Runnable runnable = this.dialog.progressRunnable;
        // The runnable posted is the dialog's field, not this instance. Clearing that field or the
        // handler ends the loop after the current tick.
        if (runnable != null) {
            Handler handler = this.dialog.handler;
            if (handler != null) {
                handler.postDelayed(runnable, 100L);
            }
        }
    }
}
