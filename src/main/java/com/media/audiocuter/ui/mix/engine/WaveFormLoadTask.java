/*
 * Decodes one item's audio file and redraws the seek bar afterwards. It runs on the seek bar's IO
 * scope, opens the file with SoundFile.create and hands it to computeWaveform to fill the item's
 * samples. It then launches a WaveFormRedrawTask on the main scope to invalidate the view.
 */
package com.media.audiocuter.ui.mix.engine;

import app.mix.engine.AudioMixerItem;
import app.waveform.SoundFile;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "com.media.audiocuter.ui.mix.engine.AudioMixerSeekBar$loadWaveForm$2", f = "AudioMixerSeekBar.kt", l = {}, m = "invokeSuspend")
public final class WaveFormLoadTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

	public final AudioMixerSeekBar  seekBar;
	public final AudioMixerItem item;

	@Override
	public final Object invokeSuspend(Object $result) {

		// Rethrows if the coroutine was resumed with a failure result.
		ResultKt.throwOnFailure($result);

		SoundFile soundFile = SoundFile.create(item.audio.url, null);

		AudioMixerSeekBar.computeWaveform(seekBar, item, soundFile);
		// Invalidation goes through the main scope because views are redrawn from the UI thread.
		BuildersKt.launch(seekBar.dispatcher, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WaveFormRedrawTask(this, null));


		return Unit.INSTANCE;
	}

	public WaveFormLoadTask(AudioMixerSeekBar arg1, AudioMixerItem newItem, Continuation arg3) {
		super(2, arg3);
		this.seekBar = arg1;
		this.item = newItem;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		// Builds a fresh task with the given completion, keeping the same seek bar and item.
		Continuation<Unit> obj = (Continuation<Unit>) (Continuation) new WaveFormLoadTask(seekBar, item, completion);
		return obj;
	}

	@Override
	public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
		// Runs the work directly in a new task on the caller's thread and returns Unit.
		WaveFormLoadTask task = new WaveFormLoadTask(seekBar, item, p2);
		Unit unit = Unit.INSTANCE;
		task.invokeSuspend(unit);
		return unit;
	}
}
