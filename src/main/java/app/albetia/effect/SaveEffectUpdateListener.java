/*
 * Passes each frame of a ValueAnimator to the view model's animator-updates LiveData, logging each
 * frame.
 */
package app.albetia.effect;

import android.animation.ValueAnimator;

import app.audio.merge.ExportFlags;

import com.media.audiocuter.ui.audio_cut.CutAudioActivity;

import timber.log.Timber;

public final class SaveEffectUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CutAudioViewModel audioFragment;

    /**
     * Only the view model is kept; the activity, flags, name and index arguments are not stored.
     */
    public SaveEffectUpdateListener(CutAudioViewModel audioFragment, CutAudioActivity activity, ExportFlags effectSettings, String outputName, int outputIndex) {
        this.audioFragment = audioFragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        this.audioFragment.getAnimatorUpdates().setValue(it);
        Object[] args = new Object[0];
        Timber.d("saveWithEffect 2", args);
    }
}
