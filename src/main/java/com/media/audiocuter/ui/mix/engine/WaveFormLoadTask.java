package com.media.audiocuter.ui.mix.engine;

import app.mix.engine.AudioMixerItem;
import app.audio.files.util.SoundFile;

import b.h.a.k;

import b0.Unit;
import b0.i.Continuation;
import b0.i.k.a.DebugMetadata;
import b0.i.k.a.SuspendLambda;
import b0.k.a.Function2;

import u.a.CoroutineScope;

@DebugMetadata(c = "com.media.audiocuter.ui.mix.engine.AudioMixerSeekBar$loadWaveForm$2", f = "AudioMixerSeekBar.kt", l = {}, m = "invokeSuspend")
public final class WaveFormLoadTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

	public final AudioMixerSeekBar  seekBar;
	public final AudioMixerItem item;

	@Override
	public final Object invokeSuspend(Object $result) {

		k.O($result);

		SoundFile soundFile = SoundFile.load(item.audio.url, null);

		AudioMixerSeekBar.computeWaveform(seekBar, item, soundFile);
		k.y(seekBar.dispatcher, null, null, new WaveFormRedrawTask(this, null), 3, null);


		return Unit.a;
	}

	public WaveFormLoadTask(AudioMixerSeekBar arg1, AudioMixerItem newItem, Continuation arg3) {
		super(2, arg3);
		this.seekBar = arg1;
		this.item = newItem;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		// Each start gets a fresh copy that shares seekBar and item.
		Continuation<Unit> obj = (Continuation<Unit>) (Continuation) new WaveFormLoadTask(seekBar, item, completion);
		return obj;
	}

	@Override
	public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
		// Runs invokeSuspend at once on a new copy and returns Unit.
		WaveFormLoadTask task = new WaveFormLoadTask(seekBar, item, p2);
		Unit unit = Unit.a;
		task.invokeSuspend(unit);
		return unit;
	}
}
