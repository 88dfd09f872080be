/*
 * Turns user drags on the pitch bar into voiceParams[1], re-applies the voice and updates the
 * pitch label. Programmatic changes, and repeats of the stored pitchProgress, are ignored.
 */
package app.ui.speedchange;

import kotlin.jvm.internal.Intrinsics;

import android.widget.SeekBar;
import android.widget.TextView;

import com.media.audiocuter.ui.speed_change.SpeedChangeActivity;

public final class PitchSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SpeedChangeActivity this$0;

    public PitchSeekListener(SpeedChangeActivity speedChangeActivity) {
        this.this$0 = speedChangeActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        if (fromUser) {
            SpeedChangeActivity activity = this.this$0;
            if (progress != activity.pitchProgress) {
                activity.pitchProgress = progress;
                // Pitch shift centred on zero at the middle of the bar.
                activity.voiceParams[1] = progress / 4.0F - 12.5F;
                // Called after the array write so that the new pitch is used.
                this.this$0.updateVoice();
                TextView tvPitchValue = SpeedChangeActivity.access$getBinding(this.this$0).tvPitchValue;
                Intrinsics.checkNotNullExpressionValue(tvPitchValue, "binding.tvPitchValue");
                // The label shows the offset from 50, not the stored shift: progress 30 reads
                // "-20dp" while voiceParams[1] is -5.
                tvPitchValue.setText(progress - 50 + "dp");
            }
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
