/*
 * Holds a built-in sound's name, image URL, music URL, duration and VIP flag as an immutable value
 * with field-by-field equality. The primary constructor rejects null strings. The second
 * constructor only resolves the VIP default from a bit mask and then delegates. Unlike the track
 * and folder types, it is not Parcelable.
 */
package app.media.model;

import kotlin.jvm.internal.Intrinsics;

public final class SoundDefault {
    public final int duration;
    public final boolean isVip;
    public final String name;
    public final String imageUrl;
    public final String musicUrl;

    public SoundDefault(String name, String imageUrl, String musicUrl, int duration, boolean isVip) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(musicUrl, "musicUrl");
        this.name = name;
        this.imageUrl = imageUrl;
        this.musicUrl = musicUrl;
        this.duration = duration;
        this.isVip = isVip;
    }

    // A set bit 0x10 in the mask makes isVip default to false.
    public SoundDefault(String name, String imageUrl, String musicUrl, int duration, boolean isVip, int defaultsMask) {
        // Only bit 16 is read. For example, a mask of 16 with isVip true still stores false, while
        // a mask of 15 keeps true.
        this(name, imageUrl, musicUrl, duration, (defaultsMask & 16) != 0 ? false : isVip);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SoundDefault) {
                SoundDefault soundDefault = (SoundDefault) obj;
                // Every field must match, including duration and isVip, so the same sound with a
                // different duration is a different value.
                if (!Intrinsics.areEqual(this.name, soundDefault.name) || !Intrinsics.areEqual(this.imageUrl, soundDefault.imageUrl) || !Intrinsics.areEqual(this.musicUrl, soundDefault.musicUrl) || this.duration != soundDefault.duration || this.isVip != soundDefault.isVip) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int i = 0;
        int nameHash = (name != null ? name.hashCode() : 0) * 31;
        String imageUrl = this.imageUrl;
        int imageHash = (nameHash + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31;
        String musicUrl = this.musicUrl;
        if (musicUrl != null) {
            i = musicUrl.hashCode();
        }
        // Continues the 31-multiplier chain over name, imageUrl, musicUrl and duration, then adds
        // 1 for a VIP sound and 0 otherwise, so two sounds that differ only in isVip hash exactly
        // one apart.
        int durationHash = (((imageHash + i) * 31) + this.duration) * 31;
        return durationHash + (this.isVip ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder r = new StringBuilder("SoundDefault(name=");
        r.append(this.name);
        r.append(", imageUrl=");
        r.append(this.imageUrl);
        r.append(", musicUrl=");
        r.append(this.musicUrl);
        r.append(", duration=");
        r.append(this.duration);
        r.append(", isVip=");
        r.append(this.isVip);
        r.append(")");
        return r.toString();
    }
}
