/*
 * Coroutine body that switches the export screen to its saved state once the exported video is
 * ready. It may show the rating dialog, sizes the seek bar to the video and starts playback. It
 * then hides the loading layout, reveals the saved layout and home button, and fills in the name,
 * location and formatted duration. The body has no suspension points, so each invoke runs it to
 * completion in one pass.
 */
package app.export.video;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.dialog.RateDialog;
import app.media.model.VideoItem;
import app.ui.binding.ExportVideoBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import kotlinx.coroutines.CoroutineScope;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

@DebugMetadata(c = "com.media.audiocuter.ui.cut_video.ExportCutVideoFragment$observe$4$2", f = "ExportCutVideoFragment.kt", l = {}, m = "invokeSuspend")
public final class ExportUiUpdateJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // Gives access to the fragment whose binding is updated.
    public final VideoReadyObserver host;

    // The video whose duration, name and url are displayed.
    public final VideoItem video;

    public ExportUiUpdateJob(VideoReadyObserver host, VideoItem video, Continuation continuation) {
        super(2, continuation);
        this.host = host;
        this.video = video;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Copies host and video into the new instance so that a restarted job shows the same item.
        return (Continuation<Unit>) (Continuation) new ExportUiUpdateJob(host, video, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        ExportUiUpdateJob exportUiUpdateJob = new ExportUiUpdateJob(host, video, completion);
        Unit unit = Unit.INSTANCE;
        exportUiUpdateJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        FragmentActivity activity = host.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
        // RateDialog decides whether to show itself; this job only passes along the activity's
        // fragment manager.
        RateDialog.showIfEligible(supportFragmentManager);

        SeekBar seekBar = ((ExportVideoBinding) host.fragment.getBinding()).seekBar;
        Intrinsics.checkNotNullExpressionValue(seekBar, "binding.seekBar");
        // The seek bar's range is the duration in milliseconds.
        seekBar.setMax(video.duration);

        ((ExportVideoBinding) host.fragment.getBinding()).videoView.start();

        LinearLayout btnPlayPause = ((ExportVideoBinding) host.fragment.getBinding()).btnPlayPause;
        Intrinsics.checkNotNullExpressionValue(btnPlayPause, "binding.btnPlayPause");
        btnPlayPause.setSelected(true);

        ViewGroup layoutLoading = ((ExportVideoBinding) host.fragment.getBinding()).layoutLoading;
        Intrinsics.checkNotNullExpressionValue(layoutLoading, "binding.layoutLoading");
        layoutLoading.setVisibility(View.GONE);

        ViewGroup layoutSaved = ((ExportVideoBinding) host.fragment.getBinding()).layoutSaved;
        Intrinsics.checkNotNullExpressionValue(layoutSaved, "binding.layoutSaved");
        layoutSaved.setVisibility(View.VISIBLE);

        ImageView btnHome = ((ExportVideoBinding) host.fragment.getBinding()).btnHome;
        Intrinsics.checkNotNullExpressionValue(btnHome, "binding.btnHome");
        btnHome.setVisibility(View.VISIBLE);

        TextView tvFileName = ((ExportVideoBinding) host.fragment.getBinding()).tvFileName;
        Intrinsics.checkNotNullExpressionValue(tvFileName, "binding.tvFileName");
        tvFileName.setText(video.name);

        TextView tvStorageLocation = ((ExportVideoBinding) host.fragment.getBinding()).tvStorageLocation;
        Intrinsics.checkNotNullExpressionValue(tvStorageLocation, "binding.tvStorageLocation");
        tvStorageLocation.setText(video.url);

        TextView tvEndTime = ((ExportVideoBinding) host.fragment.getBinding()).tvEndTime;
        Intrinsics.checkNotNullExpressionValue(tvEndTime, "binding.tvEndTime");
        // Splits milliseconds into fields; for example, 3725000 gives 1 hour, 2 minutes and 5
        // seconds, shown as 01:02:05, and 125000 gives 02:05 because the hour field is zero.
        int duration = video.duration;
        int seconds = duration / 1000 % 60;
        int minutes = duration / 60000 % 60;
        int hours = duration / 3600000 % 24;
        tvEndTime.setText(hours != 0
                ?
                String.format(
                        "%02d:%02d:%02d",
                        Arrays.copyOf(
                                new Object[]{
                                        Integer.valueOf(hours),
                                        Integer.valueOf(minutes),
                                        Integer.valueOf(seconds)
                                },
                                3
                        )
                )
                :
                String.format(
                        "%02d:%02d",
                        Arrays.copyOf(
                                new Object[]{
                                        Integer.valueOf(minutes),
                                        Integer.valueOf(seconds)
                                },
                                2
                        )
                ));
        return Unit.INSTANCE;
    }
}
