/*
 * Shows one export progress value in the fragment's views: it swaps the indeterminate loading
 * spinner for the progress text, sets the export progress bar and writes the value into the
 * formatted progress string. invoke builds a copy via create and runs the body at once; each run
 * stands alone and needs a non-null fragment binding, or checkNotNull throws.
 */
package app.ui.speedchange;

import kotlin.ResultKt;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.binding.PlayerBinding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import com.mp3cutter.mixaudio.musiceditor.R;

/**
 * Coroutine that updates the UI with export progress.
 */
@DebugMetadata(c = "com.media.audiocuter.ui.speed_change.SpeedChangeSaveFragment$onProgressChanged$1", f = "SpeedChangeSaveFragment.kt", l = {}, m = "invokeSuspend")
public final class ExportProgressUiCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SaveSpeedChangeFragment fragment;
    // Shown as-is in the text, while ProgressBar.setProgress clamps it to the bar's range, so an
    // out-of-range value can differ between bar and text.
    public final int progress;

    public ExportProgressUiCoroutine(SaveSpeedChangeFragment fragment, int progress, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.progress = progress;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows if the passed result is a failure; invoke passes Unit, so this returns
        // normally.
        ResultKt.throwOnFailure(o);

        PlayerBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ProgressBar progressBarLoading = binding.progressBarLoading;
        Intrinsics.checkNotNullExpressionValue(progressBarLoading, "binding.progressBarLoading");
        // The hide and show steps repeat on each call, so the first update switches the views and
        // later ones leave them unchanged.
        progressBarLoading.setVisibility(8);
        binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        TextView tvExportProgress = binding.tvExportProgress;
        Intrinsics.checkNotNullExpressionValue(tvExportProgress, "binding.tvExportProgress");
        tvExportProgress.setVisibility(0);
        binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.exportProgressBar.setProgress(progress);
        binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        TextView tvExportProgress2 = binding.tvExportProgress;
        Intrinsics.checkNotNullExpressionValue(tvExportProgress2, "binding.tvExportProgress");
        // The value goes in as a string argument, so 42 becomes "42" inside the export_progress
        // resource text.
        tvExportProgress2.setText(fragment.getString(R.string.export_progress, String.valueOf(progress)));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Copies the fragment and progress into a new instance with the given completion.
        return (Continuation<Unit>) (Continuation) new ExportProgressUiCoroutine(fragment, progress, completion);
    }

    @Override
    public final Object invoke(CoroutineScope o, Continuation o2) {
        return ((ExportProgressUiCoroutine) (Continuation) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }
}
