/*
 * Runs one audio conversion as the coroutine body that ConvertAudioViewModel.convert launches, and
 * reports every outcome back through that view model's LiveData fields. invokeSuspend builds the
 * output file from the view model's file name and extension inside the shared output folder, then
 * hands the source, the output, the duration and the start offset to AudioConverter together with
 * a ConversionOnExecCmdListener. The listener posts progress, a looked-up converted track, or a
 * done flag. Each update uses postValue, which works from any thread; this matters because the job
 * is launched on the IO dispatcher.
 */
package app.audio.player;

import android.content.Context;

import app.ffmpeg.AudioConverter;
import app.ffmpeg.OnExecCmdListener;
import app.media.model.AudioTrack2;
import app.media.util.MusicUtils;
import app.media.util.StorageDirs;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.util.Objects;

/**
 * A job to convert an audio file to a different format, using the AudioConverter class.
 */
@DebugMetadata(c = "com.media.audiocuter.ui.convert_audio.ConvertAudioViewModel$convert$1", f = "ConvertAudioViewModel.kt", l = {}, m = "invokeSuspend")
public final class ConvertAudioJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // The context is used only to register the finished file and to look it up by path.
    public final Context context;
    public final ConvertAudioViewModel viewModel;

    // Relays converter callbacks into the job's view model. It keeps the job only to reach the
    // job's context and view model.
    public static final class ConversionOnExecCmdListener implements OnExecCmdListener {
        private final ConvertAudioJob job;

        public ConversionOnExecCmdListener(ConvertAudioJob job) {
            this.job = job;
        }

        @Override
        public void onFailure() {
            // A failure yields no track, so only convertDone is posted, and observers treat that
            // as the end without a result.
            job.viewModel.convertDone.postValue(Boolean.TRUE);
        }

        @Override
        public void onProgress(float percentage) {
            // The value is scaled by 100 before posting, so a reported 0.42 reaches observers as
            // 42.0.
            job.viewModel.progress.postValue(percentage * 100);
        }

        @Override
        public boolean onSuccess(final File file) {
            Intrinsics.checkNotNullParameter(file, "file");
            MusicUtils musicUtils = MusicUtils.INSTANCE;
            // The new file is registered before the path query below looks it up.
            musicUtils.registerAudioFile(job.context, file, null);
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
            final AudioTrack2 audio = musicUtils.queryAudioByPath(job.context, absolutePath);
            // When the query finds no track, convertDone is posted instead, so exactly one of the
            // two results is posted on success.
            if (audio != null) {
                job.viewModel.convertedAudio.postValue(audio);
            } else {
                job.viewModel.convertDone.postValue(Boolean.TRUE);
            }
            return false;
        }
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // Runs the body in a fresh instance bound to the given continuation. invokeSuspend never
        // suspends, so the work has started by the time this returns.
        ConvertAudioJob job = new ConvertAudioJob(viewModel, this.context, continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    /**
     * Starts the conversion into the output folder; results are reported through the view model.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any conversion starts.
        ResultKt.throwOnFailure(result);
        ConvertAudioViewModel viewModel = this.viewModel;
        Objects.requireNonNull(viewModel);
        // For example, a file name "song" with extension ".mp3" gives song.mp3 in the output
        // folder.
        File output = new File(StorageDirs.getMoreDir(), (String) viewModel.fileName.getValue() + viewModel.extension);
        // The duration is divided by 1000 with truncation, so 185400 becomes 185. startOffset is
        // passed unchanged.
        AudioConverter.convertAudio(new File(viewModel.getAudio().url), output, viewModel.getAudio().duration / 1000L, viewModel.startOffset, new ConversionOnExecCmdListener(this));
        return Unit.INSTANCE;
    }

    public ConvertAudioJob(ConvertAudioViewModel viewModel, Context context, Continuation completion) {
        // Arity 2 matches invoke(scope, continuation).
        super(2, completion);
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The coroutine machinery calls this to get a new instance for each start. The value
        // argument is ignored.
        return (Continuation<Unit>) (Continuation) new ConvertAudioJob(this.viewModel, this.context, completion);
    }
}
