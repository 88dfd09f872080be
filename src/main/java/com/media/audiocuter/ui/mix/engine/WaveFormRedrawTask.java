/*
 * Runs on the seek bar's main scope after a waveform is computed and only invalidates the seek
 * bar, reached through the load task it holds, so onDraw draws the new samples.
 */
package com.media.audiocuter.ui.mix.engine;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.media.audiocuter.ui.mix.engine.AudioMixerSeekBar$loadWaveForm$2$1", f = "AudioMixerSeekBar.kt", l = {}, m = "invokeSuspend")
public final class WaveFormRedrawTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

	public final WaveFormLoadTask loadTask;

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		// Fresh task for the same load task.
		Continuation<Unit> obj = (Continuation<Unit>) (Continuation) new WaveFormRedrawTask(this.loadTask, completion);
		return obj;
	}

	@Override
	public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
		p2.getContext();
		Unit unit = Unit.INSTANCE;
		ResultKt.throwOnFailure(unit);
		// invoke invalidates directly instead of going through invokeSuspend; both paths have the
		// same effect.
		this.loadTask.seekBar.invalidate();
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		ResultKt.throwOnFailure($result);

		this.loadTask.seekBar.invalidate();
		return Unit.INSTANCE;
	}

	public WaveFormRedrawTask(WaveFormLoadTask arg1, Continuation arg3) {
		super(2, arg3);
		this.loadTask = arg1;
	}
}
