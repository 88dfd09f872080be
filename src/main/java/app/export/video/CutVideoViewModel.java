/*
 * Holds the trim range and save state for cutting one video, and runs the save in the background.
 * The four move methods shift the start or end bound by one second while keeping start ≤ end and
 * both inside the video's duration. Each save method launches an IO job that builds the output
 * file from outputPrefix plus the source extension and rounds the bounds to whole seconds. That
 * job then launches a cutting coroutine whose listener reports back through the three LiveData
 * fields. The video field must be assigned before any method that calls getVideo runs.
 */
package app.export.video;

import android.content.Context;

import app.ffmpeg.CutVideoCoroutine;
import app.ffmpeg.CutVideoReEncodeCoroutine;
import app.ffmpeg.OnExecCmdListener;
import app.media.model.VideoItem;
import app.media.util.MusicUtils;
import app.media.util.StorageDirs;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.math.MathKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class CutVideoViewModel extends ViewModel {
    /**
     * Trim start in milliseconds; the save jobs divide it by 1000 and round to get the start
     * second.
     */
    public float   startTime;
    /**
     * Trim end in milliseconds; the move methods keep it at least startTime and at most the video
     * duration.
     */
    public float   endTime;
    public float   seekPosition;
    public boolean loaded;
    /**
     * Set to true when a save job begins running.
     */
    public boolean saving;
    /**
     * Base name of the output file; the source extension is appended to it when saving.
     */
    public String  outputPrefix;
    public VideoItem           video;
    /**
     * Receives the cutter's progress multiplied by 100 and posted from a background thread.
     */
    public final MutableLiveData<Float>      progress   = new MutableLiveData<>();
    /**
     * Receives the saved file's media entry when the lookup after a successful cut finds one.
     */
    public final MutableLiveData<VideoItem>  savedVideo = new MutableLiveData<>();
    /**
     * Posted true when the cut fails or when the saved file cannot be found after success.
     */
    public final MutableLiveData<Boolean>    saveFinished              = new MutableLiveData<>();
    public CutVideoViewModel() {
        super();

        // Starts empty so that concatenating the prefix with an extension never yields the text
        // "null" for the prefix.
        outputPrefix = "";
    }

    /**
     * Returns the selected video, throwing Kotlin's uninitialized-property exception if none has
     * been assigned yet.
     */
    public final VideoItem getVideo() {
        VideoItem current = video;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("video");
            throw null;
        }
        return current;
    }

    // The trim bounds move in steps of one second (times are in ms)
    public final boolean moveEndBackward() {
        // Allowed only while the range is at least one second long; for example, start 2000 and
        // end 2500 give a diff of 500 and return false.
        float end = endTime;
        float diff = end - startTime;
        float step = 1000;
        if (diff >= step) {
            endTime = end - step;
            return true;
        }
        return false;
    }

    public final boolean moveStartBackward() {
        // The test durationValue >= duration - start + step reduces to start >= 1000, so the start
        // never goes below zero; a start of 500 returns false.
        int duration = getVideo().duration;
        float durationValue = duration;
        float start = startTime;
        float step = 1000;
        if (durationValue >= duration - start + step) {
            startTime = start - step;
            return true;
        }
        return false;
    }

    public final boolean moveEndForward() {
        // Refuses to move if the end would pass the duration; for example, duration 10000 and end
        // 9500 leave 500, which is below the step.
        float duration = getVideo().duration;
        float end = endTime;
        float step = 1000;
        if (duration - end >= step) {
            endTime = end + step;
            return true;
        }
        return false;
    }

    public final boolean moveStartForward() {
        // Moves the start forward only if it stays at or before the end, so start 4000 and end
        // 4800 return false.
        float end = endTime;
        float start = startTime;
        float step = 1000;
        if (end - start >= step) {
            startTime = start + step;
            return true;
        }
        return false;
    }

    /**
     * Starts the save with CutVideoCoroutine; it returns at once, and the outcome arrives only
     * through the LiveData fields.
     */
    public final void reEncodeSaveVideo(Context context) {
        @DebugMetadata(c = "com.media.audiocuter.ui.cut_video.CutVideoViewModel$reEncodeSaveVideo$1", f = "CutVideoViewModel.kt", l = {}, m = "invokeSuspend")
        final class ReEncodeSaveJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            // The completion is stored by SuspendLambda; with a null completion the job has no
            // continuation to resume.
            ReEncodeSaveJob(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new ReEncodeSaveJob(completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                // A fresh copy runs invokeSuspend right away, and because that body never
                // suspends, Unit is returned directly.
                ReEncodeSaveJob job = new ReEncodeSaveJob(completion);
                Unit unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                saving = true;
                String filePath = getVideo().url;
                // Uses the last dot anywhere in the path, so a dot in a folder name with no file
                // extension yields a suffix taken from that folder name.
                int dotIndex = filePath.lastIndexOf(".");
                String extension;
                if (dotIndex != -1) {
                    extension = filePath.substring(dotIndex);
                } else {
                    // A path with no dot saves the file under the bare prefix.
                    extension = "";
                }
                File outputFile = new File(StorageDirs.getVideoCutDir(), outputPrefix + extension);
                float start = startTime;
                float step = 1000;
                // roundToInt rounds half up, so a start of 1500 ms becomes second 2 and 12400 ms
                // becomes second 12.
                int startSeconds = MathKt.roundToInt(start / step);
                int endSeconds = MathKt.roundToInt(endTime / step);
                File originFile = new File(getVideo().url);
                OnExecCmdListener listener = new OnExecCmdListener() {
                    @Override
                    public void onProgress(float value) {
                        // Scales the cutter's value by 100, so 0.25 is posted as 25.
                        progress.postValue(value * 100);
                    }

                    @Override
                    public void onFailure() {
                        saveFinished.postValue(Boolean.TRUE);
                    }

                    @Override
                    public boolean onSuccess(File file) {
                        MusicUtils musicUtils = MusicUtils.INSTANCE;
                        musicUtils.registerVideoFile(context, file);
                        VideoItem savedItem = musicUtils.queryVideoByPath(context, file.getAbsolutePath());
                        if (savedItem != null) {
                            savedVideo.postValue(savedItem);
                        } else {
                            saveFinished.postValue(Boolean.TRUE);
                        }
                        return false;
                    }
                };
                // Launches on a new IO scope that is not tied to the view model, so clearing the
                // view model does not cancel the cut.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new CutVideoCoroutine(originFile, startSeconds, endSeconds, 0, outputFile, listener, null));
                return Unit.INSTANCE;
            }
        }
        // The outer job only prepares the arguments; the actual cut runs in the nested launch
        // above.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReEncodeSaveJob(null));
    }

    /**
     * Same flow as reEncodeSaveVideo but uses CutVideoReEncodeCoroutine and skips the launch when
     * the source has no extension.
     */
    public final void withoutReEncodeSaveVideo(Context context) {
        @DebugMetadata(c = "com.media.audiocuter.ui.cut_video.CutVideoViewModel$withoutReEncodeSaveVideo$1", f = "CutVideoViewModel.kt", l = {}, m = "invokeSuspend")
        final class SaveWithoutReEncodeJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            SaveWithoutReEncodeJob(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new SaveWithoutReEncodeJob(completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                SaveWithoutReEncodeJob job = new SaveWithoutReEncodeJob(completion);
                Unit unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                // Set even when the missing extension means that no cut is launched.
                saving = true;
                File originFile = new File(getVideo().url);
                String absolutePath = originFile.getAbsolutePath();
                // Without an extension nothing is cut
                String extension;
                // The check covers the whole absolute path, so a dot in a folder name is enough to
                // take the branch below.
                if (!absolutePath.contains(".")) {
                    extension = null;
                } else {
                    String filePath = originFile.getAbsolutePath();
                    extension = filePath.substring(filePath.lastIndexOf("."));
                }
                // Built before the extension check; when the extension is null, this file is never
                // used.
                File outputFile = new File(StorageDirs.getVideoCutDir(), outputPrefix + extension);
                if (extension != null) {
                    float start = startTime;
                    float step = 1000;
                    int startSeconds = MathKt.roundToInt(start / step);
                    int endSeconds = MathKt.roundToInt(endTime / step);
                    OnExecCmdListener listener = new OnExecCmdListener() {
                        @Override
                        public void onProgress(float value) {
                            progress.postValue(value * 100);
                        }

                        @Override
                        public void onFailure() {
                            saveFinished.postValue(Boolean.TRUE);
                        }

                        @Override
                        public boolean onSuccess(File file) {
                            MusicUtils musicUtils = MusicUtils.INSTANCE;
                            musicUtils.registerVideoFile(context, file);
                            VideoItem savedItem = musicUtils.queryVideoByPath(context, file.getAbsolutePath());
                            if (savedItem != null) {
                                savedVideo.postValue(savedItem);
                            } else {
                                saveFinished.postValue(Boolean.TRUE);
                            }
                            return false;
                        }
                    };
                    // Receives the same rounded second bounds and the same listener shape as the
                    // other save path.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new CutVideoReEncodeCoroutine(originFile, startSeconds, endSeconds, 0, outputFile, listener, null));
                }
                return Unit.INSTANCE;
            }
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveWithoutReEncodeJob(null));
    }
}
