/*
 * Turns user drags on the speed bar into the playback rate in voiceParams[0], re-applies the voice
 * and refreshes the speed label. Programmatic changes, and repeats of speedProgress, are ignored.
 */
package app.ui.speedchange;

import kotlin.jvm.internal.Intrinsics;

import android.widget.SeekBar;
import android.widget.TextView;

import com.media.audiocuter.ui.speed_change.SpeedChangeActivity;

import java.util.Arrays;

public final class SpeedSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SpeedChangeActivity this$0;

    public SpeedSeekListener(SpeedChangeActivity speedChangeActivity) {
        this.this$0 = speedChangeActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        if (fromUser) {
            SpeedChangeActivity activity = this.this$0;
            if (progress != activity.speedProgress) {
                activity.speedProgress = progress;
                float[] voiceParams = activity.voiceParams;
                float f = progress / 10.0F;
                // Below the middle the rate rises from 0.375x to 1x, above it grows by 1x per step of 10.
                voiceParams[0] = f < 5.0F ? f / 8.0F + 0.375F : f - 4.0F;
                this.this$0.updateVoice();
                TextView tvSpeedValue = SpeedChangeActivity.access$getBinding(this.this$0).tvSpeedValue;
                Intrinsics.checkNotNullExpressionValue(tvSpeedValue, "binding.tvSpeedValue");
                // Formatted with the default locale, so the decimal separator can be a comma.
                String format = String.format("(%.2fx)", Arrays.copyOf(new Object[]{Float.valueOf(this.this$0.voiceParams[0])}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                // Progress 70 reads "20dp(3.00x)": the offset from 50 followed by the rate.
                tvSpeedValue.setText(progress - 50 + "dp" + format);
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
