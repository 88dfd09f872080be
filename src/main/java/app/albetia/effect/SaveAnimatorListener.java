/*
 * Runs the save step once a fade animation ends. It clears the view model's transitioning flag,
 * marks the effect as playing, drops the fade-in animator reference and pauses the effect. It then
 * calls saveCutAudio with the activity, export flags, output name and index captured at
 * construction. The cancel, repeat and start callbacks only check their argument for null.
 */
package app.albetia.effect;

import android.animation.Animator;

import app.audio.merge.ExportFlags;

import com.media.audiocuter.ui.audio_cut.CutAudioActivity;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class SaveAnimatorListener implements Animator.AnimatorListener {
    /**
     * Despite its name, this holds the CutAudioViewModel that owns the effect state.
     */
    public final CutAudioViewModel audioFragment;
    public final CutAudioActivity activity;
    public final ExportFlags effectSettings;
    public final String outputName;
    public final int outputIndex;

    public SaveAnimatorListener(CutAudioViewModel audioFragment, CutAudioActivity activity, ExportFlags effectSettings, String outputName, int outputIndex) {
        this.audioFragment = audioFragment;
        this.activity = activity;
        this.effectSettings = effectSettings;
        this.outputName = outputName;
        this.outputIndex = outputIndex;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
        Object[] args = new Object[0];
        Timber.d("saveWithEffect 5", args);
        // postValue queues the change on the main thread rather than setting it in place.
        this.audioFragment.getEffectTransitioning().postValue(Boolean.FALSE);
        this.audioFragment.effectPlaying = true;
        // Cleared so the view model no longer holds the animator that just finished.
        this.audioFragment.effectFadeInAnimator = null;
        Timber.d("saveWithEffect 6");
        // Playback is paused before saveCutAudio starts, so the save does not run alongside effect
        // playback.
        this.audioFragment.pauseEffectImmediately();
        Timber.d("saveWithEffect 7");
        this.audioFragment.saveCutAudio(this.activity, this.effectSettings, this.outputName, this.outputIndex);
    }
}
