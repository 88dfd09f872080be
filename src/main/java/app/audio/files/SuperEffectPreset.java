package app.audio.files;

/**
 * The engine's effect values in its order (volume, tempo, pitch, reverb, echo, bass, mid, treble, flanger, whoosh), as
 * the mix export sets them: NORMAL holds the normal preset's values, copyPreset a copy to change.
 */
public final class SuperEffectPreset {
    public static final Preset NORMAL = new Preset(EqualizerPresets2.normal.bands);

    public static final class Preset {
        public final float[] effects;

        Preset(float[] effects) {
            this.effects = effects;
        }
    }

    public static Preset copyPreset(float[] effects) {
        return new Preset(effects.clone());
    }
}
