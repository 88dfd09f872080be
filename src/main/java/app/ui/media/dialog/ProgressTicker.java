package app.ui.media.dialog;

import android.os.Handler;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import app.databinding.DialogVideoViewBinding;

/**
 * Copies the player position into currentPosition, the seek bar and the start-time label, then
 * reposts itself 100 ms later.
 */
public final class ProgressTicker implements Runnable {
    public final VideoDialog dialog;

    public ProgressTicker(VideoDialog videoDialog) {
        this.dialog = videoDialog;
    }

    @Override
    public final void run() {
        VideoDialog videoDialog = this.dialog;
        VideoView videoView = ((DialogVideoViewBinding) videoDialog.getBinding()).videoView;
        b0.k.b.g.d(videoView, "binding.videoView");
        videoDialog.currentPosition = videoView.getCurrentPosition();
        SeekBar seekBar = ((DialogVideoViewBinding) this.dialog.getBinding()).seekBar;
        b0.k.b.g.d(seekBar, "binding.seekBar");
        // Progress set from code reports fromUser false, so the seek listener does not seek back
        // to it.
        seekBar.setProgress(this.dialog.currentPosition);
        TextView txtCurrentPosition = ((DialogVideoViewBinding) this.dialog.getBinding()).tvStartTime;
        b0.k.b.g.d(txtCurrentPosition, "binding.tvStartTime");
        int curPosition = this.dialog.currentPosition;
        int sec = (curPosition / 1000) % 60;
        int min = (curPosition / 60000) % 60;
        int hours = (curPosition / 3600000) % 24;
        // Same format as the end time. For example, 65 000 ms shows "01:05" and 3 605 000 ms shows
        // "01:00:05".
        txtCurrentPosition.setText(hours != 0 ? b.b.b.a.a.q(new Object[]{Integer.valueOf(hours), Integer.valueOf(min), Integer.valueOf(sec)}, 3, "%02d:%02d:%02d", "java.lang.String.format(format, *args)") : b.b.b.a.a.q(new Object[]{Integer.valueOf(min), Integer.valueOf(sec)}, 2, "%02d:%02d", "java.lang.String.format(format, *args)"));
        // Schedule the next tick while the dialog still holds this runnable
        Runnable runnable = this.dialog.progressRunnable;
        // Both fields are read fresh on each tick, so clearing either one in the dialog stops the
        // loop.
        if (runnable != null) {
            Handler handler = this.dialog.handler;
            if (handler != null) {
                handler.postDelayed(runnable, 100L);
            }
        }
    }
}
