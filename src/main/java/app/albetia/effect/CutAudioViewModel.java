/*
 * Holds the cut screen's state: the track, the selection bounds, the fade and effect settings, and
 * the LiveData the screen observes. Playback takes one of two paths, picked by effectEnabled: a
 * MediaPlayer, or an effect path whose start and stop are 600 ms animations of
 * effectSettings.band6Gain, with each frame posted through animatorUpdates. effectPlaying and
 * effectTransitioning together gate the effect path, so a new fade is refused while one is
 * running. Saving hands off to SaveCutAudioTask on an IO coroutine, and its listeners report back
 * through progress, outputAudio and errorEvent. audioInput must be set, and prepareMediaPlayer
 * called, before playback starts.
 */
package app.albetia.effect;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import app.audio.files.EqualizerPresets;
import app.audio.files.EqualizerPresets.EqualizerSettings;
import app.audio.merge.ExportFlags;
import app.media.model.AudioTrack2;
import app.media.util.MusicUtils;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.media.audiocuter.ui.audio_cut.CutAudioActivity;

import java.util.ArrayList;
import java.util.Objects;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;

public final class CutAudioViewModel extends ViewModel implements MediaPlayer.OnCompletionListener {
    /**
     * The track being cut; loadWaveform, applyVoiceChanger, prepareMediaPlayer and the save task
     * all read it through a not-null check, so each of them throws if it is still unset.
     */
    public final MutableLiveData<AudioTrack2> audioInput = new MutableLiveData<>();
    /**
     * Save progress, posted by the save listeners as value * progressStep + progressOffset.
     */
    public final MutableLiveData<Float> progress = new MutableLiveData<>();
    public final MutableLiveData<AudioTrack2> outputAudio = new MutableLiveData<>();
    public final MutableLiveData<Boolean> errorEvent = new MutableLiveData<>();
    public final MutableLiveData<String> message = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isPlaying = new MutableLiveData<>();
    public final MutableLiveData<Boolean> completedEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> readyEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> effectEnabled = new MutableLiveData<>();
    public final MutableLiveData<Boolean> effectActive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loopEnabled = new MutableLiveData<>();
    /**
     * TRUE while a fade animator runs; playEffect, pauseEffect, pauseEffectImmediately and
     * handleOnComplete all leave the effect alone while it is set.
     */
    public final MutableLiveData<Boolean> effectTransitioning = new MutableLiveData<>();
    /**
     * The two channel toggles drive the fade-in (channel 1) and fade-out (channel 2) of a save;
     * hasActiveChannel and the save task read them with not-null checks, which is why the
     * constructor sets both.
     */
    public final MutableLiveData<Boolean> channel1Enabled = new MutableLiveData<>();
    public final MutableLiveData<Boolean> channel2Enabled = new MutableLiveData<>();
    /**
     * Receives every frame of every effect fade, so an observer can read the current animated
     * gain.
     */
    public final MutableLiveData<ValueAnimator> animatorUpdates = new MutableLiveData<>();
    public boolean isSaving;
    /**
     * Receives each seek through onSeed and is released and dropped in onCleared.
     */
    public CutAudioActivity activity;
    public ValueAnimator fadeAnimator;
    /**
     * startTime and endTime are in tenths of a second: playback multiplies by 100 to get
     * milliseconds and the save task divides by 10.0 to get seconds, so 125 means 12.5 s and
     * position 12500.
     */
    public int startTime;
    public int endTime;
    /**
     * Picks both the output folder and how the listeners publish the finished file.
     */
    public boolean forMix;
    public boolean pendingFlag;
    /**
     * Fade lengths in seconds; the save task resets a value to 0 when it is greater than endTime.
     */
    public int channel1Start = 5;
    public int channel2Start = 5;
    /**
     * The save task sets progressStep to 100 divided by the number of passes and resets
     * progressOffset to 0; each finished pass adds one step to the offset, so the next pass draws
     * after it.
     */
    public int progressOffset;
    public int progressStep = 100;
    /**
     * A copy of the normal preset; band6Gain is the level the effect fades to and from, and all
     * bands go to the voice changer.
     */
    public EqualizerSettings effectSettings = EqualizerPresets.instance.copy(EqualizerPresets.normal);
    public MediaPlayer mediaPlayer;
    /**
     * Position in milliseconds passed to both onSeed and MediaPlayer.seekTo.
     */
    public int playbackPosition;
    public boolean effectPlaying;
    public ValueAnimator effectFadeInAnimator;
    public ValueAnimator effectFadeOutAnimator;
    public int fadeScale = 100;
    /**
     * Both are passed unchanged to the activity's voice changer.
     */
    public int sampleRate = 44100;
    public int bufferSize = 512;

    /**
     * Both channels start off, and the player is only constructed here; prepareMediaPlayer gives
     * it a source.
     */
    public CutAudioViewModel() {
        channel1Enabled.setValue(Boolean.FALSE);
        channel2Enabled.setValue(Boolean.FALSE);
        mediaPlayer = new MediaPlayer();
    }

    @Override
    public void onCleared() {
        // Cancelling a running animator also fires its onAnimationEnd, so any end listener,
        // including the one that seeks the player, runs here while the player still exists.
        if (effectFadeOutAnimator != null) {
            effectFadeOutAnimator.cancel();
        }
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }
        if (effectFadeInAnimator != null) {
            effectFadeInAnimator.cancel();
        }
        Log.d("zenfoxplay", "onCleared");
        mediaPlayer.stop();
        mediaPlayer.release();
        // Comes after release because it only changes flags and LiveData, not the player.
        pauseEffectImmediately();
        if (activity != null) {
            activity.release();
        }
        // Dropping the reference stops later seeks from calling onSeed on an activity that has
        // been released.
        activity = null;
    }

    /**
     * Hands the current track's url to MusicUtils.getSupportedBitrates and returns that list
     * unchanged.
     */
    public final ArrayList<Integer> loadWaveform(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AudioTrack2 track = this.audioInput.getValue();
        Intrinsics.checkNotNull(track);
        return MusicUtils.INSTANCE.getSupportedBitrates(track.url, context);
    }

    /**
     * Runs on MediaPlayer completion and when seekToProgress lands outside the selection; both
     * branches end by moving to the selection start and posting completedEvent, but while the
     * effect is playing that happens only after a fade-out.
     */
    public final void handleOnComplete() {
        // A fade that is already running is left to finish, so this branch fades out only a steady
        // effect.
        if (Intrinsics.areEqual(this.effectEnabled.getValue(), Boolean.TRUE)
                && this.effectPlaying
                && !Intrinsics.areEqual((Boolean) this.effectTransitioning.getValue(), Boolean.TRUE)) {
            // Fades the effect out before jumping back to the start of the selection
            @DebugMetadata(c = "com.media.audiocuter.ui.audio_cut.CutAudioViewModel$handleOnCompletePlayer$1", f = "CutAudioViewModel.kt", l = {}, m = "invokeSuspend")
            final class HandleCompleteCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                // Builds a fresh coroutine and runs its body at once; the body never suspends.
                @Override
                public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
                    Continuation continuation = (Continuation) completion;
                    Intrinsics.checkNotNullParameter(continuation, "completion");
                    HandleCompleteCoroutine coroutine = new HandleCompleteCoroutine(continuation);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    ResultKt.throwOnFailure(result);
                    // Cleared before the fade so that a second completion arriving meanwhile takes
                    // the other branch.
                    effectPlaying = false;
                    effectTransitioning.postValue(Boolean.TRUE);
                    // Fades from the current band6Gain down to 0.
                    effectFadeOutAnimator = ValueAnimator.ofFloat(effectSettings.band6Gain, 0.0f);
                    ValueAnimator fadeOut = effectFadeOutAnimator;
                    if (fadeOut != null) {
                        fadeOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public final void onAnimationUpdate(ValueAnimator animator) {
                                animatorUpdates.postValue(animator);
                            }
                        });
                        // Same 600 ms length as the fades in playEffect and pauseEffect.
                        fadeOut.setDuration(600L);
                        fadeOut.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationEnd(Animator animator) {
                                Intrinsics.checkNotNullParameter(animator, "animator");
                                effectTransitioning.postValue(Boolean.FALSE);
                                effectActive.postValue(Boolean.FALSE);
                                isPlaying.postValue(Boolean.FALSE);
                                // Back to the selection start, e.g. startTime 125 gives position
                                // 12500.
                                playbackPosition = startTime * 100;
                                syncSeekPosition();
                                completedEvent.postValue(Boolean.TRUE);
                                effectPlaying = false;
                                effectFadeOutAnimator = null;
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {
                                Intrinsics.checkNotNullParameter(animator, "animator");
                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {
                                Intrinsics.checkNotNullParameter(animator, "animator");
                            }

                            @Override
                            public void onAnimationStart(Animator animator) {
                                Intrinsics.checkNotNullParameter(animator, "animator");
                            }
                        });
                        fadeOut.start();
                    }
                    return Unit.INSTANCE;
                }

                // Arity 2 matches the scope and continuation arguments of Function2.
                HandleCompleteCoroutine(Continuation completion) {
                    super(2, completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    Intrinsics.checkNotNullParameter(completion, "completion");
                    return (Continuation<Unit>) (Continuation) new HandleCompleteCoroutine(completion);
                }
            }
            // The main dispatcher keeps the animator and its listeners on a Looper thread;
            // viewModelScope cancels the launch if the model is cleared first.
            BuildersKt.launch(ViewModelKt.getViewModelScope(CutAudioViewModel.this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new HandleCompleteCoroutine(null));
        } else {
            // isUser true, so the player's stopped state is posted to isPlaying.
            pauseMediaPlayer(true);
            playbackPosition = startTime * 100;
            syncSeekPosition();
            this.completedEvent.postValue(Boolean.TRUE);
        }
    }

    /**
     * Bridge for a default argument: when bit 0 of mask is set, isUser is replaced by true, so a
     * call of (false, 1) plays with isUser true.
     */
    public static void play$default(CutAudioViewModel viewModel, boolean isUser, int mask) {
        if ((mask & 1) != 0) {
            isUser = true;
        }
        Objects.requireNonNull(viewModel);
        Log.d("zenfoxplay1", "play");
        if (Intrinsics.areEqual((Boolean) viewModel.effectEnabled.getValue(), Boolean.TRUE)) {
            viewModel.playEffect(isUser);
        } else {
            Log.d("zenfoxplay", "playMediaPlayer");
            MediaPlayer player = viewModel.mediaPlayer;
            // Starts only a stopped player; the isPlaying value below is refreshed either way.
            if (!player.isPlaying()) {
                player.start();
                viewModel.effectActive.postValue(Boolean.FALSE);
            }
            // setValue, so this has to run on the main thread.
            viewModel.isPlaying.setValue(player.isPlaying());
            viewModel.effectPlaying = false;
        }
    }

    /**
     * Passes the sample rate, buffer size, track url, nine band gains and preset name to the
     * activity's voice changer; audioInput must be set.
     */
    public final void applyVoiceChanger(CutAudioActivity activity) {
        int rate = sampleRate;
        int size = bufferSize;
        AudioTrack2 track = audioInput.getValue();
        Intrinsics.checkNotNull(track);
        String url = track.url;
        activity.ZallatixVoiceChanger(rate, size, url, effectSettings.band0Gain, effectSettings.band1Gain,
                effectSettings.band2Gain, effectSettings.band3Gain, effectSettings.band4Gain, effectSettings.band5Gain,
                effectSettings.band6Gain, effectSettings.band7Gain, effectSettings.band8Gain, effectSettings.name);
    }

    /**
     * Sets music attributes, routes completion to onCompletion, loads the track and prepares it
     * synchronously. setDataSource works only on a fresh player, so calling this twice on the same
     * player throws IllegalStateException.
     */
    public final void prepareMediaPlayer(Context context) {
        try {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).
                    setUsage(AudioAttributes.USAGE_MEDIA).build());
            mediaPlayer.setOnCompletionListener(this);
            AudioTrack2 track = audioInput.getValue();
            Intrinsics.checkNotNull(track);
            mediaPlayer.setDataSource(context, Uri.parse(track.url));
            mediaPlayer.prepare();
            // After a fresh prepare the player is not playing, so this publishes false.
            isPlaying.setValue(mediaPlayer.isPlaying());
        } catch (Throwable throwable) {
            // Any failure, checked IOException included, leaves unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * True when channel 1 is on with firstStart > 0, or channel 2 is on with secondStart > 0; e.g.
     * channel 1 on with 0 and channel 2 off gives false. channel2Enabled is read only when the
     * first test fails.
     */
    public final boolean hasActiveChannel(int firstStart, int secondStart) {
        Boolean enabled = (Boolean) channel1Enabled.getValue();
        Intrinsics.checkNotNull(enabled);
        boolean result;
        boolean active;
        if (enabled && firstStart > 0) {
            active = true;
        } else {
            enabled = (Boolean) channel2Enabled.getValue();
            Intrinsics.checkNotNull(enabled);
            if (enabled && secondStart > 0) {
                active = true;
            } else {
                active = false;
            }
        }

        if (active) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Takes the same path that play would take for the current effectEnabled value.
     */
    public final void pauseAudio(boolean isUser) {
        if (Intrinsics.areEqual((Boolean) effectEnabled.getValue(), Boolean.TRUE)) {
            this.pauseEffect(isUser);
        } else {
            this.pauseMediaPlayer(isUser);
        }
    }

    public final void pauseEffect(boolean isUser) {
        Log.d("zenfoxplay", "pauseEffectPlayer");
        // Ignored when the effect is not playing, or while a fade is running.
        if (!effectPlaying) return;
        if (Intrinsics.areEqual((Boolean) effectTransitioning.getValue(), Boolean.TRUE)) return;
        effectPlaying = false;
        // setValue, so callers must be on the main thread.
        effectTransitioning.setValue(Boolean.TRUE);
        effectFadeOutAnimator = ValueAnimator.ofFloat(effectSettings.band6Gain, 0.0f);
        effectFadeOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animator) {
                animatorUpdates.postValue(animator);
            }
        });
        effectFadeOutAnimator.setDuration(600L);
        effectFadeOutAnimator.addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            public void onAnimationEnd(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
                effectTransitioning.setValue(Boolean.FALSE);
                effectActive.postValue(Boolean.FALSE);
                // Only a user pause clears isPlaying; an automatic pause leaves the play state
                // shown.
                if (isUser) {
                    isPlaying.postValue(Boolean.FALSE);
                }
                effectPlaying = false;
                effectFadeOutAnimator = null;
            }

            public void onAnimationCancel(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            public void onAnimationRepeat(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }
        });
        effectFadeOutAnimator.start();
    }

    public final void pauseEffectImmediately() {
        Log.d("zenfoxplay", "pauseEffectPlayerImmediate");
        // Skips the fade; a fade that is already running keeps control and its end listener sets
        // the final state.
        if (effectPlaying && !Intrinsics.areEqual((Boolean) effectTransitioning.getValue(), Boolean.TRUE)) {
            effectPlaying = false;
            effectActive.postValue(Boolean.FALSE);
        }
    }

    public final void pauseMediaPlayer(boolean isUser) {
        Log.d("zenfoxplay", "pauseMediaPlayer");
        // Pauses only a playing player, so a repeated call does nothing.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }

        if (isUser) {
            isPlaying.postValue(mediaPlayer.isPlaying());
        }
    }

    public final void playEffect(boolean isUser) {
        Log.d("zenfoxplay", "playEffect");
        // effectPlaying is set before the fade starts, so repeated calls return here until a pause
        // clears it.
        if (effectPlaying) return;
        if (Intrinsics.areEqual((Boolean) effectTransitioning.getValue(), Boolean.TRUE)) return;
        effectPlaying = true;
        effectTransitioning.setValue(Boolean.TRUE);
        effectFadeInAnimator = ValueAnimator.ofFloat(0.0f, effectSettings.band6Gain);
        // Marked active at the start of the fade-in, not at its end.
        effectActive.setValue(Boolean.TRUE);
        effectFadeInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animator) {
                animatorUpdates.postValue(animator);
            }
        });
        effectFadeInAnimator.setDuration(600L);
        effectFadeInAnimator.addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            public void onAnimationEnd(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
                effectTransitioning.setValue(Boolean.FALSE);
                effectPlaying = true;
                effectFadeInAnimator = null;
                // Only a user start marks isPlaying true.
                if (isUser) {
                    isPlaying.setValue(Boolean.TRUE);
                }
            }

            public void onAnimationCancel(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            public void onAnimationRepeat(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }
        });
        effectFadeInAnimator.start();
    }

    /**
     * Runs in a new IO scope, not viewModelScope, so the save continues after the model is
     * cleared. suffixIndex becomes the task's outputIndex, which the fade pass writes as the -b:a
     * value when positive.
     */
    public final void saveCutAudio(CutAudioActivity cutAudioActivity, ExportFlags audioTag, String cutAudioName, int suffixIndex) {
        Intrinsics.checkNotNullParameter(cutAudioActivity, "cutAudioActivity");
        Intrinsics.checkNotNullParameter(audioTag, "audioTag");
        Intrinsics.checkNotNullParameter(cutAudioName, "cutAudioName");
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new SaveCutAudioTask(this, cutAudioActivity, cutAudioName, suffixIndex, audioTag, null));
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        handleOnComplete();
    }

    public final void seekToProgress(int progress) {
        // progress is in milliseconds and dividing by 100 gives tenths: with startTime 125 and
        // endTime 300, 12400 gives 124 and completes, while 20000 gives 200 and plays. The
        // division truncates, so 30099 still counts as 300.
        int timeInSeconds = progress / 100;
        if (timeInSeconds < startTime || timeInSeconds > endTime) {
            handleOnComplete();
            return;
        }
        playbackPosition = progress;
        syncSeekPosition();
        Log.d("zenfoxplay", "play seekTo");
        play$default(this, false, 1);
    }

    public final void syncSeekPosition() {
        if (activity != null) {
            // Notifies the activity before the player seeks.
            activity.onSeed(playbackPosition);
        }
        mediaPlayer.seekTo(playbackPosition);
    }

    /** The live values under the names the screen's parts read them. */
    public MutableLiveData<Float> getAudioInfoEvent() {
        // Returns the same progress object the save listeners post to.
        return progress;
    }

    public MutableLiveData<AudioTrack2> getOutputAudio() {
        return outputAudio;
    }

    public MutableLiveData<Boolean> getErrorEvent() {
        return errorEvent;
    }

    public MutableLiveData<String> getMessage() {
        return message;
    }

    public MutableLiveData<AudioTrack2> getAudioInput() {
        return audioInput;
    }

    public MutableLiveData<Boolean> getEffectTransitioning() {
        return effectTransitioning;
    }

    public MutableLiveData<Boolean> getLoopEnabled() {
        return loopEnabled;
    }

    public MutableLiveData<ValueAnimator> getAnimatorUpdates() {
        return animatorUpdates;
    }

    // Rethrows checked exceptions from MediaPlayer without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call, so no throws clause is needed, and the
        // erased cast throws the original object unchanged.
        throw (T) thrown;
    }
}
