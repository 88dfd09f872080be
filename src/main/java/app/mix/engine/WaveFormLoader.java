/*
 * Coroutine body that builds waveform data for a list of mixer items and then has the seek bar
 * redraw. invokeSuspend walks the items in order, opens each item's audio with SoundFile.create
 * and passes it to AudioMixerSeekBar.computeWaveform. Only after every item is done does it launch
 * InvalidateTask in the seek bar's scope to call invalidate. invoke and create each build a fresh
 * instance with the same seek bar and item list, so the only state is in those two fields.
 */
package app.mix.engine;

import kotlin.ResultKt;
import app.waveform.SoundFile;

import com.media.audiocuter.ui.mix.engine.AudioMixerSeekBar;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "com.media.audiocuter.ui.mix.engine.AudioMixerSeekBar$loadWaveForm$1", f = "AudioMixerSeekBar.kt", l = {}, m = "invokeSuspend")
public final class WaveFormLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Seek bar that receives each waveform and is invalidated at the end.
    public final AudioMixerSeekBar this$0;
    // Items to process; they are cast to AudioMixerItem in the loop, so any other element type
    // throws.
    public final ArrayList $items;

    @DebugMetadata(c = "com.media.audiocuter.ui.mix.engine.AudioMixerSeekBar$loadWaveForm$1$2", f = "AudioMixerSeekBar.kt", l = {}, m = "invokeSuspend")
    final class InvalidateTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
            Intrinsics.checkNotNullParameter(continuation, "completion");
            Unit unit = Unit.INSTANCE;
            // Runs a fresh instance at once with Unit as the resumed value, so throwOnFailure
            // passes.
            new InvalidateTask(continuation).invokeSuspend(unit);
            return unit;
        }

        public InvalidateTask(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            Intrinsics.checkNotNullParameter(continuation, "completion");
            return (Continuation<Unit>) (Continuation) new InvalidateTask(continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            WaveFormLoader.this.this$0.invalidate();
            return Unit.INSTANCE;
        }
    }

    public WaveFormLoader(AudioMixerSeekBar audioMixerSeekBar, ArrayList items, Continuation continuation) {
        super(2, continuation);
        this.this$0 = audioMixerSeekBar;
        this.$items = items;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // Each invocation works on a new copy, not on this instance.
        WaveFormLoader task = new WaveFormLoader(this.this$0, this.$items, continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return (Continuation<Unit>) (Continuation) new WaveFormLoader(this.this$0, this.$items, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure result, this rethrows it before any file is
        // opened.
        ResultKt.throwOnFailure(obj);
        for (AudioMixerItem audioMixerItem : (ArrayList<AudioMixerItem>) this.$items) {
            // Files are decoded one after another. An exception from create or computeWaveform
            // ends the loop, so the redraw below is never launched.
            SoundFile soundFile = SoundFile.create(audioMixerItem.audio.url, null);
            AudioMixerSeekBar.computeWaveform(this.this$0, audioMixerItem, soundFile);
        }
        // The redraw is launched in the seek bar's own scope rather than run here, so invalidate
        // runs on that scope's dispatcher; DEFAULT start schedules it right away.
        BuildersKt.launch(this.this$0.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InvalidateTask(null));
        return Unit.INSTANCE;
    }
}
