/*
 * Holds the mixer export screen's observable state and starts the mix. startMix resets the mixing
 * flag, sets loading, and launches MixExportTask on the default dispatcher with a fresh end-time
 * counter, the entries and the context. The task then reads and changes this model's effects
 * preset and player. effects starts from SuperEffectPreset.copyPreset applied to the NORMAL
 * preset.
 */
package app.mixer.export;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.audio.files.SuperEffectPreset;
import app.media.model.AudioTrack2;
import app.mix.engine.AudioMixerItem;

import com.zallatix.mediaplayer.ZallatixPlayer;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import timber.log.Timber;

public final class MixerExportViewModel extends ViewModel {
    /**
     * Created lazily by MixExportTask and reused for every entry it renders.
     */
    public ZallatixPlayer player;
    public final MutableLiveData<AudioTrack2> audioItems = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> mixing = new MutableLiveData<>();
    public final MutableLiveData<String> statusMessage = new MutableLiveData<>();
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();
    /**
     * Effect values passed to the player; MixExportTask writes each entry's halved volume into
     * slot 0.
     */
    public SuperEffectPreset.Preset effects;

    public MixerExportViewModel() {
        SuperEffectPreset.Preset copy = SuperEffectPreset.copyPreset(SuperEffectPreset.NORMAL.effects);
        Intrinsics.checkNotNullExpressionValue(copy, "SuperEffectPreset.copyPr\u2026ectPreset.NORMAL.effects)");
        this.effects = copy;
    }

    public final void startMix(ArrayList<AudioMixerItem> arrayList, Context context) {
        Timber.d("MixAudioDialog: Start mix");
        Ref.IntRef maxVolume = new Ref.IntRef();
        maxVolume.element = 0;
        // LiveData.setValue must be called on the main thread, so startMix has to be called from
        // it.
        this.mixing.setValue(Boolean.FALSE);
        this.loading.setValue(Boolean.TRUE);
        // The task runs in a new scope on Dispatchers.Default that is not tied to this ViewModel;
        // nothing shown here cancels it, and onCleared is empty.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MixExportTask(this, arrayList, maxVolume, context, null));
    }

    @Override
    public void onCleared() {
    }
}
