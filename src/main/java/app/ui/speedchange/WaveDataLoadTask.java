package app.ui.speedchange;

import android.app.Activity;
import android.widget.Toast;

import app.media.model.AudioTrack2;
import app.media.util.MusicUtils;
import app.media.waveform.SoundFile;

import com.media.audiocuter.ui.speed_change.SpeedChangeActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;

import u.a.u0;
import u.a.z_2;

/**
 * Reads the track and waveform for $file, then hands each UI step to a separate call on
 * u.a.a.m.b_4: show the dialog, publish the results, or report an error. None of these calls is
 * awaited.
 */
@b0.i.k.a.e(c = "com.media.audiocuter.ui.speed_change.SpeedChangeActivity$initWaveData$2", f = "SpeedChangeActivity.kt", l = {}, m = "invokeSuspend")
public final class WaveDataLoadTask extends b0.i.k.a.h implements b0.k.a.p<u.a.t, b0.i.d<? super b0.g>, Object> {
    public final SpeedChangeActivity this$0;
    public final File $file;

    @Override
    public final Object e(Object scope, Object continuation) {
        b0.i.d completion = (b0.i.d) continuation;
        b0.k.b.g.e(completion, "completion");
        WaveDataLoadTask task = new WaveDataLoadTask(this$0, $file, completion);
        b0.g unit = b0.g.a;
        task.f(unit);
        return unit;
    }

    @Override
    public final Object f(Object result) {
        b.h.a.k.O(result);
        u.a.r dispatcher = z_2.a;
        u0 mainDispatcher = u.a.a.m.b_4;

        // Shows the loading dialog on the main thread while the file is read.
        @b0.i.k.a.e(c = "com.media.audiocuter.ui.speed_change.SpeedChangeActivity$initWaveData$2$1", f = "SpeedChangeActivity.kt", l = {}, m = "invokeSuspend")
        final class LoadingDialogTask extends b0.i.k.a.h implements b0.k.a.p<u.a.t, b0.i.d<? super b0.g>, Object> {
            @Override
            public final Object e(Object scope, Object continuation) {
                b0.i.d completion = (b0.i.d) continuation;
                b0.k.b.g.e(completion, "completion");
                WaveDataLoadTask owner = WaveDataLoadTask.this;
                completion.getContext();
                b0.g unit = b0.g.a;
                b.h.a.k.O(unit);
                SpeedChangeActivity target = owner.this$0;
                // Once the activity is destroyed, the dialog is not shown.
                if (!target.destroyed) {
                    SpeedChangeActivity.access$getLoadingDialog(target).Z0(owner.this$0.getSupportFragmentManager(), "LoadingDialog");
                }
                return unit;
            }

            @Override
            public final Object f(Object stepResult) {
                b.h.a.k.O(stepResult);
                SpeedChangeActivity target = WaveDataLoadTask.this.this$0;
                if (!target.destroyed) {
                    SpeedChangeActivity.access$getLoadingDialog(target).Z0(WaveDataLoadTask.this.this$0.getSupportFragmentManager(), "LoadingDialog");
                }
                return b0.g.a;
            }

            public LoadingDialogTask(b0.i.d continuation) {
                super(2, continuation);
            }

            @Override
            public final b0.i.d<b0.g> a(Object value, b0.i.d<?> completion) {
                b0.k.b.g.e(completion, "completion");
                return (b0.i.d<b0.g>) (b0.i.d) new LoadingDialogTask(completion);
            }
        }
        // The return value of this call is discarded, and reading the file starts right after it.
        b.h.a.k.y(b.h.a.k.a(mainDispatcher), null, null, new LoadingDialogTask(null), 3, null);
        try {
            MusicUtils musicUtils = MusicUtils.INSTANCE;
            SpeedChangeActivity activity = this.this$0;
            String absolutePath = $file.getAbsolutePath();
            b0.k.b.g.d(absolutePath, "file.absolutePath");
            // Both reads use the absolute path. An exception from either one goes to the catch
            // below, which closes the screen instead of publishing anything.
            AudioTrack2 track = musicUtils.readAudioFile(activity, absolutePath);
            // soundFile may be null. In that case the track is still published and the seek bar
            // keeps its previous waveform.
            SoundFile soundFile = SoundFile.create($file.getAbsolutePath(), null);

            // Publishes the loaded audio and waveform, then hides the loading dialog.
            @b0.i.k.a.e(c = "com.media.audiocuter.ui.speed_change.SpeedChangeActivity$initWaveData$2$2", f = "SpeedChangeActivity.kt", l = {}, m = "invokeSuspend")
            final class LoadWaveTask extends b0.i.k.a.h implements b0.k.a.p<u.a.t, b0.i.d<? super b0.g>, Object> {
                @Override
                public final Object e(Object scope, Object continuation) {
                    b0.i.d completion = (b0.i.d) continuation;
                    b0.k.b.g.e(completion, "completion");
                    WaveDataLoadTask owner = WaveDataLoadTask.this;
                    AudioTrack2 loadedTrack = track;
                    SoundFile loadedSoundFile = soundFile;
                    completion.getContext();
                    b0.g unit = b0.g.a;
                    b.h.a.k.O(unit);
                    SpeedChangeActivity target = owner.this$0;
                    // The track is posted even when no waveform was decoded.
                    target.getViewModel().audioLiveData.i(loadedTrack);
                    if (loadedSoundFile != null) {
                        SpeedChangeActivity.access$getBinding(owner.this$0).speedSeekBar.setSoundFile(loadedSoundFile);
                    }
                    SpeedChangeActivity current = owner.this$0;
                    // The dialog is closed only while the activity is alive, which matches the
                    // check on the show step.
                    if (!current.destroyed) {
                        SpeedChangeActivity.access$getLoadingDialog(current).W0(false, false);
                    }
                    return unit;
                }

                @Override
                public final Object f(Object stepResult) {
                    b.h.a.k.O(stepResult);
                    SpeedChangeActivity target = WaveDataLoadTask.this.this$0;
                    target.getViewModel().audioLiveData.i(track);
                    if (soundFile != null) {
                        SpeedChangeActivity.access$getBinding(WaveDataLoadTask.this.this$0).speedSeekBar.setSoundFile(soundFile);
                    }
                    SpeedChangeActivity current = WaveDataLoadTask.this.this$0;
                    if (!current.destroyed) {
                        // If loadingDialog has not been set, this step ends with an exception
                        // instead of skipping the dismiss.
                        y.n.c.l loadingDialog = current.loadingDialog;
                        if (loadingDialog == null) {
                            b0.k.b.g.j("loadingDialog");
                            throw null;
                        }
                        loadingDialog.W0(false, false);
                    }
                    return b0.g.a;
                }

                // These parameters are not stored. The body reads track and soundFile captured
                // from the enclosing method.
                public LoadWaveTask(AudioTrack2 audioTrack, SoundFile waveSoundFile, b0.i.d continuation) {
                    super(2, continuation);
                }

                @Override
                public final b0.i.d<b0.g> a(Object value, b0.i.d<?> completion) {
                    b0.k.b.g.e(completion, "completion");
                    return (b0.i.d<b0.g>) (b0.i.d) new LoadWaveTask(track, soundFile, completion);
                }
            }
            // This is launched only after both reads succeed, so it never sees a partially loaded
            // file.
            b.h.a.k.y(b.h.a.k.a(mainDispatcher), null, null, new LoadWaveTask(track, soundFile, null), 3, null);
        } catch (Exception exception) {
            // Reports the unreadable file and closes the screen.
            @b0.i.k.a.e(c = "com.media.audiocuter.ui.speed_change.SpeedChangeActivity$initWaveData$2$3", f = "SpeedChangeActivity.kt", l = {}, m = "invokeSuspend")
            final class ErrorToastTask extends b0.i.k.a.h implements b0.k.a.p<u.a.t, b0.i.d<? super b0.g>, Object> {
                @Override
                public final Object e(Object scope, Object continuation) {
                    b0.i.d completion = (b0.i.d) continuation;
                    b0.k.b.g.e(completion, "completion");
                    WaveDataLoadTask owner = WaveDataLoadTask.this;
                    completion.getContext();
                    b0.g unit = b0.g.a;
                    b.h.a.k.O(unit);
                    Activity target = owner.this$0;
                    // Duration 0 is Toast.LENGTH_SHORT. Unlike the dialog steps, this finishes the
                    // activity without checking destroyed.
                    Toast.makeText(target, target.getString(R.string.msg_file_is_unreadable), 0).show();
                    owner.this$0.finish();
                    return unit;
                }

                @Override
                public final Object f(Object stepResult) {
                    b.h.a.k.O(stepResult);
                    Activity target = WaveDataLoadTask.this.this$0;
                    Toast.makeText(target, target.getString(R.string.msg_file_is_unreadable), 0).show();
                    WaveDataLoadTask.this.this$0.finish();
                    return b0.g.a;
                }

                public ErrorToastTask(b0.i.d continuation) {
                    super(2, continuation);
                }

                @Override
                public final b0.i.d<b0.g> a(Object value, b0.i.d<?> completion) {
                    b0.k.b.g.e(completion, "completion");
                    return (b0.i.d<b0.g>) (b0.i.d) new ErrorToastTask(completion);
                }
            }
            b.h.a.k.y(b.h.a.k.a(u.a.a.m.b_4), null, null, new ErrorToastTask(null), 3, null);
        }
        // Returns unit on both success and failure. Failure is reported only through the toast
        // step.
        return b0.g.a;
    }

    public WaveDataLoadTask(SpeedChangeActivity speedChangeActivity, File file, b0.i.d continuation) {
        super(2, continuation);
        this.this$0 = speedChangeActivity;
        this.$file = file;
    }

    // Makes a copy for a new completion and ignores the value argument.
    @Override
    public final b0.i.d<b0.g> a(Object value, b0.i.d<?> completion) {
        b0.k.b.g.e(completion, "completion");
        return (b0.i.d<b0.g>) (b0.i.d) new WaveDataLoadTask(this$0, $file, completion);
    }
}
