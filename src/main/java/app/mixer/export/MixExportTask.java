/*
 * Coroutine body that prepares mix entries for export. It walks the entries in order and raises
 * the shared maxVolume counter to the latest end time it sees. For each entry with volume below
 * 100 it renders the entry's audio through the view model's player with the volume effect applied,
 * writing a WAV file named by the current time under files/audio_dir. If the save listener has
 * marked success, the entry's exportedAudio url is pointed at that file. The player is released
 * after each rendered entry. The view model, entry list, counter and context are shared with
 * startMix through the fields.
 */
package app.mixer.export;

import kotlin.ResultKt;
import android.content.Context;

import app.audio.files.SuperEffectPreset;
import app.media.model.AudioTrack2;
import app.mix.engine.AudioMixerItem;

import com.zallatix.mediaplayer.ZallatixPlayer;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

import timber.log.Timber;

@DebugMetadata(c = "com.media.audiocuter.ui.mix.export.MixerExportViewModel$exportAudio$1", f = "MixerExportViewModel.kt", l = {}, m = "invokeSuspend")
public final class MixExportTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context context;
    // Entries that are cast to AudioMixerItem in the loop.
    public final ArrayList entries;
    // Mutable box shared with startMix. After the loop it holds the largest end time among the
    // entries, or its start value if no entry ends later.
    public final Ref.IntRef maxVolume;
    // Supplies the effects preset and the player that every rendered entry reuses.
    public final MixerExportViewModel viewModel;

    public MixExportTask(MixerExportViewModel mixerExportViewModel, ArrayList arrayList, Ref.IntRef intRef, Context context, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mixerExportViewModel;
        this.entries = arrayList;
        this.maxVolume = intRef;
        this.context = context;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Unlike the sibling tasks, invoke goes through create, which also runs the continuation
        // check.
        MixExportTask task = (MixExportTask) (Object) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return (Continuation<Unit>) (Continuation) new MixExportTask(this.viewModel, this.entries, this.maxVolume, this.context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Iterable<AudioMixerItem> iterable = this.entries;
        // i counts positions. A negative value means it overflowed, which is reported through
        // throwIndexOverflow.
        int i = 0;
        for (AudioMixerItem item : iterable) {
            int next = i + 1;
            if (i >= 0) {
                Ref.IntRef maxVolume = this.maxVolume;
                if (maxVolume.element < item.getEndTime()) {
                    maxVolume.element = item.getEndTime();
                }
                StringBuilder checkMessage = new StringBuilder("MixAudioDialog: check: ");
                checkMessage.append(item.volume);
                Timber.d(checkMessage.toString());
                // Entries at volume 100 or more keep their original audio; only quieter ones are
                // rendered.
                if (item.volume < 100) {
                    AudioTrack2 audio = item.audio;
                    StringBuilder volumeMessage = new StringBuilder("MixAudioDialog: volume < 100: ");
                    volumeMessage.append(audio.name);
                    Timber.d(volumeMessage.toString());
                    // The effect gets half the volume, so 60 becomes 30.0.
                    Timber.d("MixAudioDialog: real volume : " + item.volume / 2.0F);
                    Context ctx = this.context;
                    Intrinsics.checkNotNullParameter(ctx, "context");
                    File filesDir = ctx.getFilesDir();
                    // Output goes to an audio_dir folder in app-private files storage, which is
                    // created the first time it is missing.
                    File dir = new File(filesDir, "audio_dir");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // The file is named by the current time in milliseconds with a .wav extension.
                    File audioTempFile = new File(dir, System.currentTimeMillis() + ".wav");
                    Ref.BooleanRef saved = new Ref.BooleanRef();
                    // Starts false; only onCompletion in SaveFileCallback sets it to true.
                    saved.element = false;
                    MixerExportViewModel mixerExportViewModel = this.viewModel;
                    SuperEffectPreset.Preset preset = mixerExportViewModel.effects;
                    // Slot 0 of the view model's shared preset holds the volume. The array is
                    // changed in place, so each entry overwrites the value left by the one before.
                    preset.effects[0] = item.volume / 2.0F;
                    Context playerContext = this.context;
                    // The player is created on the view model only when none exists yet.
                    if (mixerExportViewModel.player == null) {
                        ZallatixPlayer newPlayer = new ZallatixPlayer(playerContext);
                        mixerExportViewModel.player = newPlayer;
                        newPlayer.release();
                    }
                    ZallatixPlayer pathPlayer = mixerExportViewModel.player;
                    // Each player call is guarded because the field can be null.
                    if (pathPlayer != null) {
                        pathPlayer.setPath(audio.url);
                    }
                    ZallatixPlayer effectsPlayer = mixerExportViewModel.player;
                    if (effectsPlayer != null) {
                        effectsPlayer.setEffects(preset.effects);
                    }
                    ZallatixPlayer savePlayer = this.viewModel.player;
                    if (savePlayer != null) {
                        savePlayer.saveFile(audioTempFile.getAbsolutePath(), new SaveFileCallback(saved));
                    }
                    // The WAV path replaces exportedAudio's url only if the listener has reported
                    // completion by this point; otherwise exportedAudio keeps its url.
                    if (saved.element) {
                        AudioTrack2 exportedAudio = item.exportedAudio;
                        String absolutePath = audioTempFile.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "audioTempFile.absolutePath");
                        exportedAudio.setUrl(absolutePath);
                    }
                    ZallatixPlayer releasePlayer = this.viewModel.player;
                    // The player is released after every rendered entry.
                    if (releasePlayer != null) {
                        releasePlayer.release();
                    }
                }
                i = next;
            } else {
                // Reached only if the position counter has wrapped negative.
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
