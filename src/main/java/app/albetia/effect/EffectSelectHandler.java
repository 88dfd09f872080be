/*
 * Applies an equalizer preset chosen in the cut-audio screen. It calls the view model's
 * play$default, stores the preset and re-applies the voice changer when the effect is enabled. It
 * then turns looping on and shows the preset's name in the effect label.
 */
package app.albetia.effect;

import android.widget.TextView;

import app.audio.files.EqualizerPresets;
import app.ui.binding.AudioCutterBinding;

import com.media.audiocuter.ui.audio_cut.CutAudioActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EffectSelectHandler extends Lambda<Unit> implements Function1<EqualizerPresets.EqualizerSettings, Unit>  {
    public final CutAudioActivity activity;

    public EffectSelectHandler(CutAudioActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(EqualizerPresets.EqualizerSettings settings) {
        Intrinsics.checkNotNullParameter(settings, "it");
        CutAudioViewModel.play$default(this.activity.getViewModel(), false, 1);
        CutAudioViewModel viewModel = this.activity.getViewModel();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(settings, "settings");
        // Assigned before the enabled check, so applyVoiceChanger runs after the field already
        // holds this preset.
        viewModel.effectSettings = settings;
        // With the effect on, the engine takes the new preset at once.
        if (Boolean.TRUE.equals(viewModel.effectEnabled.getValue())) {
            viewModel.applyVoiceChanger(this.activity);
        }
        // Looping is switched on for every pick, whether or not the effect is enabled.
        viewModel.getLoopEnabled().setValue(Boolean.TRUE);
        TextView textView = ((AudioCutterBinding) this.activity.getBinding()).tvAudioEffect;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvAudioEffect");
        // nameRes is a string resource id, resolved through the activity.
        textView.setText(this.activity.getString(settings.nameRes));
        return Unit.INSTANCE;
    }
}
