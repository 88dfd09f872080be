package app.albetia.effect;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import app.audio.merge.ExportFlags;
import app.ffmpeg.CutAudioTask;
import app.media.model.AudioTrack2;
import app.media.util.StorageDirs;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.media.audiocuter.ui.audio_cut.CutAudioActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import timber.log.Timber;

/**
 * Coroutine body of a save; saveCutAudio launches it on an IO scope.
 */
@DebugMetadata(c = "com.media.audiocuter.ui.audio_cut.CutAudioViewModel$saveFFMPEGAudio$1", f = "CutAudioViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveCutAudioTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CutAudioViewModel viewModel;
    public final CutAudioActivity activity;
    // Base name of the output; the source track's extension is appended to it.
    public final String outputName;
    // Passed to CutAudioTask, and written by the fade pass as the -b:a value when positive.
    public final int outputIndex;
    public final ExportFlags audioTag;
    /** The effect's rendered WAV, deleted once the cut pass ends; null without the effect. */
    public File effectTemp;

    // Arity 2 matches the scope and continuation arguments of Function2.
    public SaveCutAudioTask(CutAudioViewModel viewModel, CutAudioActivity activity,
                            String outputName, int outputIndex, ExportFlags audioTag,
                            Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.activity = activity;
        this.outputName = outputName;
        this.outputIndex = outputIndex;
        this.audioTag = audioTag;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return (Continuation<Unit>) (Continuation) (new SaveCutAudioTask(viewModel, activity,
                outputName, outputIndex, audioTag, continuation));
    }

    // Runs the body at once on a fresh copy; the body never suspends, so this returns once the cut
    // task is launched.
    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> continuation) {
        SaveCutAudioTask task = (SaveCutAudioTask) (Object) this.create(value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        File newFile;
        ResultKt.throwOnFailure(result);
        // Tenths of a second to seconds: 125 becomes 12.5.
        float startSec = viewModel.startTime / 10.0f;
        float endSec = viewModel.endTime / 10.0f;

        int channelCount;
        viewModel.progressOffset = 0;
        viewModel.isSaving = true;
        // Zeroed values count as off in hasActiveChannel and skip the fade pass.
        if (viewModel.channel1Start > viewModel.endTime) {
            viewModel.channel1Start = 0;
        }
        if (viewModel.channel2Start > viewModel.endTime) {
            viewModel.channel2Start = 0;
        }
        // Passes: the cut, plus a fade pass when either channel is active, plus one for the
        // effect; all three give a step of 100 / 3 = 33.
        if (this.viewModel.hasActiveChannel(viewModel.channel1Start, viewModel.channel2Start)) {
            channelCount = 2;
        } else {
            channelCount = 1;
        }

        // The effect pass takes its own share of the progress bar
        if (Intrinsics.areEqual((Boolean) viewModel.effectEnabled.getValue(), Boolean.TRUE)) {
            ++channelCount;
        }

        viewModel.progressStep = 100 / channelCount;

        AudioTrack2 input = (AudioTrack2) viewModel.audioInput.getValue();
        Intrinsics.checkNotNull(input);
        Intrinsics.checkNotNullExpressionValue(input, "audioInput.value!!");
        AudioTrack2 track = input;
        if (Intrinsics.areEqual((Boolean) viewModel.effectEnabled.getValue(), Boolean.TRUE)) {
            CutAudioActivity saveActivity = this.activity;
            if (Intrinsics.areEqual((Boolean) viewModel.effectEnabled.getValue(), Boolean.TRUE)) {
                // The effect is rendered to a WAV named after the current time in
                // filesDir/audio_dir, and that WAV becomes the cut's input.
                String audioTemp = track.url;
                Intrinsics.checkNotNullParameter(saveActivity, "context");
                File rootDir = saveActivity.getFilesDir();
                File tempDir = new File(rootDir, "audio_dir");
                if (!tempDir.exists()) {
                    tempDir.mkdirs();
                }

                long now = System.currentTimeMillis();
                String suffix = ".wav";
                String tempName = now + suffix;
                File tempFile = new File(tempDir, tempName);

                try {
                    saveActivity.SaveRecord(audioTemp, tempFile.getAbsolutePath());
                    // Set only after SaveRecord returns, so a failed render leaves nothing for the
                    // listeners to delete.
                    effectTemp = tempFile;
                    String msg = "audioTemp: " + tempFile.getAbsolutePath();
                    Object[] args = new Object[0];
                    Timber.d(msg, args);
                } catch (Exception exception) {
                    // On failure the user is told, and the original track is cut without the
                    // effect.
                    Toast.makeText((Context) saveActivity, saveActivity.getString(R.string.msg_cannot_apply_effect), Toast.LENGTH_SHORT).show();
                    String originUrl = track.url;
                    tempFile = new File(originUrl);
                }

                newFile = tempFile;
            } else {
                String originUrl = track.url;
                newFile = new File(originUrl);
            }
        } else {
            String originUrl = track.url;
            newFile = new File(originUrl);
        }

        String originPath = track.url;
        Intrinsics.checkNotNullParameter(originPath, "filePath");
        File file;
        String ext;
        String prefix = ".";
        // The extension is taken from the last dot with the dot kept, e.g. ".mp3"; a path with no
        // dot gives "".
        int index = originPath.lastIndexOf(prefix);
        if (index != -1) {
            String extension = originPath.substring(index);
            Intrinsics.checkNotNullExpressionValue(extension, "(this as java.lang.String).substring(startIndex)");
            ext = extension;
        } else {
            ext = "";
        }

        Context context = this.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        File filesDir = context.getFilesDir();
        File mixDir = new File(filesDir, "dir_for_mix");

        if (!mixDir.exists()) {
            mixDir.mkdirs();
        }
        String fileName = outputName + ext;
        // Defaults to the mix folder; outside mix mode the file goes to
        // StorageDirs.getAlbeTiaDir() instead.
        file = new File(mixDir, fileName);
        if (!viewModel.forMix) {
            fileName = outputName + ext;
            file = new File(StorageDirs.getAlbeTiaDir(), fileName);
        }

        Context context1;
        String key;
        // The event key depends on forMix.
        if (viewModel.forMix) {
            key = "save_cut_music_for_mix";
            Intrinsics.checkNotNullParameter(key, "event");
            b.f.d.j.b.a.a(b.f.d.t.a.a).a.e(null, key, null, false, true, null);
        } else {
            key = "save_cut_music";
            Intrinsics.checkNotNullParameter(key, "event");
            b.f.d.j.b.a.a(b.f.d.t.a.a).a.e(null, key, null, false, true, null);
        }
        if (viewModel.hasActiveChannel(viewModel.channel1Start, viewModel.channel2Start)) {
            // Cut into a temporary file first; the fade pass then writes the final output
            context1 = this.activity;
            Intrinsics.checkNotNullParameter(context1, "context");
            File tempRoot = context1.getFilesDir();
            File fadeDir = new File(tempRoot, "audio_dir");
            if (!fadeDir.exists()) {
                fadeDir.mkdirs();
            }
            // The temporary name is the current time in milliseconds plus the source's extension,
            // so it sits apart from the effect's WAV.
            String fadeName = String.valueOf(System.currentTimeMillis()) + ext;
            File outFile = new File(fadeDir, fadeName);

            // A disabled channel sends "0", which the fade pass leaves out.
            String fadeIn;
            // fadeIn comes from channel 1 and fadeOut from channel 2.
            Object enabled = viewModel.channel1Enabled.getValue();
            Intrinsics.checkNotNull(enabled);
            if (((Boolean) enabled).booleanValue()) {
                fadeIn = String.valueOf(viewModel.channel1Start);
            } else {
                fadeIn = "0";
            }
            String fadeOut;
            enabled = viewModel.channel2Enabled.getValue();
            Intrinsics.checkNotNull(enabled);
            if (((Boolean) enabled).booleanValue()) {
                fadeOut = String.valueOf(viewModel.channel2Start);
            } else {
                fadeOut = "0";
            }

            // The fade listener holds the final file, while CutAudioTask writes the temporary
            // outFile.
            FadeCommandListener fadeListener = new FadeCommandListener(this, file, endSec, startSec, fadeIn, fadeOut);
            boolean effectOn = Intrinsics.areEqual((Boolean) viewModel.effectEnabled.getValue(), Boolean.TRUE);
            Intrinsics.checkNotNullParameter(newFile, "originFile");
            Intrinsics.checkNotNullParameter(outFile, "outputFile");
            Intrinsics.checkNotNullParameter(fadeListener, "onExecCmdListener");

            // Launched on its own IO scope; this method does not wait for it.
            CutAudioTask task = new CutAudioTask(endSec, startSec, fadeListener, outputIndex, effectOn, newFile, outFile, null);
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
        } else {
            Log.d("zenfoxcut", "chay newCutFromTo");
            CutProgressListener cutListener = new CutProgressListener(this);
            boolean effectOn = Intrinsics.areEqual((Boolean) viewModel.effectEnabled.getValue(), Boolean.TRUE);
            Intrinsics.checkNotNullParameter(newFile, "originFile");
            Intrinsics.checkNotNullParameter(file, "outputFile");
            Intrinsics.checkNotNullParameter(cutListener, "onExecCmdListener");

            // With no fade pass, the cut writes straight to the final file.
            CutAudioTask task = new CutAudioTask(endSec, startSec, cutListener, outputIndex, effectOn, newFile, file, null);
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
        }
        return Unit.INSTANCE;
    }
}
