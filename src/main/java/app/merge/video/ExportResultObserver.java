/*
 * Coroutine body that switches the export screen from its loading state to its saved state for one
 * exported video. It offers the rate dialog, sets the seek bar range to the video's duration,
 * starts playback and marks the play/pause button as playing, and swaps the loading layout for the
 * saved one. It then shows the home button and fills in the file name, storage path and formatted
 * end time. Every view is reached through the fragment held by the VideoSourceObserver passed in
 * at construction, so that fragment's binding must still exist when the body runs.
 */
package app.merge.video;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.dialog.RateDialog;
import app.media.model.VideoItem;
import app.ui.binding.ExportVideoBinding;

import java.util.Arrays;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.media.audiocuter.ui.merge_video.ExportMergeVideoFragment$observe$4$2", f = "ExportMergeVideoFragment.kt", l = {}, m = "invokeSuspend")
public final class ExportResultObserver extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Both create and invoke build a fresh instance with the same host and video, so no instance
    // is reused across runs.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return (Continuation<Unit>) (Continuation) new ExportResultObserver(host, video, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        ExportResultObserver exportResultObserver = new ExportResultObserver(host, video, continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the body at once on the calling thread and returns Unit; the body has no suspension
        // points, so it always finishes before returning.
        exportResultObserver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any view is touched.
        ResultKt.throwOnFailure(obj);
        FragmentActivity activity = host.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
        // Goes through the activity's fragment manager, so the fragment must be attached;
        // requireActivity throws otherwise.
        RateDialog.showIfEligible(supportFragmentManager);
        SeekBar seekBar = ((ExportVideoBinding) host.fragment.getBinding()).seekBar;
        Intrinsics.checkNotNullExpressionValue(seekBar, "binding.seekBar");
        // The seek bar range is the raw duration value, the same milliseconds the end-time text
        // below is derived from.
        seekBar.setMax(video.duration);
        ((ExportVideoBinding) host.fragment.getBinding()).videoView.start();
        LinearLayout linearLayout = ((ExportVideoBinding) host.fragment.getBinding()).btnPlayPause;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.btnPlayPause");
        // Selected marks the button as being in its playing state, since playback was just
        // started.
        linearLayout.setSelected(true);
        ViewGroup viewGroup = ((ExportVideoBinding) host.fragment.getBinding()).layoutLoading;
        Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.layoutLoading");
        viewGroup.setVisibility(View.GONE);
        ViewGroup viewGroup2 = ((ExportVideoBinding) host.fragment.getBinding()).layoutSaved;
        Intrinsics.checkNotNullExpressionValue(viewGroup2, "binding.layoutSaved");
        viewGroup2.setVisibility(View.VISIBLE);
        ImageView imageView = ((ExportVideoBinding) host.fragment.getBinding()).btnHome;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.btnHome");
        imageView.setVisibility(View.VISIBLE);
        TextView textView = ((ExportVideoBinding) host.fragment.getBinding()).tvFileName;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvFileName");
        textView.setText(video.name);
        TextView textView2 = ((ExportVideoBinding) host.fragment.getBinding()).tvStorageLocation;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvStorageLocation");
        textView2.setText(video.url);
        TextView textView3 = ((ExportVideoBinding) host.fragment.getBinding()).tvEndTime;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvEndTime");
        // Example: duration 3725000 ms gives seconds 3725 % 60 = 5, minutes 62 % 60 = 2, hours 1,
        // shown as 01:02:05; 125000 ms gives 02:05.
        int duration = video.duration;
        int seconds = duration / 1000 % 60;
        int minutes = duration / 60000 % 60;
        int hours = duration / 3600000 % 24;
        String format;
        // Hours appear only when nonzero, and they are taken modulo 24, so 25 hours shows as 01.
        if (hours != 0) {
            Object[] objArr = {Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)};
            format = String.format("%02d:%02d:%02d", Arrays.copyOf(objArr, 3));
        } else {
            Object[] objArr2 = {Integer.valueOf(minutes), Integer.valueOf(seconds)};
            format = String.format("%02d:%02d", Arrays.copyOf(objArr2, 2));
        }
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        textView3.setText(format);
        return Unit.INSTANCE;
    }

    public final VideoSourceObserver host;

    public final VideoItem video;

    public ExportResultObserver(VideoSourceObserver host, VideoItem video, Continuation continuation) {
        super(2, continuation);
        this.host = host;
        this.video = video;
    }
}
