/*
 * Defines fixed equalizer presets as nine band gains plus a virtualizer flag. They are built once
 * in the static initializer and exposed as named fields and as the presets array in display order.
 * createPreset works like a default-argument constructor: mask bits decide which trailing
 * parameters fall back to defaults. copy makes an independent settings object, so a preset can be
 * edited without altering the shared static one, and toFloatArray turns settings into the ordered
 * band gains.
 */
package app.audio.files;

import com.mp3cutter.mixaudio.musiceditor.R;
import kotlin.jvm.internal.Intrinsics;

public final class EqualizerPresets {

    public static final EqualizerSettings bass;

    public static final EqualizerSettings cave;

    public static final EqualizerSettings classical;

    public static final EqualizerSettings dance;

    public static final EqualizerSettings folk;

    public static final EqualizerSettings girl;

    public static final EqualizerSettings heavy;

    public static final EqualizerSettings helium;

    public static final EqualizerSettings hipHop;

    public static final EqualizerSettings jazz;

    public static final EqualizerSettings kid;
    /**
     * maxLevel and midLevel both evaluate to 70, and minLevel to 30.
     */
    public static final int maxLevel = 10 * 2 + 50;
    public static final int midLevel = 10 * 2 + 50;
    public static final int minLevel = 50 - 10 * 2;

    public static final EqualizerSettings mid;

    public static final EqualizerSettings normal;

    public static final EqualizerSettings pop;

    public static final EqualizerSettings treble;

    /**
     * Mutable gain set; by default bands 0, 2, 4, 5 and 6 hold 1.0 and bands 1, 3, 7 and 8 hold 0.
     */
    public final static class EqualizerSettings {
        public boolean virtualized;
        public float band1Gain;
        public float band3Gain;
        public float band7Gain;
        public float band8Gain;
        public String name = "normal";
        public int nameRes = R.string.normal;
        public float band0Gain = 1.0F;
        public float band2Gain = 1.0F;
        public float band4Gain = 1.0F;
        public float band5Gain = 1.0F;
        public float band6Gain = 1.0F;


        /**
         * Returns nine values in band order 0 through 8, so index i is band i's gain.
         */
        public final float[] toFloatArray() {
            Float[] unboxed = {Float.valueOf(band0Gain), Float.valueOf(band1Gain), Float.valueOf(band2Gain), Float.valueOf(band3Gain), Float.valueOf(band4Gain), Float.valueOf(band5Gain), Float.valueOf(band6Gain), Float.valueOf(band7Gain), Float.valueOf(band8Gain)};
            Intrinsics.checkNotNullParameter(unboxed, "$this$toFloatArray");
            float[] result = new float[unboxed.length];
            int index = 0;
            int length = unboxed.length;
            while (index < length) {
                result[index] = unboxed[index].floatValue();
                index++;
            }
            return result;
        }
    }
    public static final EqualizerPresets instance;
    public static final EqualizerSettings[] presets;

    static {
        instance = new EqualizerPresets();
        // Mask 7168 sets bits 1024, 2048 and 4096: the name falls back to "normal" and bit 4096
        // forces virtualized to false. Every preset sets bit 1024, so each one is named "normal"
        // and only nameRes tells them apart.
        normal = createPreset(instance, R.string.normal, 1.0F, 0.0F, 1.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F, 0.0F, null, false, false, 7168);
        classical = createPreset(instance, R.string.classical, 1.0F, 0.0F, 1.5F, 0.0F, 0.8F, 1.4F, 1.0F, 0.0F, 0.0F, null, false, false, 7168);
        heavy = createPreset(instance, R.string.heavy, 1.0F, 0.0F, 1.4F, 0.0F, 1.8F, 1.0F, 1.0F, 0.0F, 0.0F, null, false, false, 7168);
        dance = createPreset(instance, R.string.dance, 1.0F, 0.0F, 1.7F, 0.0F, 1.2F, 1.0F, 1.0F, 0.0F, 0.0F, null, false, false, 7168);
        treble = createPreset(instance, R.string.treble, 1.0F, 0.0F, 0.3F, 0.0F, 0.3F, 3.5F, 1.0F, 0.0F, 0.0F, null, false, false, 7168);
        hipHop = createPreset(instance, R.string.hip_hop, 1.0F, 0.0F, 1.5F, 0.0F, 0.3F, 1.4F, 1.0F, 0.0F, 0.0F, null, false, false, 7168);
        // Mask 3072 leaves bit 4096 clear, so the true argument turns virtualization on for this
        // and each later preset.
        folk = createPreset(instance, R.string.folk, 1.0F, 0.0F, 1.3F, 0.0F, 0.3F, 0.9F, 1.0F, 0.0F, 0.0F, null, false, true, 3072);
        jazz = createPreset(instance, R.string.jazz, 1.0F, 0.0F, 1.3F, 0.0F, 0.8F, 1.4F, 1.0F, 0.0F, 0.0F, null, false, true, 3072);
        pop = createPreset(instance, R.string.pop, 1.0F, 0.0F, 0.9F, 0.0F, 1.4F, 0.8F, 1.0F, 0.0F, 0.0F, null, false, true, 3072);
        mid = createPreset(instance, R.string.mid, 1.0F, 0.0F, 1.0F, 0.0F, 2.0F, 1.0F, 1.0F, 0.0F, 0.0F, null, false, true, 3072);
        cave = createPreset(instance, R.string.cave, 1.0F, 0.0F, 1.0F, 0.85F, 1.0F, 1.0F, 1.0F, 0.0F, 0.0F, null, false, true, 3072);
        helium = createPreset(instance, R.string.helium, 1.0F, 10.0F, 1.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F, 0.0F, null, false, true, 3072);
        // Levels are scaled down by 10; below 5 they map to 0..1, otherwise they are offset by 4
        float lowFactor = minLevel / 10.0F;
        float highFactor = midLevel / 10.0F;
        // Worked values: band1 is 70 / 4 - 12.5 = 5.0; lowFactor 3.0 is below 5, giving band2 3.0
        // / 5 = 0.6; highFactor 7.0 is not, giving band5 7.0 - 4 = 3.0.
        girl = createPreset(instance, R.string.girl, 1.0F, maxLevel / 4.0F - 12.5F, lowFactor < 5.0F ? lowFactor / 5.0F : lowFactor - 4.0F, 0.0F, 1.0F,
                highFactor < 5.0F ? highFactor / 5.0F : highFactor - 4.0F, 1.0F, 0.0F, 0.0F, null, false, true, 3072);
        bass = createPreset(instance, R.string.bass, 1.0F, 0.0F, 5.5F, 0.0F, 0.7F, 1.0F, 1.0F, 0.0F, 0.0F, null, false, true, 3072);
        kid = createPreset(instance, R.string.kid, 1.0F, 8.5F, 1.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F, 0.0F, null, false, true, 3072);
        // Array order differs from field order: helium comes last, after kid.
        presets = new EqualizerSettings[]{normal, classical, heavy, dance, treble, hipHop, folk, jazz, pop, mid, cave, girl, bass, kid, helium};
    }

    /**
     * Copies every field into a new object, so edits to the copy leave the shared preset
     * untouched.
     */
    public final EqualizerSettings copy(EqualizerSettings settings) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        EqualizerSettings settings2 = new EqualizerSettings();
        settings2.nameRes = settings.nameRes;
        settings2.band0Gain = settings.band0Gain;
        settings2.band1Gain = settings.band1Gain;
        settings2.band2Gain = settings.band2Gain;
        settings2.band3Gain = settings.band3Gain;
        settings2.band4Gain = settings.band4Gain;
        settings2.band5Gain = settings.band5Gain;
        settings2.band6Gain = settings.band6Gain;
        settings2.band7Gain = settings.band7Gain;
        settings2.band8Gain = settings.band8Gain;
        String name = settings.name;
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        settings2.name = name;
        settings2.virtualized = settings.virtualized;
        return settings2;


    }

    /**
     * Only bits 1024 and 4096 are read. With bit 1024 clear the name stays null and the non-null
     * check throws, so callers must set that bit.
     */
    public static EqualizerSettings createPreset(EqualizerPresets equalizerPresets, int nameRes, float band0Gain, float band1Gain, float band2Gain, float band3Gain, float band4Gain, float band5Gain, float band6Gain, float band7Gain, float band8Gain, String presetName, boolean flag, boolean virtualizedValue, int mask) {
        String name;
        if ((mask & 1024) != 0) {
            name = "normal";
        } else {
            name = null;
        }
        // With bit 4096 set the virtualizedValue argument is ignored.
        boolean virtualized = (mask & 4096) != 0 ? false : virtualizedValue;
        EqualizerSettings settings = new EqualizerSettings();
        settings.nameRes = nameRes;
        settings.band0Gain = band0Gain;
        settings.band1Gain = band1Gain;
        settings.band2Gain = band2Gain;
        settings.band3Gain = band3Gain;
        settings.band4Gain = band4Gain;
        settings.band5Gain = band5Gain;
        settings.band6Gain = band6Gain;
        settings.band7Gain = band7Gain;
        settings.band8Gain = band8Gain;
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        settings.name = name;
        settings.virtualized = virtualized;
        return settings;
    }
}
