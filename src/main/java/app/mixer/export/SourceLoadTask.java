/*
 * Coroutine body that fills in the export result screen for the exported audio. It starts the
 * activity's MediaPlayer if one exists and is not playing, and matches the play button's selected
 * state to it. It then swaps the loading layout for the contents and home button, shows the file
 * name, storage path and formatted duration, and sets the seek bar's range. Last, it offers the
 * rate dialog. invoke builds a fresh instance with the same activity and audio and runs it at once
 * with Unit.
 */
package app.mixer.export;

import kotlin.ResultKt;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.dialog.RateDialog;
import app.media.model.AudioTrack2;
import app.ui.binding.ActivityAudioMixerExportBinding;

import com.media.audiocuter.ui.mix.export.AudioMixerExportActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.media.audiocuter.ui.mix.export.AudioMixerExportActivity$setSource$1", f = "AudioMixerExportActivity.kt", l = {}, m = "invokeSuspend")
public final class SourceLoadTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AudioMixerExportActivity $activity;
    // Exported audio whose name, url and duration fill the screen.
    public final AudioTrack2 $audio;

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // Each invocation runs a new copy with the same activity and audio.
        SourceLoadTask task = new SourceLoadTask(this.$activity, this.$audio, continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    public SourceLoadTask(AudioMixerExportActivity audioMixerExportActivity, AudioTrack2 audioTrack2, Continuation continuation) {
        super(2, continuation);
        this.$activity = audioMixerExportActivity;
        this.$audio = audioTrack2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return (Continuation<Unit>) (Continuation) new SourceLoadTask(this.$activity, this.$audio, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // When there is no player, playback control is skipped, but the rest of the screen is
        // still filled in.
        MediaPlayer mediaPlayer = this.$activity.player;
        if (mediaPlayer != null) {
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
            ImageView imageView = ((ActivityAudioMixerExportBinding) this.$activity.getBinding()).btnPlayPause;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.btnPlayPause");
            MediaPlayer mediaPlayer2 = this.$activity.player;
            // The player field is read again after start, so the button shows the state the player
            // actually reports.
            imageView.setSelected(mediaPlayer2 != null && mediaPlayer2.isPlaying());
        }
        ViewGroup viewGroup = ((ActivityAudioMixerExportBinding) this.$activity.getBinding()).layoutLoading;
        Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.layoutLoading");
        // 8 is View.GONE and 0 is View.VISIBLE: the loading layout gives way to the contents and
        // the home button.
        viewGroup.setVisibility(8);
        ViewGroup viewGroup2 = ((ActivityAudioMixerExportBinding) this.$activity.getBinding()).layoutContents;
        Intrinsics.checkNotNullExpressionValue(viewGroup2, "binding.layoutContents");
        viewGroup2.setVisibility(0);
        ImageView imageView2 = ((ActivityAudioMixerExportBinding) this.$activity.getBinding()).btnHome;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.btnHome");
        imageView2.setVisibility(0);
        TextView textView = ((ActivityAudioMixerExportBinding) this.$activity.getBinding()).tvFileName;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvFileName");
        textView.setText(this.$audio.name);
        TextView textView2 = ((ActivityAudioMixerExportBinding) this.$activity.getBinding()).tvStorageLocation;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvStorageLocation");
        // The storage location shown is the audio's url as it stands.
        textView2.setText(this.$audio.url);
        SeekBar seekBar = ((ActivityAudioMixerExportBinding) this.$activity.getBinding()).seekBar;
        Intrinsics.checkNotNullExpressionValue(seekBar, "binding.seekBar");
        // The seek bar range is the duration in milliseconds, the same unit the formatting below
        // assumes.
        seekBar.setMax(this.$audio.duration);
        TextView textView3 = ((ActivityAudioMixerExportBinding) this.$activity.getBinding()).tvEndTime;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvEndTime");
        int durationMs = this.$audio.duration;
        // The duration is split from milliseconds: 3725000 gives 1 h, 2 min, 5 s and shows as
        // 01:02:05, while 125000 has zero hours and shows as 02:05. Hours wrap at 24.
        int seconds = (durationMs / 1000) % 60;
        int minutes = (durationMs / 60000) % 60;
        int hours = (durationMs / 3600000) % 24;
        // The hours field is shown only when it is not zero.
        if (hours != 0) {
            textView3.setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));
        } else {
            textView3.setText(String.format("%02d:%02d", minutes, seconds));
        }
        FragmentManager supportFragmentManager = this.$activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // Called last, once the contents are visible, with the activity's support fragment
        // manager.
        RateDialog.showIfEligible(supportFragmentManager);
        return Unit.INSTANCE;
    }
}
