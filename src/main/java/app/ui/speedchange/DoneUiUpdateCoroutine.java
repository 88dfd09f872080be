/*
 * Updates the player screen from an exported track: it hands the activity's fragment manager to
 * RateDialog.showIfEligible, restarts progress tracking and playback when a media player exists,
 * stores the track on the fragment and fills the views with its name, location and length. It
 * reads and writes fragment fields directly (mediaPlayer, progressHandler, progressRunnable,
 * binding, audioItem), so it must run on the main thread while the binding is set. invoke makes a
 * copy through create and runs invokeSuspend straight away with no suspension.
 */
package app.ui.speedchange;

import java.util.Arrays;

import kotlin.ResultKt;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.dialog.RateDialog;
import app.media.model.AudioTrack2;
import app.ui.binding.PlayerBinding;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that updates UI and media player after export.
 */
@DebugMetadata(c = "com.media.audiocuter.ui.speed_change.SpeedChangeSaveFragment$onDone$2", f = "SpeedChangeSaveFragment.kt", l = {}, m = "invokeSuspend")
public final class DoneUiUpdateCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Fragment whose player, handler, runnable and binding fields this body reads and replaces.
    public final SaveSpeedChangeFragment fragment;
    // Track whose name, url and duration fill the views; duration is treated as milliseconds by
    // the formatting below, and the track becomes the fragment's audioItem.
    public final AudioTrack2 fileInfo;

    public DoneUiUpdateCoroutine(SaveSpeedChangeFragment fragment, AudioTrack2 fileInfo,
            Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.fileInfo = fileInfo;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows if the passed result is a failure; invoke passes Unit, so this returns normally
        // on that path.
        ResultKt.throwOnFailure(o);

        // Uses the activity's fragment manager, not the fragment's child manager, so the rating
        // dialog is hosted by the activity.
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        FragmentManager fm = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "requireActivity().supportFragmentManager");
        RateDialog.showIfEligible(fm);

        MediaPlayer mediaPlayer = fragment.mediaPlayer;
        // With no player, the handler, runnable and play button are left as they are and only the
        // views below are filled.
        if (mediaPlayer != null) {
            // The old runnable is cleared and every pending callback and message on the old
            // handler is removed (a null token matches all) before the handler is replaced, so no
            // earlier progress posts stay queued.
            fragment.progressRunnable = null;
            Handler handler = fragment.progressHandler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            fragment.progressHandler = null;

            // A new main-looper handler posts a fresh PlaybackProgressRunnable once, right away;
            // the fragment keeps both so they can be cancelled the same way later.
            Handler progressHandler = new Handler(Looper.getMainLooper());
            fragment.progressHandler = progressHandler;
            PlaybackProgressRunnable runnable = new PlaybackProgressRunnable(fragment);
            fragment.progressRunnable = runnable;
            Intrinsics.checkNotNull(runnable);
            progressHandler.post(runnable);

            // Calls start only when the player is not already playing.
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }

            PlayerBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ImageView btnPlayPause = binding.btnPlayPause;
            Intrinsics.checkNotNullExpressionValue(btnPlayPause, "binding.btnPlayPause");
            MediaPlayer currentPlayer = fragment.mediaPlayer;
            // Reads fragment.mediaPlayer again after start, so the button is selected only if the
            // player reports it is playing.
            btnPlayPause.setSelected(currentPlayer != null && currentPlayer.isPlaying());
        }

        fragment.audioItem = fileInfo;

        PlayerBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ViewGroup layoutLoading = binding.layoutLoading;
        Intrinsics.checkNotNullExpressionValue(layoutLoading, "binding.layoutLoading");
        // 8 and 0 are View.GONE and View.VISIBLE: the loading layout leaves the layout while the
        // contents and home button appear.
        layoutLoading.setVisibility(8);
        binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ViewGroup layoutContents = binding.layoutContents;
        Intrinsics.checkNotNullExpressionValue(layoutContents, "binding.layoutContents");
        layoutContents.setVisibility(0);
        binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ImageView btnHome = binding.btnHome;
        Intrinsics.checkNotNullExpressionValue(btnHome, "binding.btnHome");
        btnHome.setVisibility(0);

        binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        TextView tvFileName = binding.tvFileName;
        Intrinsics.checkNotNullExpressionValue(tvFileName, "binding.tvFileName");
        tvFileName.setText(fileInfo.name);
        binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        TextView tvStorageLocation = binding.tvStorageLocation;
        Intrinsics.checkNotNullExpressionValue(tvStorageLocation, "binding.tvStorageLocation");
        tvStorageLocation.setText(fileInfo.url);

        binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        SeekBar seekBar = binding.seekBar;
        Intrinsics.checkNotNullExpressionValue(seekBar, "binding.seekBar");
        // The seek bar spans the whole track in the same units as duration.
        seekBar.setMax(fileInfo.duration);

        int duration = fileInfo.duration;

        binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        TextView tvEndTime = binding.tvEndTime;
        Intrinsics.checkNotNullExpressionValue(tvEndTime, "binding.tvEndTime");

        // Splits milliseconds into clock fields: 3725000 gives 5 s, 62 % 60 = 2 min and 1 h, shown
        // as 01:02:05, while 125000 gives 0 h and takes the short form 02:05. Hours wrap at 24, so
        // 90000000 (25 h) shows 01:00:00.
        int seconds = duration / 1000 % 60;
        int minutes = duration / (1000 * 60) % 60;
        int hours = duration / (1000 * 60 * 60) % 24;

        String formattedDuration;
        if (hours != 0) {
            formattedDuration = String.format(
                    "%02d:%02d:%02d", Arrays.copyOf(
                    new Object[]{hours, minutes, seconds},
                    3));
        } else {
            formattedDuration = String.format(
                    "%02d:%02d", Arrays.copyOf(
                    new Object[]{minutes, seconds},
                    2));
        }

        tvEndTime.setText(formattedDuration);
        return Unit.INSTANCE;
    }

    // Builds a new instance bound to the same fragment and track with the given completion.
    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new DoneUiUpdateCoroutine(fragment, fileInfo, completion);
    }

    @Override
    public final Object invoke(CoroutineScope o, Continuation o2) {
        // Runs the whole body synchronously within this call, as it has no suspension points.
        return ((DoneUiUpdateCoroutine) (Continuation) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }
}
