/*
 * Prepares the speed-change screen around each loaded audio track. A non-null track sets the view
 * model's markers and hands the track to both seek bars. It then starts the voice changer if one
 * is pending, begins playback on a fresh start only, and finally launches InitWaveDataCoroutine on
 * the activity's scope. The steps share the activity's voiceChangerPending, playing and
 * voiceParams fields, so their order matters: clearing the pending flag is what lets the auto-play
 * check pass.
 */
package app.ui.speedchange;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import android.os.Bundle;
import android.widget.ImageView;

import app.media.model.AudioTrack2;
import app.media.util.MusicUtils;
import app.ui.binding.AudioEditorBinding;

import com.media.audiocuter.ui.speed_change.SpeedChangeActivity;

import java.util.ArrayList;
import java.util.Objects;

public final class AudioLoadObserver<T> implements Observer {
    public final SpeedChangeActivity this$0;
    /**
     * Null when the activity was created fresh; only then does playback start on its own.
     */
    public final Bundle $savedInstanceState;

    @Override
    public void onChanged(Object obj) {
        // A null track is ignored, and nothing below runs.
        AudioTrack2 it = (AudioTrack2) obj;
        if (it != null) {
            SpeedChangeActivity activity = this.this$0;
            SpeedChangeViewModel viewModel = activity.getViewModel();
            ArrayList<Integer> markers = MusicUtils.INSTANCE.getSupportedBitrates(it.url, this.this$0);
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(markers, "<set-?>");
            viewModel.markers = markers;
            SpeedChangeActivity.access$getBinding(this.this$0).speedSeekBar.setAudio(it);
            SpeedChangeActivity.access$getBinding(this.this$0).waveSeekBar.setDuration(it.duration);
            SpeedChangeActivity current = this.this$0;
            String url = it.url;
            if (current.voiceChangerPending) {
                int sampleRate = current.sampleRate;
                int bufferSize = current.bufferSize;
                float[] voiceParams = current.voiceParams;
                // Reads voiceParams[0] to [8], so the array needs at least nine values; the speed
                // sits at index 0 and the pitch at index 1.
                current.ZallatixVoiceChanger(sampleRate, bufferSize, url, voiceParams[0], voiceParams[1], voiceParams[2], voiceParams[3], voiceParams[4], voiceParams[5], voiceParams[6], voiceParams[7], voiceParams[8],
                        "normal");
                current.voiceChangerPending = false;
            }
            if (this.$savedInstanceState == null) {
                SpeedChangeActivity target = this.this$0;
                // Skips auto-play while the changer is still pending or playback already runs, so
                // a repeated emission does not start play twice.
                if (!target.voiceChangerPending && !target.playing) {
                    target.playing = true;
                    target.onPlayPause(true);
                    AudioEditorBinding binding = target.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView btnPlayPause = binding.btnPlayPause;
                    Intrinsics.checkNotNullExpressionValue(btnPlayPause, "binding.btnPlayPause");
                    btnPlayPause.setSelected(true);
                }
            }
            SpeedChangeActivity launcher = this.this$0;
            // Launched only after both seek bars have received the track.
            BuildersKt.launch(launcher.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitWaveDataCoroutine(launcher, it, null));
        }
    }

    public AudioLoadObserver(SpeedChangeActivity speedChangeActivity, Bundle bundle) {
        this.this$0 = speedChangeActivity;
        this.$savedInstanceState = bundle;
    }
}
