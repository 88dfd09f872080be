/*
 * Describes one audio track (id, url, display name, duration, album, artist and two flags) and
 * moves it through an Android Parcel. writeToParcel writes id, url, name, duration, albumName,
 * artist, isMusic and isVip in that order, with the flags as ints. The creator reads them back in
 * the same order straight into the main constructor. url and name can change after construction,
 * and copy snapshots their current values. Without equals or hashCode, tracks compare by identity,
 * which also decides equality of the lists that hold them.
 */
package app.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class AudioTrack2 implements Parcelable {
    public static final Parcelable.Creator<AudioTrack2> CREATOR = new AudioTrackCreator();
    public final String albumName;
    public final String artist;
    public final int duration;
    public final boolean isMusic;
    public final boolean isVip;
    /**
     * Not final; setName changes it and rejects null, and copy captures whatever value it holds at
     * that moment.
     */
    public String name;
    public String url;
    public final long id;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public static final class AudioTrackCreator implements Parcelable.Creator<AudioTrack2> {
        @Override // android.os.Parcelable.Creator
        public AudioTrack2 createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Java evaluates arguments left to right, so the reads follow the written order; any
            // non-zero int read for a flag means true.
            return new AudioTrack2(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override // android.os.Parcelable.Creator
        public AudioTrack2[] newArray(int i) {
            return new AudioTrack2[i];
        }
    }

    /**
     * Returns a separate object, so a later setName or setUrl on one track does not change the
     * other.
     */
    public final AudioTrack2 copy() {
        return new AudioTrack2(this.id, this.url, this.name, this.duration, this.albumName, this.artist, this.isMusic, this.isVip);
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public AudioTrack2(long id, String url, String name, int duration, String albumName, String artist, boolean isMusic, boolean isVip) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(albumName, "albumName");
        Intrinsics.checkNotNullParameter(artist, "artist");
        this.id = id;
        this.url = url;
        this.name = name;
        this.duration = duration;
        this.albumName = albumName;
        this.artist = artist;
        this.isMusic = isMusic;
        this.isVip = isVip;
    }

    // A set bit in the mask selects the default: isMusic = true, isVip = false.
    public AudioTrack2(long id, String url, String name, int duration, String albumName, String artist, boolean isMusic, boolean isVip, int defaultsMask) {
        // For example, a mask of 0xC0 yields isMusic true and isVip false whatever was passed, a
        // mask of 0 keeps both arguments, and bits other than 0x40 and 0x80 have no effect.
        this(id, url, name, duration, albumName, artist, (defaultsMask & 0x40) != 0 ? true : isMusic, (defaultsMask & 0x80) != 0 ? false : isVip);
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }

    @Override
    public String toString() {
        // Labels the output Audio rather than the class name and puts the string fields in single
        // quotes.
        StringBuilder r = new StringBuilder("Audio(id=");
        r.append(this.id);
        r.append(", url='");
        r.append(this.url);
        r.append("', name='");
        r.append(this.name);
        r.append("', duration=");
        r.append(this.duration);
        r.append(", albumName='");
        r.append(this.albumName);
        r.append("', artist='");
        r.append(this.artist);
        r.append("', isMusic=");
        r.append(this.isMusic);
        r.append(", isVip=");
        r.append(this.isVip);
        r.append(')');
        return r.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeLong(this.id);
        parcel.writeString(this.url);
        parcel.writeString(this.name);
        parcel.writeInt(this.duration);
        parcel.writeString(this.albumName);
        parcel.writeString(this.artist);
        // Flags travel as 1 or 0 because the parcel holds them as ints.
        parcel.writeInt(this.isMusic ? 1 : 0);
        parcel.writeInt(this.isVip ? 1 : 0);
    }
}
