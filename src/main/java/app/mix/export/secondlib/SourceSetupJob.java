package app.mix.export.secondlib;

import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.dialog.RateDialogHelper;
import b.h.a.k;

import b0.k.a.p;

import com.media.audiocuter.ui.mix.export.second_lib.SecondLibAudioMixerExportActivity;

import app.media.model.AudioTrack2;
import app.ui.binding.ActivityAudioMixerExportBinding;

import u.a.t;

import y.n.c.b0_2;

/**
 * Coroutine body that fills the result screen once the mixed file is ready. It starts playback,
 * swaps loading for contents and shows the track details.
 */
@b0.i.k.a.e(c = "com.media.audiocuter.ui.mix.export.second_lib.SecondLibAudioMixerExportActivity$setSource$1", f = "SecondLibAudioMixerExportActivity.kt", l = {}, m = "invokeSuspend")
public final class SourceSetupJob extends b0.i.k.a.h implements p<t, b0.i.d<? super b0.g>, Object> {

    public SourceSetupJob(SecondLibAudioMixerExportActivity secondLibAudioMixerExportActivity, AudioTrack2 audioTrack2, b0.i.d continuation) {
        super(2, continuation);
        this.activity = secondLibAudioMixerExportActivity;
        this.info = audioTrack2;
    }

    @Override
    public final b0.i.d<b0.g> a(Object obj, b0.i.d<?> completion) {
        b0.k.b.g.e(completion, "completion");
        return (b0.i.d<b0.g>) (b0.i.d) new SourceSetupJob(activity, info, completion);
    }

    @Override
    public final Object e(t coroutineScope, b0.i.d<? super b0.g> continuation) {
        b0.k.b.g.e(continuation, "completion");
        SourceSetupJob job = new SourceSetupJob(activity, info, continuation);
        b0.g unit = b0.g.a;
        job.f(unit);
        return unit;
    }

    public final SecondLibAudioMixerExportActivity activity;

    public final AudioTrack2 info;

    @Override
    public final Object f(Object obj) {
        k.O(obj);
        // Playback starts only when a player exists and is not already playing. The play/pause
        // button's selected state then mirrors isPlaying.
        MediaPlayer mediaPlayer = activity.mediaPlayer;
        if (mediaPlayer != null) {
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
            ImageView imageView = ((ActivityAudioMixerExportBinding) activity.getBinding()).btnPlayPause;
            b0.k.b.g.d(imageView, "binding.btnPlayPause");
            MediaPlayer mediaPlayer2 = activity.mediaPlayer;
            imageView.setSelected(mediaPlayer2 != null ? Boolean.valueOf(mediaPlayer2.isPlaying()).booleanValue() : false);
        }
        // The loading layout is hidden, and the contents and home button are revealed in the same
        // pass.
        ViewGroup constraintLayout = ((ActivityAudioMixerExportBinding) activity.getBinding()).layoutLoading;
        b0.k.b.g.d(constraintLayout, "binding.layoutLoading");
        constraintLayout.setVisibility(8);
        ViewGroup linearLayout = ((ActivityAudioMixerExportBinding) activity.getBinding()).layoutContents;
        b0.k.b.g.d(linearLayout, "binding.layoutContents");
        linearLayout.setVisibility(0);
        ImageView imageView2 = ((ActivityAudioMixerExportBinding) activity.getBinding()).btnHome;
        b0.k.b.g.d(imageView2, "binding.btnHome");
        imageView2.setVisibility(0);
        TextView textView = ((ActivityAudioMixerExportBinding) activity.getBinding()).tvFileName;
        b0.k.b.g.d(textView, "binding.tvFileName");
        textView.setText(info.name);
        TextView textView2 = ((ActivityAudioMixerExportBinding) activity.getBinding()).tvStorageLocation;
        b0.k.b.g.d(textView2, "binding.tvStorageLocation");
        textView2.setText(info.url);
        SeekBar seekBar = ((ActivityAudioMixerExportBinding) activity.getBinding()).seekBar;
        b0.k.b.g.d(seekBar, "binding.seekBar");
        // The seek bar range is the duration in milliseconds, the same unit used for the end time
        // below.
        seekBar.setMax(info.duration);
        TextView textView3 = ((ActivityAudioMixerExportBinding) activity.getBinding()).tvEndTime;
        b0.k.b.g.d(textView3, "binding.tvEndTime");
        AudioTrack2 audioTrack2 = info;
        // The duration is split into hours, minutes and seconds. For example, 3725000 ms shows
        // "01:02:05" and 125000 ms shows "02:05". The hours field appears only when it is
        // non-zero, and hours wrap at 24.
        int i = (audioTrack2.duration / 1000) % 60;
        int i2 = (audioTrack2.duration / 60000) % 60;
        int i3 = (audioTrack2.duration / 3600000) % 24;
        textView3.setText(i3 != 0 ? b.b.b.a.a.q(new Object[]{Integer.valueOf(i3), Integer.valueOf(i2), Integer.valueOf(i)}, 3, "%02d:%02d:%02d", "java.lang.String.format(format, *args)") : b.b.b.a.a.q(new Object[]{Integer.valueOf(i2), Integer.valueOf(i)}, 2, "%02d:%02d", "java.lang.String.format(format, *args)"));
        // The rate dialog is offered last, after the result is on screen. The helper decides
        // whether it actually appears.
        b0_2 supportFragmentManager = activity.getSupportFragmentManager();
        b0.k.b.g.d(supportFragmentManager, "supportFragmentManager");
        RateDialogHelper.showRateDialogIfNeeded(supportFragmentManager);
        return b0.g.a;
    }
}
