/*
 * Mixes several AudioMixerItem tracks into one MP3, named after name and placed in the mixer
 * directory, with a single FFmpeg run that applies a volume filter per track and an amix filter
 * over all of them. invoke runs the body synchronously on a fresh copy made by create. The body
 * first finds the largest end time to size a MixProgressUpdater, which reports to this task's own
 * listener rather than to a static holder. It then builds the command, executes it and maps the
 * exit code to success, a silent cancel or failure.
 */
package app.ffmpeg;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.media.audiocuter.App;

import app.media.util.StorageDirs;
import app.mix.engine.AudioMixerItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
        c = "com.media.audiocuter.ffmpeg.AudioMixerFactory$exportMixer$1",
        f = "AudioMixerFactory.kt",
        l = {},
        m = "invokeSuspend"
)
public final class MixAudioTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final ArrayList tracks;

    public final OnExecCmdListener listener;

    public final String name;

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        Function2 task = (Function2) (new MixAudioTask(this.tracks, this.listener, this.name, completion));
        return (Continuation) task;
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((MixAudioTask) (Object) this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        ResultKt.throwOnFailure(result);
        // Starts from the first track, so an empty list throws here; the loop keeps the largest
        // end time, which becomes the progress total.
        int max = ((AudioMixerItem) this.tracks.get(0)).getEndTime();
        Iterator iterator = this.tracks.iterator();

        while (iterator.hasNext()) {
            AudioMixerItem it = (AudioMixerItem) iterator.next();
            if (max < it.getEndTime()) {
                max = it.getEndTime();
            }
        }

        // The updater gets the listener directly, so progress here does not depend on a static
        // holder.
        MixProgressUpdater updater = new MixProgressUpdater(max, this.listener);
        Config.enableStatisticsCallback(updater);
        StringBuilder command = new StringBuilder();
        StringBuilder filters = new StringBuilder();
        // Opens a quoted filter graph; the closing quote comes after amix, so the space before
        // amix stays inside one argument.
        filters.append("-filter_complex \"");
        StringBuilder amix = new StringBuilder();
        int index = 0;
        Iterator trackIterator = this.tracks.iterator();

        while (trackIterator.hasNext()) {
            AudioMixerItem item = (AudioMixerItem) trackIterator.next();
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Only a track that starts at offset 0 and ends at the overall end uses its original
            // audio; every other track uses its exported audio.
            if (item.getEndTime() == max && item.startOffset == 0) {
                command.append("-i \"" + item.audio.url + "\" ");
            } else {
                command.append("-i \"" + item.exportedAudio.url + "\" ");
            }

            StringBuilder volumeFilter = new StringBuilder();
            // amix scales each input down by the input count, so each volume is multiplied by n:
            // volume 100 gives n, otherwise volume*n/100, for example 50 with 3 tracks gives 1.5.
            // Input [i] becomes output label [ai].
            filters.append(volumeFilter.append('[').append(index).append("]volume=").append(item.volume == 100 ? this.tracks.size() : item.volume * this.tracks.size() / 100.0F).append("[a").append(index).append("];").toString());
            amix.append("[a" + index + "]");
            ++index;
        }

        File mixerFile = new File(StorageDirs.getAudioMixerDir(), this.name + ".mp3");
        // Example with two tracks at volumes 100 and 50: -i "/x.mp3" -i "/y.mp3" -filter_complex
        // "[0]volume=2[a0];[1]volume=1.0[a1];[a0][a1] amix=inputs=2[a]" -map [a] "<dir>/name.mp3".
        amix.append((" amix=inputs=" + this.tracks.size() + "[a]\" -map [a] \"" + mixerFile.getAbsolutePath() + '"'));
        command.append((CharSequence) filters);
        command.append((CharSequence) amix);
        String commandText = command.toString();
        Intrinsics.checkNotNullExpressionValue(commandText, "command.toString()");
        b.f.d.l.e.a().c("mixer_audio", commandText);
        // Blocking execution; the exit code chooses the branch.
        switch (FFmpeg.execute(command.toString())) {
            case 0:
                // Unlike the cut and merge tasks, this calls the field directly, so listener must
                // not be null.
                this.listener.onSuccess(mixerFile);
                Config.enableStatisticsCallback(null);
                break;
            case 255:
                Config.enableStatisticsCallback(null);
                break;
            // On failure the listener receives onFailure first, and then the exception and the
            // last FFmpeg log are passed on.
            default:
                Config.enableStatisticsCallback(null);
                this.listener.onFailure();
                Exception error = new Exception("mixer_failed");
                String lastLog = App.getInstance().getLastFfmpegLog();
                Intrinsics.checkNotNullParameter("last_ffmpeg", "key");
                Intrinsics.checkNotNullParameter(lastLog, "value");
                b.f.d.l.e.a().c("last_ffmpeg", lastLog);
                b.f.d.l.e.a().b(error);
        }

        return Unit.INSTANCE;
    }

    // Arity 2 matches the scope and continuation parameters of Function2.
    public MixAudioTask(ArrayList tracks, OnExecCmdListener listener, String name, Continuation completion) {
        super(2, completion);
        this.tracks = tracks;
        this.listener = listener;
        this.name = name;
    }
}
