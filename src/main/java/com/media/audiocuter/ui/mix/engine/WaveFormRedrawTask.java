package com.media.audiocuter.ui.mix.engine;

import b.h.a.k;

import b0.Unit;
import b0.i.Continuation;
import b0.i.k.a.DebugMetadata;
import b0.i.k.a.SuspendLambda;
import b0.k.a.Function2;

import u.a.CoroutineScope;

/**
 * Repaints the seek bar after WaveFormLoadTask has set new samples, on the seek bar's dispatcher
 * scope.
 */
@DebugMetadata(c = "com.media.audiocuter.ui.mix.engine.AudioMixerSeekBar$loadWaveForm$2$1", f = "AudioMixerSeekBar.kt", l = {}, m = "invokeSuspend")
public final class WaveFormRedrawTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

	public final WaveFormLoadTask loadTask;

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		Continuation<Unit> obj = (Continuation<Unit>) (Continuation) new WaveFormRedrawTask(this.loadTask, completion);
		return obj;
	}

	@Override
	public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
		p2.getContext();
		Unit unit = Unit.a;
		k.O(unit);
		// Both invoke and invokeSuspend only repaint.
		this.loadTask.seekBar.invalidate();
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		k.O($result);

		this.loadTask.seekBar.invalidate();
		return Unit.a;
	}

	public WaveFormRedrawTask(WaveFormLoadTask arg1, Continuation arg3) {
		super(2, arg3);
		this.loadTask = arg1;
	}
}
