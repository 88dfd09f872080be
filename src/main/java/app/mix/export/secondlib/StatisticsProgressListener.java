package app.mix.export.secondlib;

import b.h.a.k;

/**
 * Turns FFmpeg statistics into overall export progress for the view model.
 */
public final class StatisticsProgressListener implements b.c.a.h {
    public StatisticsProgressListener(SecondLibMixerExportViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final SecondLibMixerExportViewModel viewModel;

    @Override // b.c.a.h
    public final void a(b.c.a.g newStatistics) {
        b0.k.b.g.d(newStatistics, "newStatistics");
        SecondLibMixerExportViewModel secondLibMixerExportViewModel = viewModel;
        // Percent of maxDuration reached. Values of 100 or more are dropped.
        int percent = k.G((((float) newStatistics.f) / secondLibMixerExportViewModel.maxDuration) * 100);
        b.b.b.a.a.w("onProgress 0 : ", percent, "SecondLsdfsExportVie");
        if (percent >= 100) {
            return;
        }
        // The item's share, defaultVolume/exportCount, is scaled and added to exportIndex. For
        // example, 50% with share 25 and exportIndex 50 gives 62.5 before k.G.
        secondLibMixerExportViewModel.progress.j(Integer.valueOf(k.G(percent / 100.0f * (secondLibMixerExportViewModel.defaultVolume / secondLibMixerExportViewModel.exportCount) + secondLibMixerExportViewModel.exportIndex)));
    }
}
