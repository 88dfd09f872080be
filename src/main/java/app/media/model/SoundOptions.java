/*
 * Holds optional sound settings whose five fields can each be defaulted to false or null through a
 * bit mask in the second constructor.
 */
package app.media.model;

public final class SoundOptions {
    public final boolean enabled;
    public final String name;
    public final String imageUrl;
    public final String musicUrl;
    public final String albumName;

    public SoundOptions() {
        // 31 is 1 + 2 + 4 + 8 + 16, so every bit is set and all fields take their defaults:
        // enabled is false and every string is null.
        this(false, null, null, null, null, 31);
    }

    // A set bit in the mask replaces the matching argument with its default (false or null).
    public SoundOptions(boolean enabled, String name, String imageUrl, String musicUrl, String albumName, int defaultsMask) {
        enabled = (defaultsMask & 1) != 0 ? false : enabled;
        name = (defaultsMask & 2) != 0 ? null : name;
        imageUrl = (defaultsMask & 4) != 0 ? null : imageUrl;
        musicUrl = (defaultsMask & 8) != 0 ? null : musicUrl;
        albumName = (defaultsMask & 16) != 0 ? null : albumName;
        this.enabled = enabled;
        this.name = name;
        this.imageUrl = imageUrl;
        this.musicUrl = musicUrl;
        this.albumName = albumName;
    }
}
