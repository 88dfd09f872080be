/*
 * Coroutine body that writes a video's audio track to a file named by the view model and reports
 * through the view model's LiveData fields. Without fades, one extraction writes straight into the
 * video-to-audio directory. With fades, it first extracts to a timestamped temporary file in app
 * storage. A second FFmpeg pass then applies fade-in and fade-out into the final file, and its
 * callbacks delete the temporary file. Progress is scaled so one pass spans 0–100, while two
 * passes split it into 0–50 and 50–100. On success the output is registered through MusicUtils and
 * looked up again by path; a failed lookup is posted as failure.
 */
package app.audio.convert;

import Jni.FFmpegCmd;

import android.content.Context;
import android.util.Log;

import app.ffmpeg.AudioConverter;
import app.ffmpeg.MixCallbackAdapter;
import app.ffmpeg.OnExecCmdListener;
import app.media.model.AudioTrack2;
import app.media.model.VideoItem;
import app.media.util.MusicUtils;
import app.media.util.StorageDirs;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.media.audiocuter.ui.video_to_audio.VideoToAudioViewModel$videoToAudio$1", f = "VideoToAudioViewModel.kt", l = {}, m = "invokeSuspend")
public final class VideoToAudioJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final VideoToAudioViewModel viewModel;
    public final Context context;
    public final VideoItem source;

    // Runs the body at once on a fresh instance with the given completion.
    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        VideoToAudioJob coroutine = new VideoToAudioJob(this.viewModel, this.context, this.source, completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Objects.requireNonNull(viewModel);
        // fadeEnabled is read once when the job starts; later changes do not switch the branch
        // taken.
        if (viewModel.fadeEnabled) {
            Context context2 = context;
            Intrinsics.checkNotNullParameter(context2, "context");
            File filesDir = context2.getFilesDir();
            // The temporary first-pass output lives in app-private storage, and the directory is
            // created on demand.
            File file = new File(filesDir, "audio_dir");
            if (!file.exists()) {
                file.mkdirs();
            }
            // The timestamp gives each run its own temporary name unless two start in the same
            // millisecond. The extension follows the chosen format, so the first pass already
            // writes the target format.
            File file2 = new File(file, String.valueOf(System.currentTimeMillis()) + viewModel.getExtension());
            // First pass extracts the audio to a temporary file, second pass applies the fades
            AudioConverter.extractAudio(new File(source.url), file2, source.duration / 1000, viewModel.bitrate, new OnExecCmdListener() {
                @Override
                public void onProgress(float progress) {
                    // Maps the first pass onto the first half of the range: 0.4 posts 20.
                    // postValue lets this callback run on any thread.
                    viewModel.progress.postValue(Float.valueOf((((progress * 100.0f) * 50.0f) / 100.0f)));
                }

                @Override
                public void onFailure() {
                    viewModel.failure.postValue(Boolean.TRUE);
                }

                @Override
                public boolean onSuccess(File file) {
                    Intrinsics.checkNotNullParameter(file, "file");
                    // The final name is outputName plus the current format's extension, in the
                    // shared video-to-audio directory.
                    File outputFile = new File(StorageDirs.getVideoToAudioDir(), viewModel.outputName + viewModel.getExtension());
                    // Whole seconds again. The value is multiplied by 1,000,000 for
                    // FFmpegCmd.exec, so 120,500 ms becomes 120,000,000.
                    long duration = source.duration / 1000;
                    // Fade times are whole seconds turned into text, the form the filter builder
                    // takes.
                    String fadeInTime = String.valueOf(viewModel.fadeInTime);
                    String fadeOutTime = String.valueOf(viewModel.fadeOutTime);
                    OnExecCmdListener fadeListener = new OnExecCmdListener() {
                        @Override
                        public void onProgress(float progress) {
                            // Maps the second pass onto the upper half: 0.4 posts 70 and 1.0 posts
                            // 100.
                            viewModel.progress.postValue(Float.valueOf(((((progress * 100.0f) * 50.0f) / 100.0f) + 50.0f)));
                        }

                        @Override
                        public void onFailure() {
                            file2.delete();
                            viewModel.failure.postValue(Boolean.TRUE);
                        }

                        @Override
                        public boolean onSuccess(File file) {
                            Intrinsics.checkNotNullParameter(file, "file");
                            // The temporary first-pass file is no longer needed once the faded
                            // file exists.
                            file2.delete();
                            MusicUtils musicUtils = MusicUtils.INSTANCE;
                            // Registers the output, then reads it back by absolute path. The
                            // looked-up track, not the File, is posted to loadedInfo.
                            musicUtils.registerAudioFile(context, file, null);
                            Context context2 = context;
                            String absolutePath = file.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                            AudioTrack2 queryAudioByPath = musicUtils.queryAudioByPath(context2, absolutePath);
                            if (queryAudioByPath != null) {
                                viewModel.loadedInfo.postValue(queryAudioByPath);
                                return true;
                            }
                            // A file that cannot be found again is posted as failure even though
                            // FFmpeg finished.
                            viewModel.failure.postValue(Boolean.TRUE);
                            return true;
                        }
                    };
                    Intrinsics.checkNotNullParameter(file, "originFile");
                    Intrinsics.checkNotNullParameter(outputFile, "outputFile");
                    Intrinsics.checkNotNullParameter(fadeInTime, "fadeInTime");
                    Intrinsics.checkNotNullParameter(fadeOutTime, "fadeOutTime");
                    Intrinsics.checkNotNullParameter(fadeListener, "onExecCmdListener");
                    // The fade-out starts fadeOutTime before the end, in milliseconds. For
                    // 120,500 and 5 it starts at 115,500.
                    long fadeOutStart = source.duration - Long.parseLong(fadeOutTime) * 1000;
                    ArrayList arrayList = new ArrayList();
                    arrayList.add("-y");
                    arrayList.add("-i");
                    arrayList.add(file.getAbsolutePath());
                    // The second pass re-encodes too, at the bitrate of the first.
                    if (viewModel.bitrate > 0) {
                        arrayList.add("-b:a");
                        arrayList.add(String.valueOf(viewModel.bitrate));
                    }
                    arrayList.add("-af");
                    // With fade-in 3, fade-out 5 and length 120,500 ms, the filter is
                    // "afade=t=in:st=0:d=3,afade=t=out:st=115500ms:d=5".
                    StringBuilder sb = new StringBuilder();
                    sb.append(AudioConverter.fadeFilter(fadeInTime, fadeOutStart, fadeOutTime));
                    arrayList.add(sb.toString());
                    arrayList.add(outputFile.getAbsolutePath());
                    String[] args = (String[]) arrayList.toArray(new String[0]);
                    // Joins the arguments with single spaces only for the crash report key; the
                    // array itself goes to FFmpeg.
                    StringBuilder sb2 = new StringBuilder();
                    int length = args.length;
                    boolean first = true;
                    int i = 0;
                    while (i < length) {
                        String str = args[i];
                        if (first) {
                            first = false;
                        } else {
                            sb2.append(" ");
                        }
                        sb2.append(str);
                        i++;
                    }
                    String command = sb2.toString();
                    Intrinsics.checkNotNullParameter("ffmpeg_fade_audio", "key");
                    Intrinsics.checkNotNullParameter(command, "value");
                    // Records the latest fade command so a later crash report carries it; each run
                    // overwrites the same key.
                    FirebaseCrashlytics.getInstance().setCustomKey("ffmpeg_fade_audio", command);
                    // Starts the second pass. MixCallbackAdapter receives fadeListener and
                    // outputFile, so the fade pass's outcome reaches fadeListener.
                    FFmpegCmd.exec((String[]) arrayList.toArray(new String[0]), duration * 1000000, new MixCallbackAdapter(fadeListener, outputFile));
                    // The final result is posted by fadeListener when the fade pass ends, not by
                    // this first-pass callback.
                    return false;
                }
            });
        } else {
            // Single pass: extraction writes straight to the final name, so no temporary file is
            // involved.
            AudioConverter.extractAudio(new File(source.url), new File(StorageDirs.getVideoToAudioDir(), viewModel.outputName + viewModel.getExtension()), source.duration / 1000, viewModel.bitrate, new OnExecCmdListener() {
                @Override
                public void onProgress(float progress) {
                    Log.d("VideoToAudioViewModel", "onProgress: " + progress);
                    // One pass covers the whole range: 0.4 posts 40.
                    viewModel.progress.postValue(Float.valueOf(progress * 100.0f));
                }

                @Override
                public void onFailure() {
                    Log.d("VideoToAudioViewModel", "onFailure:");
                    viewModel.failure.postValue(Boolean.TRUE);
                }

                @Override
                public boolean onSuccess(File file) {
                    Intrinsics.checkNotNullParameter(file, "file");
                    MusicUtils musicUtils = MusicUtils.INSTANCE;
                    musicUtils.registerAudioFile(context, file, null);
                    Context context2 = context;
                    String absolutePath = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                    AudioTrack2 queryAudioByPath = musicUtils.queryAudioByPath(context2, absolutePath);
                    if (queryAudioByPath != null) {
                        viewModel.loadedInfo.postValue(queryAudioByPath);
                        return false;
                    }
                    viewModel.failure.postValue(Boolean.TRUE);
                    return false;
                }
            });
        }
        // The job's own result is always Unit; outcomes reach callers only through progress,
        // loadedInfo and failure.
        return Unit.INSTANCE;
    }

    public VideoToAudioJob(VideoToAudioViewModel videoToAudioViewModel, Context context2, VideoItem videoItem, Continuation continuation) {
        super(2, continuation);
        viewModel = videoToAudioViewModel;
        context = context2;
        source = videoItem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // Builds a new instance for the coroutine machinery with the same view model, context and
        // source.
        return (Continuation<Unit>) (Continuation) new VideoToAudioJob(viewModel, context, source, continuation);
    }
}
