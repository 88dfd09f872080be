/*
 * Builds the fixed catalogue of bundled sounds once, during class initialization. Each entry is a
 * SoundDefault with a localized title from the App string resources, an image URI and an MP3 URI
 * under android_asset, an integer and further arguments. All entries are then gathered into the
 * sounds list in declaration order. Because every title calls App.getInstance().getString, loading
 * this class needs a live App instance. Six entries use a six-argument constructor ending in false
 * and 16, and the other nine use a five-argument form ending in true.
 */
package app.settings;

import app.media.model.SoundDefault;

import com.media.audiocuter.App;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * All of the default sounds which we provide out of the box.
 */
public final class DefaultSounds {
    /**
     * INSTANCE stays null; every member is static and is reached through the class.
     */
    public static final DefaultSounds INSTANCE = null;

    /**
     * Arguments are the title, the image URI, the audio URI, an integer, then false and 16; the
     * next five entries share this shape.
     */
    @NotNull
    public static final SoundDefault campfire = new SoundDefault(App.getInstance().getString(R.string.campfire),
            "file:///android_asset/default_sound_images/campfire.png", "file:///android_asset/default_sound/campfire.mp3", 33907, false, 16);

    @NotNull
    public static final SoundDefault wind = new SoundDefault(App.getInstance().getString(R.string.wind),
            "file:///android_asset/default_sound_images/wind.png", "file:///android_asset/default_sound/wind.mp3", 45531, false, 16);

    @NotNull
    public static final SoundDefault blackBird = new SoundDefault(App.getInstance().getString(R.string.black_bird),
            "file:///android_asset/default_sound_images/black_bird.png", "file:///android_asset/default_sound/black_bird.mp3", 32940, false, 16);

    @NotNull
    public static final SoundDefault river = new SoundDefault(App.getInstance().getString(R.string.river),
            "file:///android_asset/default_sound_images/river.png", "file:///android_asset/default_sound/river.mp3", 21447, false, 16);

    /**
     * The asset file names here differ from the field name, so a rename must keep the asset paths
     * unchanged.
     */
    @NotNull
    public static final SoundDefault rainOnRoof = new SoundDefault(App.getInstance().getString(R.string.rain_on_roof),
            "file:///android_asset/default_sound_images/rain_water_rain_on_roof_2.png",
            "file:///android_asset/default_sound/rain_water_rain_on_roof_2.mp3", 23406, false, 16);

    @NotNull
    public static final SoundDefault babyLaughing = new SoundDefault(App.getInstance().getString(R.string.baby_laughing),
            "file:///android_asset/default_sound_images/baby_laughing.png", "file:///android_asset/default_sound/baby_laughing.mp3", 13061, false, 16);

    /**
     * From here on the five-argument constructor is used, with true in place of false and 16.
     */
    @NotNull
    public static final SoundDefault thunder = new SoundDefault(App.getInstance().getString(R.string.thunder),
            "file:///android_asset/default_sound_images/thunder.png", "file:///android_asset/default_sound/thunder.mp3", 12931, true);

    @NotNull
    public static final SoundDefault thunderCrack = new SoundDefault(App.getInstance().getString(R.string.thunder_crack),
            "file:///android_asset/default_sound_images/thunder_crack.png", "file:///android_asset/default_sound/thunder_crack.mp3", 17371, true);

    @NotNull
    public static final SoundDefault brook = new SoundDefault(App.getInstance().getString(R.string.brook),
            "file:///android_asset/default_sound_images/brook.png", "file:///android_asset/default_sound/brook.mp3", 22047, true);

    @NotNull
    public static final SoundDefault forestBird = new SoundDefault(App.getInstance().getString(R.string.forest_bird),
            "file:///android_asset/default_sound_images/forest_bird.png", "file:///android_asset/default_sound/forest_bird.mp3", 60473, true);

    @NotNull
    public static final SoundDefault oceanWaves = new SoundDefault(App.getInstance().getString(R.string.ocean_waves),
            "file:///android_asset/default_sound_images/ocean_waves.png", "file:///android_asset/default_sound/ocean_waves.mp3", 24242, true);

    /**
     * The asset names match the field in words only, so each path has to be kept as written.
     */
    @NotNull
    public static final SoundDefault rainUnderUmbrella = new SoundDefault(App.getInstance().getString(R.string.rain_under_umbrella),
            "file:///android_asset/default_sound_images/rain_under_umbrella.png",
            "file:///android_asset/default_sound/rain_under_umbrella.mp3", 22596, true);

    @NotNull
    public static final SoundDefault guitar = new SoundDefault(App.getInstance().getString(R.string.guitar),
            "file:///android_asset/default_sound_images/guitar.png", "file:///android_asset/default_sound/guitar.mp3", 27716, true);

    @NotNull
    public static final SoundDefault flute = new SoundDefault(App.getInstance().getString(R.string.flute),
            "file:///android_asset/default_sound_images/flute.png", "file:///android_asset/default_sound/flute.mp3", 29283, true);

    @NotNull
    public static final SoundDefault fan = new SoundDefault(App.getInstance().getString(R.string.fan),
            "file:///android_asset/default_sound_images/fan.png", "file:///android_asset/default_sound/fan.mp3", 26984, true);

    /**
     * Filled in the static block below, which runs after all the sound fields because static
     * initializers run in textual order.
     */
    @NotNull
    public static final ArrayList<SoundDefault> sounds;

    static {
        // The fifteen entries are added in declaration order, which becomes the order of the list.
        ArrayList<SoundDefault> list = new ArrayList<>();
        list.add(campfire);
        list.add(wind);
        list.add(blackBird);
        list.add(river);
        list.add(rainOnRoof);
        list.add(babyLaughing);
        list.add(thunder);
        list.add(thunderCrack);
        list.add(brook);
        list.add(forestBird);
        list.add(oceanWaves);
        list.add(rainUnderUmbrella);
        list.add(guitar);
        list.add(flute);
        list.add(fan);
        sounds = list;
    }
}
