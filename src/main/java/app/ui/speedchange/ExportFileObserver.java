/*
 * Handles the result of an audio export for the save fragment held by the activity. A null file or
 * a failure ends the screen through one of three finishing coroutines. A file whose track can be
 * found is loaded into the fragment's media player, started and passed to DoneUiUpdateCoroutine.
 * Every follow-up is launched in a new main-thread scope, so that UI work runs on the main thread
 * whatever thread delivered the result.
 */
package app.ui.speedchange;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import android.content.Context;
import android.media.MediaPlayer;

import app.media.model.AudioTrack2;
import app.media.util.MusicUtils;

import com.media.audiocuter.ui.speed_change.SpeedChangeActivity;

import java.io.File;


public final class ExportFileObserver<T> implements Observer {
    public final SpeedChangeActivity this$0;

    @Override
    public void onChanged(Object obj) {
        File it = (File) obj;
        // Without a fragment the result is dropped, and nothing changes, not even the exporting
        // flag.
        SaveSpeedChangeFragment saveSpeedChangeFragment = this.this$0.fragment;
        if (saveSpeedChangeFragment != null) {
            // Cleared before branching, so every outcome ends the exporting state.
            saveSpeedChangeFragment.exporting = false;
            if (it != null) {
                // Kept on the fragment even if the lookup or the playback below fails.
                saveSpeedChangeFragment.videoFile = it;
                try {
                    MusicUtils musicUtils = MusicUtils.INSTANCE;
                    Context context = saveSpeedChangeFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    String absolutePath = it.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "exportFile.absolutePath");
                    AudioTrack2 audio = musicUtils.queryAudioByPath(context, absolutePath);
                    // No track matched the exported path, so the fragment is finished without
                    // playing anything.
                    if (audio == null) {
                        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FinishActivityCoroutine(saveSpeedChangeFragment, null));
                    } else {
                        MediaPlayer mediaPlayer = saveSpeedChangeFragment.mediaPlayer;
                        if (mediaPlayer != null) {
                            mediaPlayer.setDataSource(audio.url);
                        }
                        MediaPlayer mediaPlayer2 = saveSpeedChangeFragment.mediaPlayer;
                        if (mediaPlayer2 != null) {
                            // prepare() is synchronous, so start() can follow at once; an
                            // exception from setDataSource or prepare jumps to the catch.
                            mediaPlayer2.prepare();
                        }
                        MediaPlayer mediaPlayer3 = saveSpeedChangeFragment.mediaPlayer;
                        if (mediaPlayer3 != null) {
                            mediaPlayer3.start();
                        }
                        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DoneUiUpdateCoroutine(saveSpeedChangeFragment, audio, null));
                    }
                } catch (Exception exception) {
                    // Any exception from the lookup or the player calls ends up here.
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowAdThenFinishCoroutine(saveSpeedChangeFragment, null));
                }
            } else {
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // A null file is handled by DismissAdThenFinishCoroutine instead of playback.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DismissAdThenFinishCoroutine(saveSpeedChangeFragment, null));
            }
        }
    }

    public ExportFileObserver(SpeedChangeActivity speedChangeActivity) {
        this.this$0 = speedChangeActivity;
    }
}
