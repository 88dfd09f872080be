/*
 * Builds a fixed set of named presets, each a Preset holding ten float slider values, as static
 * final fields set up in declaration order through createPreset. fromBands makes a preset from any
 * caller's array by copying its first ten entries into the preset's own array. createPreset takes
 * a name resource and a flag as well as the ten values, but keeps only the values, so two presets
 * with equal values cannot be told apart by their contents. Static fields and static blocks run
 * top to bottom when the class is first initialised, so every preset exists once any of them is
 * read from outside.
 */
package app.audio.files;

import com.mp3cutter.mixaudio.musiceditor.R;

// Effect presets, each holding ten slider values
public class EqualizerPresets2 {


    /**
     * Each instance gets its own ten-element array from the field initialiser, holding the same
     * values as normal. Because bands is public and mutable, a write through any reference to a
     * shared preset constant is seen by every other reader of that constant.
     */
    public static class Preset {
        public float[] bands = {50,50,50,0,0,50,50,50,0,0};
    }

    /**
     * Copies positions 0 to 9 one by one, so the result never shares the caller's array. An array
     * shorter than ten throws ArrayIndexOutOfBoundsException, and entries past index 9 are
     * ignored; for example, an eleven-entry array yields a preset with its first ten values.
     */
    public static Preset fromBands(float[] bands) {
        Preset preset = new Preset();
        preset.bands[0] = bands[0];
        preset.bands[1] = bands[1];
        preset.bands[2] = bands[2];
        preset.bands[3] = bands[3];
        preset.bands[4] = bands[4];
        preset.bands[5] = bands[5];
        preset.bands[6] = bands[6];
        preset.bands[7] = bands[7];
        preset.bands[8] = bands[8];
        preset.bands[9] = bands[9];
        return preset;
    }

    // the name resource and the flag are not stored in the preset
    public static Preset createPreset(int name, Float treble, Float mid, Float bass, Float lowShelf, Float highShelf, Float tree, Float four, Float five, Float six, Float seven, boolean b) {
        // The arguments are boxed Floats that are unboxed on each assignment, so passing null for
        // any of the ten values throws NullPointerException. treble goes to index 0 and seven to
        // index 9, in parameter order.
        Preset preset = new Preset();
        preset.bands[0] = treble;
        preset.bands[1] = mid;
        preset.bands[2] = bass;
        preset.bands[3] = lowShelf;
        preset.bands[4] = highShelf;
        preset.bands[5] = tree;
        preset.bands[6] = four;
        preset.bands[7] = five;
        preset.bands[8] = six;
        preset.bands[9] = seven;
        return preset;
    }

    /**
     * All ten values equal the Preset defaults, so normal holds the same bands as a freshly
     * constructed Preset.
     */
    public static final Preset normal = createPreset(
            R.string.normal,
            50F,
            50F,
            50F,
            0F,
            0F,
            50F,
            50F,
            50F,
            0F,
            0F,
            false
    );
    /**
     * Compared with normal, only indices 2, 6 and 7 change: index 2 rises from 50 to 70, index 6
     * falls to 30 and index 7 rises to 70.
     */
    public static final Preset girl = createPreset(
            R.string.girl,
            50F,
            50F,
            70F,
            0F,
            0F,
            50F,
            30F,
            70F,
            0F,
            0F,
            true
    );
    /**
     * Differs from normal only at index 3, which goes from 0 to 85.
     */
    public static final Preset cave = createPreset(
            R.string.cave,
            50F,
            50F,
            50F,
            85F,
            0F,
            50F,
            50F,
            50F,
            0F,
            0F,
            true
    );
    public static final Preset pop = createPreset(
            R.string.pop,
            50F,
            50F,
            50F,
            0F,
            0F,
            45F,
            54F,
            40F,
            0F,
            0F,
            true
    );

    public static final Preset jazz = createPreset(
            R.string.jazz,
            50F,
            50F,
            50F,
            0F,
            0F,
            53F,
            40F,
            54F,
            0F,
            0F,
            true
    );
    public static final Preset folk = createPreset(
            R.string.folk,
            50F,
            50F,
            50F,
            0F,
            0F,
            53F,
            15F,
            45F,
            0F,
            0F,
            true
    );

    public static final Preset hipHop = createPreset(
            R.string.hip_hop,
            50F,
            50F,
            50F,
            0F,
            0F,
            55F,
            15F,
            54F,
            0F,
            0F,
            false
    );
    /**
     * Indices 5 and 6 drop to 15 and index 7 rises to 75; the other seven values match normal.
     */
    public static final Preset treble = createPreset(
            R.string.treble,
            50F,
            50F,
            50F,
            0F,
            0F,
            15F,
            15F,
            75F,
            0F,
            0F,
            false
    );
    public static final Preset dance = createPreset(
            R.string.dance,
            50F,
            50F,
            50F,
            0F,
            0F,
            57F,
            52F,
            50F,
            0F,
            0F,
            false
    );
    public static final Preset heavy = createPreset(
            R.string.heavy,
            50F,
            50F,
            50F,
            0F,
            0F,
            54F,
            58F,
            50F,
            0F,
            0F,
            false
    );
    public static final Preset classical = createPreset(
            R.string.classical,
            50F,
            50F,
            50F,
            0F,
            0F,
            55F,
            40F,
            60F,
            0F,
            0F,
            false
    );

    static {
        createPreset(R.string.normal, 50.0f, 62.0f, 90.0f, 0F, 0F, 50.0f, 50.0f, 50.0f, 0F, 0F, false);
        createPreset(R.string.normal, 50.0f, 36.0f, 25.0f, 0F, 0F, 50.0f, 50.0f, 50.0f, 0F, 0F, false);
        createPreset(R.string.normal, 50.0f, 58.0f, 50.0f, 0F, 0F, 50.0f, 50.0f, 50.0f, 0F, 0F, false);
        createPreset(R.string.normal, 50.0f, 25.0f, 50.0f, 0F, 0F, 50.0f, 50.0f, 50.0f, 0F, 0F, false);
        createPreset(R.string.normal, 50.0f, 40.0f, 65.0f, 0F, 0F, 50.0f, 50.0f, 50.0f, 0F, 0F, false);
        createPreset(R.string.normal, 50.0f, 50.0f, 15.0f, 0F, 0F, 50.0f, 50.0f, 50.0f, 0F, 0F, false);
        createPreset(R.string.normal, 50.0f, 34.0f, 30.0f, 70.0f, 0F, 50.0f, 50.0f, 0.0f, 0F, 0F, false);
        createPreset(R.string.normal, 50.0f, 34.0f, 12.0f, 75.0f, 0F, 50.0f, 50.0f, 0.0f, 0F, 0F, false);
        createPreset(R.string.normal, 50.0f, 50.0f, 50.0f, 0F, 0F, 50.0f, 50.0f, 50.0f, 50F, 20.0f, false);
        createPreset(R.string.normal, 50.0f, 50.0f, 50.0f, 0F, 0F, 50.0f, 50.0f, 50.0f, 0F, 10.0f, false);
    }

    /**
     * Index 7 is 0 here, as it is in mid below, while most presets keep it at 50; index 5 is 95
     * and index 6 is 35.
     */
    public static final Preset bass = createPreset(
            R.string.bass,
            50F,
            50F,
            50F,
            0F,
            0F,
            95F,
            35F,
            0F,
            0F,
            0F,
            true
    );
    public static final Preset mid = createPreset(
            R.string.mid,
            50F,
            50F,
            50F,
            0F,
            0F,
            0F,
            60F,
            0F,
            0F,
            0F,
            true
    );

    static {
        createPreset(R.string.normal, 50.0f, 50.0f, 50.0f, 0F, 0F, 0F, 10.0f, 100.0f, 0F, 0F, false);
    }

    /**
     * Differs from normal only at index 2, which is set to 90; kid below has the same shape with
     * 80 instead.
     */
    public static final Preset helium = createPreset(
            R.string.helium,
            50F,
            50F,
            90F,
            0F,
            0F,
            50F,
            50F,
            50F,
            0F,
            0F,
            true
    );

    static {
        createPreset(R.string.normal, 50.0f, 50.0f, 0F, 0F, 0F, 50.0f, 50.0f, 50.0f, 0F, 0F, false);
        createPreset(R.string.normal, 50.0f, 57.0f, 75.0f, 0F, 0F, 50.0f, 50.0f, 50.0f, 0F, 0F, false);
    }

    public static final Preset kid = createPreset(
            R.string.kid,
            50F,
            50F,
            80F,
            0F,
            0F,
            50F,
            50F,
            50F,
            0F,
            0F,
            true
    );
}
