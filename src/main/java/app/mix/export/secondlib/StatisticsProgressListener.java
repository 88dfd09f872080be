/*
 * FFmpeg statistics callback that turns the encoded time of the current command into overall
 * export progress on the view model.
 */
package app.mix.export.secondlib;

import android.util.Log;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class StatisticsProgressListener implements StatisticsCallback {
    public StatisticsProgressListener(SecondLibMixerExportViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final SecondLibMixerExportViewModel viewModel;

    @Override // com.arthenica.mobileffmpeg.StatisticsCallback
    public final void apply(Statistics newStatistics) {
        Intrinsics.checkNotNullExpressionValue(newStatistics, "newStatistics");
        SecondLibMixerExportViewModel secondLibMixerExportViewModel = viewModel;
        // Percent of this command; for example, time 5000 against maxDuration 10000 gives 50.
        int percent = MathKt.roundToInt((((float) newStatistics.getTime()) / secondLibMixerExportViewModel.maxDuration) * 100);
        Log.d("SecondLsdfsExportVie", "onProgress 0 : " + percent);
        // Values of 100 or more are dropped so one item never posts past its share.
        if (percent >= 100) {
            return;
        }
        // Scaled into this item's share and added to the base. For example, 50% with defaultVolume
        // 100, exportCount 4 and exportIndex 25 gives 0.5*25+25 = 37.5, posted as 38.
        secondLibMixerExportViewModel.getProgress().postValue(Integer.valueOf(MathKt.roundToInt(percent / 100.0f * (secondLibMixerExportViewModel.defaultVolume / secondLibMixerExportViewModel.exportCount) + secondLibMixerExportViewModel.exportIndex)));
    }
}
