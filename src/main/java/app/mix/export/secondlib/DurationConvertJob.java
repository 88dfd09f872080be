/*
 * Coroutine body that prepares each mixer track for the final mix. For each one it runs FFmpeg to
 * pad the track with silence up to the view model's maxDuration and delay it by its startOffset,
 * writing a new mp3 under the app's dir_for_mix folder. It has no suspension points and walks the
 * items in order, updating the shared exportStep and exportIndex counters on the view model that
 * StatisticsProgressListener reads to post overall progress. The result is TRUE when every item
 * was skipped, converted or cancelled. It is FALSE at the first failed command, after the failure
 * flags are posted.
 */
package app.mix.export.secondlib;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.util.Log;

import app.media.model.AudioTrack2;
import app.merge.video.ConvertFrameRateCoroutineKt;
import app.mix.engine.AudioMixerItem;



import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;

import java.io.File;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;


@DebugMetadata(c = "com.media.audiocuter.ui.mix.export.second_lib.SecondLibMixerExportViewModel$convertDuration$2", f = "SecondLibMixerExportViewModel.kt", l = {}, m = "invokeSuspend")
public final class DurationConvertJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {

    public DurationConvertJob(SecondLibMixerExportViewModel secondLibMixerExportViewModel, ArrayList arrayList, Context context, Continuation continuation) {
        super(2, continuation);
        this.viewModel = secondLibMixerExportViewModel;
        this.items = arrayList;
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Builds a fresh instance bound to the given completion, passing on the same view model,
        // item list and context references.
        return (Continuation<Unit>) (Continuation) new DurationConvertJob(viewModel, items, context, completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Boolean> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // Unlike the other jobs' invoke, this returns the Boolean from invokeSuspend, so the
        // caller receives the conversion result.
        return new DurationConvertJob(viewModel, items, context, continuation).invokeSuspend(Unit.INSTANCE);
    }

    public final SecondLibMixerExportViewModel viewModel;

    public final ArrayList items;

    public final Context context;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Log.d("SecondLsdfsExportVie", "convertDuration: 0");
        int i = 0;
        for (Object obj2 : items) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            AudioMixerItem audioMixerItem = (AudioMixerItem)obj2;
            // A track that already spans the whole mix without delay needs no conversion
            if (audioMixerItem.getEndTime() == viewModel.maxDuration) {
                if (audioMixerItem.startOffset == 0) {
                    i = i2;
                    continue;
                }
            }
            // Counted before the command runs, so exportStep includes the item in progress. After
            // success, exportIndex is recomputed from it.
            viewModel.exportStep++;
            // Registered again for every item before its command, so the progress of each command
            // is scaled with the view model's current counters.
            Config.enableStatisticsCallback(new StatisticsProgressListener(viewModel));
            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "context");
            File filesDirWithMix = new File(context.getFilesDir(), "dir_for_mix");
            if (!filesDirWithMix.exists()) {
                filesDirWithMix.mkdirs();
            }
            // The output name is the current time in milliseconds plus .mp3.
            File audioTempFile = new File(filesDirWithMix, String.valueOf(System.currentTimeMillis()) + ".mp3");
            // Missing length in whole seconds, truncated. For example, maxDuration 10000 and end
            // time 7500 give 2500/1000 = 2, so apad adds 2 s.
            int durationExtend = (viewModel.maxDuration - audioMixerItem.getEndTime())/1000;
            int delay = audioMixerItem.startOffset;
            Log.d("SecondLsdfsExportVie","durationExtend: "+durationExtend);
            String filterPad = "";
            Log.d("SecondLsdfsExportVie", "1/1000: 0");

            // With no extension the apad stage is left out and the filter chain starts directly
            // with adelay.
            if (durationExtend!=0)
                filterPad = "apad='pad_dur="+durationExtend+"s',";
            // adelay gets the start offset in milliseconds for both channels. For example,
            // startOffset 3500 gives adelay=3500|3500.
            String command = "-i "+ConvertFrameRateCoroutineKt.quotePath(audioMixerItem.audio.url)+" -filter_complex " +
                    "\"[0]"+filterPad+"adelay="+delay+"|"+delay+"[a]\" -map [a] "+
                    audioTempFile.getAbsolutePath();
            Log.d("SecondLsdfsExportVie","command: "+command);
            // Blocks until FFmpeg finishes: 0 means success, 255 means cancelled, and any other
            // code is a failure.
            int rc = FFmpeg.execute(command);
            // A failed or cancelled command may leave part of its output behind.
            if (rc != 0) audioTempFile.delete();
             if (rc == 0) {
                Log.d("SecondLsdfsExportVie", "convertDuration: done");
                AudioTrack2 audioTrack2 = audioMixerItem.exportedAudio;
                String absolutePath = audioTempFile.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "audioTempFile.absolutePath");
                audioTrack2.setUrl(absolutePath);
                 SecondLibMixerExportViewModel secondLibMixerExportViewModel = viewModel;
                 // Base progress for the next item. For example, defaultVolume 100, exportCount 4
                 // and exportStep 2 give 100/4*2 = 50.
                 secondLibMixerExportViewModel.exportIndex = secondLibMixerExportViewModel.defaultVolume / secondLibMixerExportViewModel.exportCount * secondLibMixerExportViewModel.exportStep;
            } else if (rc != 255) {
                Log.d("SecondLsdfsExportVie", "convertDuration: error4");
                // postValue hands both values to the main thread. The method then returns, so
                // later items are not converted.
                viewModel.getExportFailed().postValue(Boolean.TRUE);
                viewModel.isExporting().postValue(Boolean.FALSE);
                // Prints the last command's output at log priority 4, which is Android's INFO
                // level.
                Config.printLastCommandOutput(4);
                Intrinsics.checkNotNullParameter("save_mix_error", "event");
                b.f.d.j.b.a.a(b.f.d.t.a.a).a.e(null, "save_mix_error", null, false, true, null);
                return Boolean.FALSE;
            } else {
                // 255: the command was cancelled
                Log.d("SecondLsdfsExportVie", "convertDuration: cancel");
            }
            i = i2;
        }
        Log.d("SecondLsdfsExportVie", "go done convert");
        return Boolean.TRUE;
    }
}
