package app.export.video;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.dialog.RateDialog;
import app.media.model.VideoItem;
import app.ui.binding.ExportCutVideoBinding;

import b.h.a.k;

import b0.Unit;
import b0.i.Continuation;
import b0.i.k.a.DebugMetadata;
import b0.i.k.a.SuspendLambda;
import b0.k.a.Function2;
import b0.k.b.Intrinsics;

import java.util.Arrays;

import u.a.CoroutineScope;

import y.n.c.FragmentActivity;
import y.n.c.FragmentManager;

/**
 * Fills in the saved-result screen once the exported video is known. It may offer the rate dialog,
 * starts playback and shows the file details.
 */
@DebugMetadata(c = "com.media.audiocuter.ui.cut_video.ExportCutVideoFragment$observe$4$2", f = "ExportCutVideoFragment.kt", l = {}, m = "invokeSuspend")
public final class ExportUiUpdateJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final ExportVideoFragment.VideoReadyObserver host;

    public final VideoItem video;

    public ExportUiUpdateJob(ExportVideoFragment.VideoReadyObserver host, VideoItem video, Continuation continuation) {
        super(2, continuation);
        this.host = host;
        this.video = video;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.e(completion, "completion");
        return (Continuation<Unit>) (Continuation) new ExportUiUpdateJob(host, video, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Intrinsics.e(completion, "completion");
        ExportUiUpdateJob exportUiUpdateJob = new ExportUiUpdateJob(host, video, completion);
        Unit unit = Unit.INSTANCE;
        exportUiUpdateJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        k.O(result);

        FragmentActivity activity = host.fragment.requireActivity();
        Intrinsics.d(activity, "requireActivity()");
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.d(supportFragmentManager, "requireActivity().supportFragmentManager");
        // The rate dialog is offered before the views are updated.
        RateDialog.showIfEligible(supportFragmentManager);

        SeekBar seekBar = ((ExportCutVideoBinding) host.fragment.getViewBinding()).seekBar;
        Intrinsics.d(seekBar, "binding.seekBar");
        // The seek bar max is the raw duration, so seek positions share its milliseconds.
        seekBar.setMax(video.duration);

        ((ExportCutVideoBinding) host.fragment.getViewBinding()).videoView.start();

        LinearLayout btnPlayPause = ((ExportCutVideoBinding) host.fragment.getViewBinding()).btnPlayPause;
        Intrinsics.d(btnPlayPause, "binding.btnPlayPause");
        // Selected marks the button as playing, matching the start() call just above.
        btnPlayPause.setSelected(true);

        ViewGroup layoutLoading = ((ExportCutVideoBinding) host.fragment.getViewBinding()).layoutLoading;
        Intrinsics.d(layoutLoading, "binding.layoutLoading");
        // The loading layout is hidden and the saved layout shown, so the two do not appear
        // together.
        layoutLoading.setVisibility(View.GONE);

        ViewGroup layoutSaved = ((ExportCutVideoBinding) host.fragment.getViewBinding()).layoutSaved;
        Intrinsics.d(layoutSaved, "binding.layoutSaved");
        layoutSaved.setVisibility(View.VISIBLE);

        ImageView btnHome = ((ExportCutVideoBinding) host.fragment.getViewBinding()).btnHome;
        Intrinsics.d(btnHome, "binding.btnHome");
        btnHome.setVisibility(View.VISIBLE);

        TextView tvFileName = ((ExportCutVideoBinding) host.fragment.getViewBinding()).tvFileName;
        Intrinsics.d(tvFileName, "binding.tvFileName");
        tvFileName.setText(video.name);

        TextView tvStorageLocation = ((ExportCutVideoBinding) host.fragment.getViewBinding()).tvStorageLocation;
        Intrinsics.d(tvStorageLocation, "binding.tvStorageLocation");
        tvStorageLocation.setText(video.url);

        TextView tvEndTime = ((ExportCutVideoBinding) host.fragment.getViewBinding()).tvEndTime;
        Intrinsics.d(tvEndTime, "binding.tvEndTime");
        // Example: 3725000 ms gives 1 h 2 min 5 s, shown as "01:02:05". 125000 ms gives "02:05".
        // Hours wrap at 24, so 25 hours shows as 1.
        int duration = video.duration;
        int seconds = duration / 1000 % 60;
        int minutes = duration / 60000 % 60;
        int hours = duration / 3600000 % 24;
        // The hours field appears only when it is non-zero.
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
