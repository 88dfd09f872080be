/*
 * Handles a finished export: when a non-null track arrives it may prompt for a rating, loads the
 * track into the fragment's MediaPlayer, resumes at the position saved in SeekViewModel and starts
 * playback. If any player step throws, it shows an error dialog that backs out of the screen and
 * sends the track details and the exception to Crashlytics. Either way, it then launches a
 * SetSourceJob for the fragment and track on the main dispatcher.
 */
package app.audio.convert;

import android.media.MediaPlayer;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.albetia.export.ExportErrorDialog;
import app.dialog.RateDialog;
import app.media.model.AudioTrack2;
import app.ui.binding.FragmentVideoToAudioBinding;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class ExportResultObserver<T> implements Observer<AudioTrack2> {
    public final VideoToAudioFragment fragment;

    public ExportResultObserver(VideoToAudioFragment videoToAudioFragment) {
        this.fragment = videoToAudioFragment;
    }

    @Override
    public final void onChanged(AudioTrack2 audioTrack) {
        if (audioTrack != null) {
            FragmentActivity activity = this.fragment.requireActivity();
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            RateDialog.showIfEligible(supportFragmentManager);
            VideoToAudioFragment fragment = this.fragment;
            try {
                // Each step re-reads fragment.player and skips when it is null, so a missing
                // player skips playback but still marks the button as playing.
                MediaPlayer player = fragment.player;
                if (player != null) {
                    player.setDataSource(audioTrack.url);
                }
                MediaPlayer player2 = fragment.player;
                if (player2 != null) {
                    // prepare() is synchronous, so seekTo and start below run only once the source
                    // is ready; a failure here or in setDataSource goes to the catch.
                    player2.prepare();
                }
                MediaPlayer player3 = fragment.player;
                if (player3 != null) {
                    // Seeks to the milliseconds last saved into SeekViewModel by
                    // PlaybackProgressUpdater, so a reloaded track resumes where playback stood.
                    player3.seekTo(((SeekViewModel) fragment.viewModel.getValue()).position);
                }
                MediaPlayer player4 = fragment.player;
                if (player4 != null) {
                    player4.start();
                }
                FragmentVideoToAudioBinding binding = fragment.binding;
                ImageView btnPlayPause = binding.btnPlayPause;
                btnPlayPause.setSelected(true);
            } catch (Exception e) {
                ExportBackCallback callback = new ExportBackCallback(fragment);
                ExportErrorDialog dialog = new ExportErrorDialog();
                dialog.exportErrorListener = callback;
                dialog.show(fragment.getChildFragmentManager(), ExportErrorDialog.class.getName());
                // The value joins url, name and duration with dashes and then appends whether the
                // file exists with no separator, for example "/a.mp3-a-1200true".
                FirebaseCrashlytics.getInstance().setCustomKey("CrashVideoToAudio",
                        audioTrack.url + "-" + audioTrack.name + "-" + audioTrack.duration
                                + new File(audioTrack.url).exists());
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            CoroutineDispatcher dispatcher = Dispatchers.getMain();
            // The job is launched after the try/catch, so it runs whether playback started or
            // failed.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetSourceJob(fragment, audioTrack, null));
        }
    }
}
