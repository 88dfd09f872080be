/*
 * Coroutine body that switches the export screen from loading to the result view for an exported
 * track. It starts playback if a player exists, hides the loading layout, and shows the contents
 * and home button. It then fills in the name, location, seek range and total time, and finally
 * offers the rate dialog. It reads the activity's mediaPlayer and view binding; a null mediaPlayer
 * only skips the playback step.
 */
package app.mix.export.secondlib;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.dialog.RateDialog;


import com.media.audiocuter.ui.mix.export.second_lib.SecondLibAudioMixerExportActivity;

import app.media.model.AudioTrack2;
import app.ui.binding.ActivityAudioMixerExportBinding;



@DebugMetadata(c = "com.media.audiocuter.ui.mix.export.second_lib.SecondLibAudioMixerExportActivity$setSource$1", f = "SecondLibAudioMixerExportActivity.kt", l = {}, m = "invokeSuspend")
public final class SourceSetupJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public SourceSetupJob(SecondLibAudioMixerExportActivity secondLibAudioMixerExportActivity, AudioTrack2 audioTrack2, Continuation continuation) {
        super(2, continuation);
        this.activity = secondLibAudioMixerExportActivity;
        this.info = audioTrack2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new SourceSetupJob(activity, info, completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        SourceSetupJob job = new SourceSetupJob(activity, info, continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    public final SecondLibAudioMixerExportActivity activity;

    public final AudioTrack2 info;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MediaPlayer mediaPlayer = activity.mediaPlayer;
        if (mediaPlayer != null) {
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
            ImageView imageView = ((ActivityAudioMixerExportBinding) activity.getBinding()).btnPlayPause;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.btnPlayPause");
            MediaPlayer mediaPlayer2 = activity.mediaPlayer;
            // The play/pause button is marked selected only if the player reports it is playing
            // after the start call.
            imageView.setSelected(mediaPlayer2 != null ? Boolean.valueOf(mediaPlayer2.isPlaying()).booleanValue() : false);
        }
        ViewGroup constraintLayout = ((ActivityAudioMixerExportBinding) activity.getBinding()).layoutLoading;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.layoutLoading");
        constraintLayout.setVisibility(8);
        ViewGroup linearLayout = ((ActivityAudioMixerExportBinding) activity.getBinding()).layoutContents;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.layoutContents");
        linearLayout.setVisibility(0);
        ImageView imageView2 = ((ActivityAudioMixerExportBinding) activity.getBinding()).btnHome;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.btnHome");
        imageView2.setVisibility(0);
        TextView textView = ((ActivityAudioMixerExportBinding) activity.getBinding()).tvFileName;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvFileName");
        textView.setText(info.name);
        TextView textView2 = ((ActivityAudioMixerExportBinding) activity.getBinding()).tvStorageLocation;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvStorageLocation");
        // The storage location shown is the track's url as stored, without reformatting.
        textView2.setText(info.url);
        SeekBar seekBar = ((ActivityAudioMixerExportBinding) activity.getBinding()).seekBar;
        Intrinsics.checkNotNullExpressionValue(seekBar, "binding.seekBar");
        // The seek range is the track duration in milliseconds, the same unit the time text below
        // divides down from.
        seekBar.setMax(info.duration);
        TextView textView3 = ((ActivityAudioMixerExportBinding) activity.getBinding()).tvEndTime;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvEndTime");
        AudioTrack2 audioTrack2 = info;
        // Seconds, minutes and hours are cut from the duration in ms. For example, 3725000 gives
        // 5, 2 and 1, shown as 01:02:05. 95000 gives 35, 1 and 0, shown as 01:35 because the hours
        // field is dropped when zero.
        int i = (audioTrack2.duration / 1000) % 60;
        int i2 = (audioTrack2.duration / 60000) % 60;
        // Hours are taken modulo 24, so whole days do not appear in the text.
        int i3 = (audioTrack2.duration / 3600000) % 24;
        textView3.setText(i3 != 0 ? String.format("%02d:%02d:%02d", i3, i2, i) : String.format("%02d:%02d", i2, i));
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // Runs last, after the result view is filled; RateDialog.showIfEligible itself decides
        // whether anything is shown.
        RateDialog.showIfEligible(supportFragmentManager);
        return Unit.INSTANCE;
    }
}
