/*
 * Lets the user scrub the preview. While the bar is dragged, it shows the position as a clock
 * string and seeks the fragment's media player to it.
 */
package app.albetia.export;

import android.widget.SeekBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class SeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    public final SaveCutFragment exportFragment;

    public SeekBarListener(SaveCutFragment exportFragment) {
        this.exportFragment = exportFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Changes made from code are ignored, so a setProgress call neither relabels the time nor
        // seeks the player.
        if (fromUser) {
            TextView tvStartTime = exportFragment.binding.tvStartTime;
            Intrinsics.checkNotNullExpressionValue(tvStartTime, "binding.tvStartTime");
            // progress is in milliseconds. For example, 3,725,000 gives 5 seconds, 2 minutes and 1
            // hour and shows 01:02:05, while 125,000 shows 02:05. The hour count wraps after 24.
            int second = (progress / 1000) % 60;
            int minute = (progress / (1000 * 60)) % 60;
            int hour = (progress / (1000 * 60 * 60)) % 24;

            // Hours are only shown when the position reaches a full hour
            tvStartTime.setText(hour != 0 ?
                    String.format("%02d:%02d:%02d", hour, minute, second) :
                    String.format("%02d:%02d", minute, second));
            // The player receives the same millisecond value the bar reports.
            exportFragment.mediaPlayer.seekTo(progress);
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}
